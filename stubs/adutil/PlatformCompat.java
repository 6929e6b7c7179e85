package adutil;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its platform helpers. */
public interface PlatformCompat {
}
