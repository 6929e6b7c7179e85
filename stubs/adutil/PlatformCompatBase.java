package adutil;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its platform helpers below API 24. */
public class PlatformCompatBase implements PlatformCompat {
}
