package k4;

/**
 * Stand-in for the event transport runtime's synchronization guard, whose members are private in
 * the served runtime: work handed to it runs as one critical section.
 */
public interface b_2 {

    /** One critical section; execute returns its result. */
    interface a_2 {
        Object execute();
    }
}
