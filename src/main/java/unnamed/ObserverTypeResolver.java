/*
 * Classifies a lifecycle observer class and memoizes the answer in the static typeCache. The
 * result is 2 when generated adapter constructors cover the class, with those constructors stored
 * in callbackCache. It is 1 when the class or any StateCallbacks ancestor has
 * ParamBinding-annotated methods, or when no adapter applies. resolveObserverType tries a class
 * named after the observer with a _LifecycleAdapter suffix, then the class's own annotated
 * methods, then recurses into its superclass and interfaces, merging their adapter lists.
 * checkConstructor instantiates a constructor with a StateCallbacks argument.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class ObserverTypeResolver {
    public static final HashMap typeCache = new HashMap();
    public static final HashMap callbackCache = new HashMap();

    /**
     * Each reflective failure, whether access, instantiation or an exception thrown inside the
     * constructor, is rethrown wrapped in a RuntimeException.
     */
    public static void checkConstructor(Constructor constructor, StateCallbacks stateCallbacks) {
        try {
            constructor.newInstance(stateCallbacks).getClass();
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    public static int resolveObserverType(Class cls) {
        List merged;
        Constructor constructor;
        String adapterClassName;
        boolean hasAnnotatedMethods;
        HashMap types = typeCache;
        Integer cached = (Integer) types.get(cls);
        if (cached != null) {
            return cached.intValue();
        }
        String canonicalName = cls.getCanonicalName();
        int type = 1;
        // A class with no canonical name gets type 1 at once, with no adapter lookup.
        if (canonicalName == null) {
            types.put(cls, 1);
            return 1;
        }
        List adapters = null;
        try {
            Package pkg = cls.getPackage();
            String relativeName = cls.getCanonicalName();
            // The adapter name is the package-relative canonical name with dots replaced by
            // underscores, plus _LifecycleAdapter, under the same package. For example,
            // a.b.Outer.Inner becomes a.b.Outer_Inner_LifecycleAdapter.
            String name = pkg != null ? pkg.getName() : "";
            name.getClass();
            if (name.length() != 0) {
                relativeName.getClass();
                relativeName = relativeName.substring(name.length() + 1);
            }
            relativeName.getClass();
            String baseName = StringsKt2.replace(relativeName, ".", "_");
            StringBuilder sb = new StringBuilder();
            sb.append(baseName);
            sb.append("_LifecycleAdapter");
            if (name.length() != 0) {
                adapterClassName = name + "." + sb;
            } else {
                adapterClassName = sb.toString();
            }
            // The adapter must declare a constructor taking exactly the observer class. A missing
            // adapter class only means no generated adapter, while a missing constructor is handed
            // to Checks.rethrow.
            Constructor declaredConstructor = Class.forName(adapterClassName).getDeclaredConstructor(cls);
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
            constructor = declaredConstructor;
        } catch (ClassNotFoundException e) {
            constructor = null;
        } catch (NoSuchMethodException e) {
            Checks.rethrow(e);
            return 0;
        }
        HashMap callbacks = callbackCache;
        if (constructor != null) {
            // A generated adapter alone settles the class: its single constructor becomes the
            // class's adapter list.
            callbacks.put(cls, CollectionUtils2.listOf(constructor));
            types.put(cls, 2);
            return 2;
        }
        // annotatedByClass memoizes whether a class has annotated methods. On the first hit,
        // createRegistry is built from the declared methods already fetched.
        Boolean known = (Boolean) ObserverInfoCache.instance.annotatedByClass.get(cls);
        if (known != null) {
            hasAnnotatedMethods = known.booleanValue();
        } else {
            Method[] declaredMethods;
            try {
                declaredMethods = cls.getDeclaredMethods();
            } catch (NoClassDefFoundError e) {
                // Reading declared methods can fail when a method signature refers to classes the
                // running OS lacks. That failure is reported as an IllegalArgumentException.
                throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
            }
            int length = declaredMethods.length;
            int methodIndex = 0;
            while (true) {
                if (methodIndex >= length) {
                    ObserverInfoCache.instance.annotatedByClass.put(cls, false);
                    hasAnnotatedMethods = false;
                    break;
                }
                if (declaredMethods[methodIndex].getAnnotation(ParamBinding.class) != null) {
                    ObserverInfoCache.instance.createRegistry(cls, declaredMethods);
                    hasAnnotatedMethods = true;
                    break;
                }
                methodIndex++;
            }
        }
        if (hasAnnotatedMethods) {
            types.put(cls, 1);
            return 1;
        }
        // One type-1 ancestor makes this class type 1. Otherwise the superclass's adapter list is
        // copied, so the addAll calls below never change the list cached for the superclass.
        Class superclass = cls.getSuperclass();
        if (superclass != null && StateCallbacks.class.isAssignableFrom(superclass)) {
            superclass.getClass();
            if (resolveObserverType(superclass) == 1) {
                types.put(cls, 1);
                return 1;
            }
            Object superAdapters = callbacks.get(superclass);
            superAdapters.getClass();
            adapters = new ArrayList((Collection) superAdapters);
        }
        Class[] interfaces = cls.getInterfaces();
        interfaces.getClass();
        int remaining = interfaces.length;
        int index = 0;
        while (remaining != 0) {
            remaining--;
            Class iface;
            try {
                iface = interfaces[index];
            } catch (ArrayIndexOutOfBoundsException e) {
                Checks.throwNoSuchElement(e.getMessage());
                return 0;
            }
            index++;
            // Each StateCallbacks interface is resolved recursively. Its adapters are appended to
            // the merged list, which is created by the first contributing interface when the
            // superclass gave none.
            if (iface != null && StateCallbacks.class.isAssignableFrom(iface)) {
                iface.getClass();
                if (resolveObserverType(iface) == 1) {
                    types.put(cls, 1);
                    return 1;
                }
                if (adapters == null) {
                    merged = new ArrayList();
                } else {
                    merged = adapters;
                }
                Object ifaceAdapters = callbacks.get(iface);
                ifaceAdapters.getClass();
                merged.addAll((Collection) ifaceAdapters);
                adapters = merged;
            }
        }
        // type keeps its initial 1 when no ancestor contributed adapters.
        if (adapters != null) {
            callbacks.put(cls, adapters);
            type = 2;
        }
        types.put(cls, Integer.valueOf(type));
        return type;
    }
}
