package y7;

/** Stand-in for Crashlytics' binary image record. */
public final class n_2 {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public n_2(long baseAddress, long size, String name, String uuid, Object unused) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
