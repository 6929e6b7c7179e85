package common;

/** Stand-in for Firebase's component container. */
public interface DependencyContainer {
    <T> T get(Class<T> type);
}
