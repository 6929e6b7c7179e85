package nonce;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its nonce provider. */
public class NonceProvider {
    public final int kind;

    public NonceProvider(int kind) {
        this.kind = kind;
    }
}
