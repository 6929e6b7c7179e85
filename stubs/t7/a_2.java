package t7;

/** Stand-in for Crashlytics' native component: prepares a native crash session. */
public interface a_2 {
    void a(String sessionId, String generator, long startedAtSeconds, y7.c0_2 sessionData);
}
