package n8;

/** Stand-in for Firebase's component provider: hands out one instance. */
public interface b_2<T> {
    T get();
}
