package androidx.appcompat.widget;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its theme source. */
public class c0_2 {
    public final int kind;

    public c0_2(int kind) {
        this.kind = kind;
    }
}
