package j4;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the event transport runtime's event store (its members are private in the served
 * runtime). It keeps, in memory, the dropped-event counts per log source and reason, the failed
 * events and each backend's next call time.
 */
public class q_2 {
    public final Map<String, Map<g4.c_2.a_2, Long>> droppedEvents = new HashMap<>();
    public final List<Object> failedEvents = new ArrayList<>();
    public final Map<c4.p_2, Long> nextCallTimes = new HashMap<>();

    /** Counts one dropped event of the given log source for the given reason. */
    public void a(long eventId, g4.c_2.a_2 reason, String logSource) {
        Map<g4.c_2.a_2, Long> counts = droppedEvents.get(logSource);
        if (counts == null) {
            counts = new EnumMap<>(g4.c_2.a_2.class);
            droppedEvents.put(logSource, counts);
        }
        Long count = counts.get(reason);
        counts.put(reason, count == null ? 1L : count + 1);
    }

    /** Records events whose upload failed. */
    public void I(Iterable events) {
        for (Object event : events) {
            failedEvents.add(event);
        }
    }

    /** Records when a backend is to be called next. */
    public void E(c4.p_2 context, long timeMillis) {
        nextCallTimes.put(context, timeMillis);
    }

    /** The backends that have a next call time. */
    public Iterable<c4.p_2> A() {
        // Backends are chosen by next call time here, while the real store returns the backends
        // that have stored events.
        return new ArrayList<>(nextCallTimes.keySet());
    }

    /** Resets the dropped-event counts. */
    public void v() {
        // Only the counts are cleared here, while the real store also records the time of the
        // reset.
        droppedEvents.clear();
    }

    /** One metadata entry of an event. */
    public static final class c_2 {
        public final String key;
        public final String value;

        public c_2(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }
    }

    /** A function over a query's cursor. */
    public interface b_2 {
        Object a(Object input);
    }

    /** Work that runs on the store's database. */
    public interface d_2 {
        Object i();
    }
}
