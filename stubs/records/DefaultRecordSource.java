package records;

/** Stand-in for Crashlytics' disabled breadcrumb source: registrations are ignored. */
public final class DefaultRecordSource implements RecordSource {
    @Override
    public void b(RecordHandler handler) {
    }
}
