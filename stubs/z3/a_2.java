package z3;

/** Stand-in for the event transport runtime's payload encoding: a named wire format. */
public final class a_2 {
    public final String name;

    public a_2(String name) {
        this.name = name;
    }
}
