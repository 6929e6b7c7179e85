package common;

/** Stand-in for Firebase's component factory. */
public interface InstanceFactory {
    Object create(DependencyContainer registry);
}
