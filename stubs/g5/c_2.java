package g5;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: one of its flags, a name with a default value. */
public final class c_2 {
    public final String name;
    public final long defaultValue;

    public c_2(String name, long defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
