/*
 * Looks up three non-public methods by name once, in the static initializer, and makes them
 * accessible: AbsListView.positionSelector taking (int, View, boolean, float, float), and
 * AdapterView's setSelectedPositionInt and setNextSelectedPositionInt, each taking an int. Callers
 * should check available before invoking any of them.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

/**
 * Reflective access to private selection methods of {@link AbsListView} and {@link AdapterView}.
 */
public abstract class ListViewReflection {
    public static final Method positionSelectorMethod;

    public static final Method setSelectedPositionIntMethod;
    public static final Method setNextSelectedPositionIntMethod;

    /**
     * True only if all three lookups succeeded.
     */
    public static final boolean available;

    static {
        // Locals collect the results and are copied to the final fields once at the end, because
        // each static final field must be assigned exactly once on both the success and the
        // failure path.
        Method positionSelector = null;
        Method setSelectedPositionInt = null;
        Method setNextSelectedPositionInt = null;
        boolean methodsAreAvailable = false;
        try {
            final Class<AbsListView> cls = AbsListView.class;
            final Class<?>[] paramTypes = new Class[]{int.class, View.class, boolean.class, float.class, float.class};
            positionSelector = cls.getDeclaredMethod("positionSelector", paramTypes);
            positionSelector.setAccessible(true);

            final Class<AdapterView> intCls = AdapterView.class;
            setSelectedPositionInt = intCls.getDeclaredMethod("setSelectedPositionInt", Integer.TYPE);
            setSelectedPositionInt.setAccessible(true);
            setNextSelectedPositionInt = intCls.getDeclaredMethod("setNextSelectedPositionInt", Integer.TYPE);
            setNextSelectedPositionInt.setAccessible(true);

            methodsAreAvailable = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            methodsAreAvailable = false;
        }
        positionSelectorMethod = positionSelector;
        setSelectedPositionIntMethod = setSelectedPositionInt;
        setNextSelectedPositionIntMethod = setNextSelectedPositionInt;
        available = methodsAreAvailable;
    }
}
