package components;

import java.util.ArrayList;
import java.util.List;

import inject.DeferredProvider;

/**
 * Stand-in for Firebase's optional provider: handlers that arrive before the instance wait for
 * {@link #set}; later ones are called at once.
 */
public final class DeferredProviderImpl<T> implements DeferredProvider<T>, n8.b_2<T> {
    private final List<a_3<T>> waiting = new ArrayList<>();
    private n8.b_2<T> delegate;

    @Override
    public void whenAvailable(a_3<T> handler) {
        n8.b_2<T> available;
        synchronized (this) {
            available = delegate;
            if (available == null) {
                waiting.add(handler);
                return;
            }
        }
        handler.f(available);
    }

    /** Makes the instance available and calls every waiting handler. */
    public void set(n8.b_2<T> provider) {
        List<a_3<T>> handlers;
        synchronized (this) {
            delegate = provider;
            handlers = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (a_3<T> handler : handlers) {
            handler.f(provider);
        }
    }

    @Override
    public T get() {
        n8.b_2<T> provider = delegate;
        return provider == null ? null : provider.get();
    }
}
