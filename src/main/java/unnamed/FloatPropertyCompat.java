/*
 * Abstract named float accessor: subclasses read and write one float on a target object.
 */
package unnamed;

import android.util.FloatProperty;

public abstract class FloatPropertyCompat {
    final String mPropertyName;

    public FloatPropertyCompat(String name) {
        this.mPropertyName = name;
    }

    public abstract float getValue(Object obj);

    public abstract void setValue(Object obj, float f);

    public static <T> FloatPropertyCompat createFloatPropertyCompat(FloatProperty<T> property) {
        // Wraps a platform FloatProperty, reusing its name as mPropertyName.
        return new FloatPropertyAdapter(property.getName(), property);
    }
}
