package h8;

/** Stand-in for Firebase's JSON data encoder. */
public final class a_2 {
}
