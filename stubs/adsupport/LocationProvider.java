package adsupport;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its location provider. */
public class LocationProvider {
}
