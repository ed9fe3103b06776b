/*
 * Holds the transition values captured for one view: a map of named values plus an extras list.
 * Equality depends on the view's identity and the map contents only; extras are ignored. toString
 * lists every map entry under the view.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TransitionValues2 {
    public final ArrayList extras;

    public View view;
    public final HashMap values;

    public final boolean equals(final Object o) {
        if (!(o instanceof TransitionValues2)) {
            return false;
        }

        final View view;
        view = this.view;
        final TransitionValues2 other = (TransitionValues2)o;
        // The view is compared by reference, so equal-looking but distinct views make two
        // instances unequal.
        if (view != other.view || !values.equals(other.values)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Dereferences view, so hashing expects a non-null view; the result matches equals because
        // it uses only the view and the map.
        return values.hashCode() + view.hashCode() * 31;
    }

    public final String toString() {
        String s;
        s = CommonUtils.newBuilderWithSuffix("TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n", "    view = ").append(this.view).append("\n").toString();
        s = new StringBuilder(s).append("    ").append("values:").toString();
        final Iterator iterator = this.values.keySet().iterator();
        while (iterator.hasNext()) {
            // Each key is cast to String, so the map is expected to hold String keys only.
            final String s2 = (String)iterator.next();
            s = new StringBuilder(s).append("    ").append(s2).append(": ").append(this.values.get(s2)).append("\n").toString();
        }

        return s;
    }

    public TransitionValues2(final View view) {
        this.values = new HashMap();
        this.extras = new ArrayList();
        this.view = view;
    }
}
