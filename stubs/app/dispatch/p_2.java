package app.dispatch;

/**
 * Stand-in for the event transport runtime's work initializer (its members are private in the
 * served runtime): the event store it reads and the scheduler it hands backends to.
 */
public final class p_2 {
    public final j4.q_2 b;
    public final a_2 c;

    public p_2(j4.q_2 store, a_2 scheduler) {
        this.b = store;
        this.c = scheduler;
    }

    /** Schedules an upload to a backend. */
    public interface a_2 {
        void b(c4.p_2 context, int attempt);
    }
}
