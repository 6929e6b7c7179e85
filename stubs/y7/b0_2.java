package y7;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Crashlytics' immutable list of report items. */
public final class b0_2<E> {
    public final List<E> items;

    public b0_2(List<E> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }
}
