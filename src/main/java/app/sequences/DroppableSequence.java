/*
 * drop(n) gives a Sequence over the values after the first n, and those values are produced only
 * as it is read.
 */
package app.sequences;

/**
 * A sequence that can skip its first values without reading them yet.
 */
public interface DroppableSequence<T> {
    Sequence<T> drop(int n);
}
