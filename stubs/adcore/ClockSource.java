package adcore;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its clock. */
public class ClockSource {
    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }
}
