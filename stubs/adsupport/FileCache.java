package adsupport;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its file cache. */
public class FileCache {
}
