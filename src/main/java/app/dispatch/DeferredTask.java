/*
 * Captures the values for one deferred call and replays them later. The two constructors fill the
 * same three Object fields with different types. As a result, execute works only after the first
 * constructor and f only after the second; the other pairing fails on its casts.
 */
package app.dispatch;

import app.dispatch.n_2;

import y7.c0_2;

/**
 * Holds the captured values for one deferred call; which constructor was used
 * decides whether {@link #execute()} or {@link #f(n8.b_2)} is the one invoked.
 */
public final class DeferredTask implements
        k4.b_2.a_2,
        inject.DeferredProvider.a_3
{
    public final Object owner;
    public final Object items;
    public final Object entry;
    public final long   delayMillis;

    public DeferredTask(n_2 owner, Iterable items, c4.p_2 p, long delayMillis) {
        this.owner       = owner;
        this.items   = items;
        this.entry     = p;
        this.delayMillis = delayMillis;
    }

    public DeferredTask(String eventName, String crashReason, long delayMillis, c0_2 entry) {
        this.owner       = eventName;
        this.items   = crashReason;
        this.delayMillis = delayMillis;
        this.entry     = entry;
    }

    @Override
    public Object execute() {
        n_2 target = (n_2) owner;
        Iterable purchases = (Iterable) items;
        c4.p_2 p = (c4.p_2) entry;
        long delayMillis = this.delayMillis;
        target.c.I(purchases);
        // Schedules the entry at g.a() plus delayMillis, after c.I has received the items. For
        // example, if g.a() returns 1000 and delayMillis is 250, c.E gets 1250.
        target.c.E(p, target.g.a() + delayMillis);
        return null;
    }

    @Override
    public void f(n8.b_2 provider) {
        String eventName   = (String) owner;
        String crashReason = (String) items;
        long   ttlMillis   = delayMillis;
        c0_2 crashlyticsTask = (c0_2) entry;
        ((t7.a_2) provider.get()).a(eventName, crashReason, ttlMillis, crashlyticsTask);
    }

}
