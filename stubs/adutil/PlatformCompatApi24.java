package adutil;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its platform helpers for API 24 and 25. */
public class PlatformCompatApi24 extends PlatformCompatBase {
}
