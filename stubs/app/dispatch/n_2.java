package app.dispatch;

/**
 * Stand-in for the event transport runtime's uploader (its members are private in the served
 * runtime): the event store it reports to and the clock it reads.
 */
public final class n_2 {
    public final j4.q_2 c;
    public final j4.q_2 i;
    public final a_2 g;

    public n_2(j4.q_2 store, a_2 clock) {
        this.c = store;
        this.i = store;
        this.g = clock;
    }

    /** A clock in milliseconds. */
    public interface a_2 {
        long a();
    }
}
