package unnamed;

import android.view.View;

/**
 * An accessibility property of a view (androidx ViewCompat.AccessibilityViewProperty): the view
 * tag key and value type under which it is kept before the framework has it, and the SDK levels
 * of its framework accessors.
 */
public abstract class ViewProperty {
    public int tagKey;
    public Class type;
    public int frameworkMinSdk;
    public int minSdk;

    /**
     * The argument selects no behaviour; subclasses set the fields themselves.
     */
    public ViewProperty(int unused) {
    }

    public abstract Object getValue(View view);

    public abstract void setValue(View view, Object value);

    public boolean valuesDiffer(Object a, Object b) {
        return b == null ? a != null : !b.equals(a);
    }
}
