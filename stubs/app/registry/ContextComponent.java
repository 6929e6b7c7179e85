package app.registry;

import android.content.Context;

import java.util.Set;

/** Stand-in for Firebase's component that carries the context and the analytics found. */
public final class ContextComponent {
    public final Context context;
    public final Set<Analytics> analytics;

    public ContextComponent(Context context, Set<Analytics> analytics) {
        this.context = context;
        this.analytics = analytics;
    }
}
