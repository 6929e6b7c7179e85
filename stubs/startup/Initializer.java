package startup;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its start-up initializer. */
public class Initializer {
    public final int kind;

    public Initializer(int kind) {
        this.kind = kind;
    }
}
