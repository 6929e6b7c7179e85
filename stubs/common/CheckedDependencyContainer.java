package common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in for Firebase's component container: instances registered by type. */
public final class CheckedDependencyContainer implements DependencyContainer {
    private final Map<Class<?>, List<Object>> instances = new HashMap<>();

    public <T> CheckedDependencyContainer add(Class<T> type, T instance) {
        List<Object> list = instances.get(type);
        if (list == null) {
            list = new ArrayList<>();
            instances.put(type, list);
        }
        list.add(instance);
        return this;
    }

    @Override
    public <T> T get(Class<T> type) {
        List<Object> list = instances.get(type);
        if (list == null || list.isEmpty()) {
            throw new IllegalArgumentException("No instance of " + type.getName());
        }
        return type.cast(list.get(0));
    }

    public <T> Set<T> getAll(Class<T> type) {
        Set<T> all = new HashSet<>();
        List<Object> list = instances.get(type);
        if (list != null) {
            for (Object instance : list) {
                all.add(type.cast(instance));
            }
        }
        return all;
    }
}
