package adutil;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its platform helpers for API 26 and 27. */
public class PlatformCompatApi26 extends PlatformCompatApi24 {
}
