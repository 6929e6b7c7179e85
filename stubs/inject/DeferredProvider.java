package inject;

/** Stand-in for Firebase's deferred provider: tells its handlers once the instance exists. */
public interface DeferredProvider<T> {

    void whenAvailable(a_3<T> handler);

    /** Called with the provider once it is available. */
    interface a_3<T> {
        void f(n8.b_2<T> provider);
    }
}
