package r5;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the options of a native ad request. */
public class ri {
    public final int version;
    public final ng videoOptions;

    public ri(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, ng videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
        // Only the version and the video options are kept here, while the SDK's native ad options
        // keep every argument for the request.
        this.version = version;
        this.videoOptions = videoOptions;
    }
}
