package adcore;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its signals provider. */
public class SignalsProvider {
}
