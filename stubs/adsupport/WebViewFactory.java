package adsupport;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its web view factory. */
public interface WebViewFactory {
}
