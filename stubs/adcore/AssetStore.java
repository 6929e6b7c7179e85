package adcore;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its asset store. */
public class AssetStore {
    public final int kind;

    public AssetStore(int kind) {
        this.kind = kind;
    }
}
