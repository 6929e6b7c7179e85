package app.adid;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its parcel helper, loaded before a parcel is read. */
public final class ParcelUtils {
    public static final int loaded = 0;
}
