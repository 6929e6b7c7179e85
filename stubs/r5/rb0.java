package r5;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the client that ad loaders are built through. */
public class rb0 {
}
