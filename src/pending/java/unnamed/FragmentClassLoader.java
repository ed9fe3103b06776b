package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.Fragment$InstantiationException;

public final class FragmentClassLoader {
    public final androidx.fragment.app.t fragmentManager;

    /**
     * Two-level cache: class loader first, then class name.
     */
    public static final ArrayMapBase fragmentClassCache;

    /**
     * Loads without initializing the class. Only successful lookups are cached, so a missing class
     * is looked up again on the next call.
     */
    public static Class loadFragmentClass(ClassLoader classLoader, String className) throws ClassNotFoundException {
        ArrayMapBase cacheForClassLoader = (ArrayMapBase) fragmentClassCache.get(classLoader);
        if (cacheForClassLoader == null) {
            cacheForClassLoader = new ArrayMapBase(0);
            fragmentClassCache.put(classLoader, cacheForClassLoader);
        }
        Class fragmentClass = (Class) cacheForClassLoader.get(className);
        if (fragmentClass == null) {
            fragmentClass = Class.forName(className, false, classLoader);
            cacheForClassLoader.put(className, fragmentClass);
        }
        return fragmentClass;
    }

    /**
     * Turns lookup failures into Fragment$InstantiationException with a hint naming the class.
     */
    public static Class loadFragmentClassChecked(ClassLoader classLoader, String className) {
        try {
            return loadFragmentClass(classLoader, className);
        } catch (ClassNotFoundException e) {
            throw new Fragment$InstantiationException(
                CommonUtils.joinStrings("Unable to instantiate fragment ", className, ": make sure class name exists"), e);
        } catch (ClassCastException ex) {
            throw new Fragment$InstantiationException(
                CommonUtils.joinStrings("Unable to instantiate fragment ", className, ": make sure class is a valid subclass of Fragment"), ex);
        }
    }

    public final Fragment instantiate(String str) {
        return Fragment.instantiate(this.fragmentManager.v.b, str, null);
    }

    static {
        fragmentClassCache = new ArrayMapBase(0);
    }

    public FragmentClassLoader(androidx.fragment.app.t fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
