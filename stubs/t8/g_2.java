package t8;

/** Stand-in for Firebase's library version component. */
public final class g_2 {

    /** Reads a version value from the context. */
    public interface a_2 {
        String a(Object context);
    }
}
