package t7;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for Crashlytics' deferred native component: holds the component once it arrives. */
public final class b_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
