package y7;

/** Stand-in for Crashlytics' static session data. */
public final class c0_2 {
    public final String appIdentifier;

    public c0_2(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }
}
