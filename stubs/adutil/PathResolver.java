package adutil;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: its path resolver. */
public class PathResolver {
}
