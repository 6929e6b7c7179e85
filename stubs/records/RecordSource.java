package records;

/** Stand-in for Crashlytics' breadcrumb source: handlers register for breadcrumbs. */
public interface RecordSource {
    void b(RecordHandler handler);
}
