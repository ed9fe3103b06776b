package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Per-class cache of lifecycle observer methods (androidx.lifecycle ClassesInfoCache): for each
 * observer class, the ParamBinding-annotated methods (its own, its superclass's and its
 * interfaces') grouped into an ObserverRegistry, and whether the class has any such method.
 */
public final class ObserverInfoCache {
    public static final ObserverInfoCache instance = new ObserverInfoCache();

    /** Observer class to its ObserverRegistry. */
    public final HashMap registries = new HashMap();
    /** Observer class to whether it declares annotated lifecycle methods. */
    public final HashMap annotatedByClass = new HashMap();

    public static Method[] getDeclaredMethods(Class cls) {
        try {
            return cls.getDeclaredMethods();
        } catch (NoClassDefFoundError e) {
            throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
        }
    }

    /**
     * The cached registry of the class, built on the first lookup.
     */
    public final ObserverRegistry getRegistry(Class cls) {
        ObserverRegistry registry = (ObserverRegistry) this.registries.get(cls);
        if (registry != null) {
            return registry;
        }
        return createRegistry(cls, null);
    }

    /**
     * A method already bound to another event is an error; the first binding of a method wins.
     */
    public static void putHandler(HashMap handlers, MethodKey key, androidx.lifecycle.Lifecycle.Event event, Class cls) {
        androidx.lifecycle.Lifecycle.Event previous = (androidx.lifecycle.Lifecycle.Event) handlers.get(key);
        if (previous != null && event != previous) {
            Method method = key.method;
            throw new IllegalArgumentException("Method " + method.getName() + " in " + cls.getName() + " already declared with different @OnLifecycleEvent value: previous value " + previous + ", new value " + event);
        }
        if (previous == null) {
            handlers.put(key, event);
        }
    }

    /**
     * Builds and caches the registry of cls from the superclass's and the interfaces' handlers plus
     * its own annotated methods (declaredMethods, or read from the class when null). A method may
     * take nothing, the owner, or the owner and the event (the last only for ON_ANY).
     */
    public final ObserverRegistry createRegistry(Class cls, Method[] declaredMethods) {
        Class superclass = cls.getSuperclass();
        HashMap handlers = new HashMap();
        if (superclass != null) {
            ObserverRegistry superRegistry = getRegistry(superclass);
            if (superRegistry != null) {
                handlers.putAll(superRegistry.observers);
            }
        }
        for (Class type : cls.getInterfaces()) {
            Iterator iterator = getRegistry(type).observers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                putHandler(handlers, (MethodKey) entry.getKey(), (androidx.lifecycle.Lifecycle.Event) entry.getValue(), cls);
            }
        }
        Method[] methods = declaredMethods != null ? declaredMethods : getDeclaredMethods(cls);
        boolean hasLifecycleMethods = false;
        for (Method method : methods) {
            ParamBinding binding = method.getAnnotation(ParamBinding.class);
            if (binding == null) {
                continue;
            }
            hasLifecycleMethods = true;
            Class[] params = method.getParameterTypes();
            int callType = 0;
            if (params.length > 0) {
                callType = 1;
                if (!params[0].isAssignableFrom(StateEvent.class)) {
                    throw new IllegalArgumentException("invalid parameter type. Must be one and instanceof LifecycleOwner");
                }
            }
            androidx.lifecycle.Lifecycle.Event event = binding.value();
            if (params.length > 1) {
                callType = 2;
                if (!params[1].isAssignableFrom(androidx.lifecycle.Lifecycle.Event.class)) {
                    throw new IllegalArgumentException("invalid parameter type. second arg must be an event");
                }
                if (event != androidx.lifecycle.Lifecycle.Event.ON_ANY) {
                    throw new IllegalArgumentException("Second arg is supported only for ON_ANY value");
                }
            }
            if (params.length > 2) {
                throw new IllegalArgumentException("cannot have more than 2 params");
            }
            putHandler(handlers, new MethodKey(method, callType), event, cls);
        }
        ObserverRegistry registry = new ObserverRegistry(handlers);
        this.registries.put(cls, registry);
        this.annotatedByClass.put(cls, Boolean.valueOf(hasLifecycleMethods));
        return registry;
    }
}
