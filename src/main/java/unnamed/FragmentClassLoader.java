/*
 * Resolves fragment classes by name through a process-wide cache, keyed first by class loader and
 * then by class name, so repeated lookups skip reflection. The checked variant turns lookup
 * failures into Fragment.InstantiationException with a message naming the class. instantiate
 * builds a fragment with the context of the manager's host.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassLoader {
    public final androidx.fragment.app.FragmentManager fragmentManager;

    /**
     * Outer map goes from class loader to an inner map of class name to Class; both levels start
     * empty and are filled on first lookup.
     */
    public static final androidx.collection.SimpleArrayMap fragmentClassCache;

    public static Class loadFragmentClass(ClassLoader classLoader, String className) throws ClassNotFoundException {
        androidx.collection.SimpleArrayMap cacheForClassLoader = (androidx.collection.SimpleArrayMap) fragmentClassCache.get(classLoader);
        if (cacheForClassLoader == null) {
            cacheForClassLoader = new androidx.collection.SimpleArrayMap(0);
            fragmentClassCache.put(classLoader, cacheForClassLoader);
        }
        Class fragmentClass = (Class) cacheForClassLoader.get(className);
        if (fragmentClass == null) {
            // Passing false loads the class without running its static initializers; a missing
            // class throws ClassNotFoundException and nothing is cached for that name.
            fragmentClass = Class.forName(className, false, classLoader);
            cacheForClassLoader.put(className, fragmentClass);
        }
        return fragmentClass;
    }

    public static Class loadFragmentClassChecked(ClassLoader classLoader, String className) {
        try {
            return loadFragmentClass(classLoader, className);
        } catch (ClassNotFoundException e) {
            throw new Fragment.InstantiationException(
                StringConcat.concat("Unable to instantiate fragment ", className, ": make sure class name exists"), e);
        } catch (ClassCastException ex) {
            throw new Fragment.InstantiationException(
                StringConcat.concat("Unable to instantiate fragment ", className, ": make sure class is a valid subclass of Fragment"), ex);
        }
    }

    public final Fragment instantiate(String str) {
        // Needs the fragment manager to have a host, since the context is taken from it.
        return Fragment.instantiate(this.fragmentManager.getHost().getContext(), str, null);
    }

    static {
        fragmentClassCache = new androidx.collection.SimpleArrayMap(0);
    }

    public FragmentClassLoader(androidx.fragment.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
