package g4;

/** Stand-in for the event transport runtime's dropped-event record. */
public final class c_2 {

    /** Why an event was dropped. */
    public enum a_2 {
        MESSAGE_TOO_OLD,
        MAX_RETRIES_REACHED
    }
}
