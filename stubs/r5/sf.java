package r5;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the SDK's shared holder of its client. */
public class sf {
    public static final sf f = new sf();

    public final rb0 b = new rb0();
}
