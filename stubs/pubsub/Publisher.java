package pubsub;

/** Stand-in for Firebase's event publisher. */
public interface Publisher {
}
