package j4;

import java.util.Map;

/** Stand-in for the event transport runtime's store metrics: q() counts the dropped events. */
public final class c_2 {
    public final q_2 store;

    public c_2(q_2 store) {
        this.store = store;
    }

    public Object q() {
        long total = 0;
        for (Map<g4.c_2.a_2, Long> counts : store.droppedEvents.values()) {
            for (Long count : counts.values()) {
                total += count;
            }
        }
        return total;
    }
}
