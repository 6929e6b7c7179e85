package records;

/** Stand-in for Crashlytics' breadcrumb handler. */
public interface RecordHandler {
    void a(String breadcrumb);
}
