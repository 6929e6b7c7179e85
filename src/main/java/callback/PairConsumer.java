/*
 * Two-argument callback that returns nothing.
 */
package callback;

public interface PairConsumer<T, U> {
    void accept(T t, U u);
}
