package c4;

import java.util.Objects;

/** Stand-in for the event transport runtime's transport context: the backend an event goes to. */
public final class p_2 {
    public final String backendName;

    public p_2(String backendName) {
        this.backendName = backendName;
    }

    @Override
    public boolean equals(Object other) {
        // Only the backend name decides equality here, whereas the real transport context also
        // compares its priority and extras.
        return other instanceof p_2 && Objects.equals(backendName, ((p_2) other).backendName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(backendName);
    }
}
