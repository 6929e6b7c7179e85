package h4;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's activation, which no registry serves: once the active and
 * the fetched values are loaded, fetched values that differ become the active ones.
 */
public final class b_2 implements Continuation<Void, Task<Boolean>> {
    public final com.google.firebase.remoteconfig.a_2 remoteConfig;
    public final Task<com.google.firebase.remoteconfig.internal.b_2> activatedTask;
    public final Task<com.google.firebase.remoteconfig.internal.b_2> fetchedTask;

    public b_2(com.google.firebase.remoteconfig.a_2 remoteConfig,
               Task<com.google.firebase.remoteconfig.internal.b_2> activatedTask,
               Task<com.google.firebase.remoteconfig.internal.b_2> fetchedTask) {
        this.remoteConfig = remoteConfig;
        this.activatedTask = activatedTask;
        this.fetchedTask = fetchedTask;
    }

    @Override
    public Task<Boolean> then(Task<Void> loaded) {
        com.google.firebase.remoteconfig.internal.b_2 fetched = fetchedTask.getResult();
        com.google.firebase.remoteconfig.internal.b_2 active = activatedTask.getResult();
        // Values are compared by their JSON text here, whereas the real activation compares fetch
        // times and clears the fetched cache after activating.
        if (fetched == null || (active != null && active.b.toString().equals(fetched.b.toString()))) {
            return Tasks.forResult(false);
        }
        remoteConfig.d.put(fetched);
        return Tasks.forResult(true);
    }
}
