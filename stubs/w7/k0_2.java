package w7;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Crashlytics' executors: one background thread. */
public final class k0_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "crashlytics-notify");
        thread.setDaemon(true);
        return thread;
    });
}
