package identity;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its shared advertising id provider. */
public final class DefaultAdIdProvider implements AdIdProvider {
    public static final DefaultAdIdProvider instance = new DefaultAdIdProvider();
}
