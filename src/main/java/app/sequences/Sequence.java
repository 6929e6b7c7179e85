/*
 * Only iterator() is required; values are computed as the iterator advances.
 */
package app.sequences;

import java.util.Iterator;

/**
 * A sequence of values that are produced only when its iterator is read.
 */
public interface Sequence<T> {
    Iterator<T> iterator();
}
