package transport;

/** Stand-in for the event transport runtime's event priorities. */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
