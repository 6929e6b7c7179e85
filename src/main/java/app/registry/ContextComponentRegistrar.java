/*
 * A stateless factory, shared through INSTANCE, that builds a ContextComponent from a dependency
 * container. It passes the registered Context and every registered Analytics instance to the new
 * component.
 */
package app.registry;

import android.content.Context;

import common.CheckedDependencyContainer;
import common.DependencyContainer;
import common.InstanceFactory;

public final class ContextComponentRegistrar implements InstanceFactory
{
    public static final ContextComponentRegistrar INSTANCE = new ContextComponentRegistrar();

    @Override
    public final Object create(DependencyContainer registry)
    {
        // The container must be a CheckedDependencyContainer; any other implementation makes this
        // cast throw ClassCastException.
        CheckedDependencyContainer container = (CheckedDependencyContainer) registry;

        Context context = (Context) container.get(Context.class);

        return new ContextComponent(context, container.getAll(Analytics.class));
    }
}
