package identity;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its advertising id provider. */
public interface AdIdProvider {
}
