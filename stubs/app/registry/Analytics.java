package app.registry;

/** Stand-in for Firebase's analytics component interface. */
public interface Analytics {
}
