/*
 * Reads one state entry from an XML resource into an optional ConstraintSet plus width and height
 * bounds, then tests whether a given size falls inside those bounds. The constructor reads the
 * attributes listed in AttributeIds3.extraAttrIds, and matches() then checks a candidate size
 * against every bound that was set.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public final class LayoutState {
    public ConstraintSet constraintSet;
    public int stateId;
    public float maxX;
    public float maxY;
    public float minX;
    public float minY;

    public LayoutState(Context context, XmlResourceParser parser) {
        // NaN marks a bound as unset, and matches() skips unset bounds, so a state with no bounds
        // matches every size.
        this.minX = Float.NaN;
        this.minY = Float.NaN;
        this.maxX = Float.NaN;
        this.maxY = Float.NaN;
        this.stateId = -1;
        AttributeSet asAttributeSet = Xml.asAttributeSet(parser);
        TypedArray types = context.obtainStyledAttributes(asAttributeSet, AttributeIds3.extraAttrIds);
        int count = types.getIndexCount();
        for (int index = 0; index < count; index++) {
            int attr = types.getIndex(index);
            // attr is a position in the extraAttrIds array, not a resource id; position 0 holds
            // the reference to the state's layout.
            if (attr == 0) {
                this.stateId = types.getResourceId(attr, this.stateId);
                String type = context.getResources().getResourceTypeName(this.stateId);
                context.getResources().getResourceName(this.stateId);
                // Only a reference of resource type "layout" is inflated and cloned into a
                // ConstraintSet, so constraintSet stays null for any other type; the layout's root
                // must be a ConstraintLayout or the cast throws ClassCastException.
                if ("layout".equals(type)) {
                    ConstraintSet constraintSet = new ConstraintSet();
                    this.constraintSet = constraintSet;
                    constraintSet.clone((ConstraintLayout) LayoutInflater.from(context).inflate(this.stateId, null));
                }
            } else if (attr == 1) {
                this.maxY = types.getDimension(attr, this.maxY);
            } else if (attr == 2) {
                this.minY = types.getDimension(attr, this.minY);
            } else if (attr == 3) {
                this.maxX = types.getDimension(attr, this.maxX);
            } else if (attr == 4) {
                this.minX = types.getDimension(attr, this.minX);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // recycle hands the TypedArray back to the framework, so it must not be read after this
        // line.
        types.recycle();
    }

    /**
     * Bounds are inclusive. Example: with minX = 300 and the other bounds unset, width 300 or 320
     * returns true and width 299 returns false.
     */
    public final boolean matches(float width, float height) {
        if (!Float.isNaN(this.minX) && width < this.minX) {
            return false;
        }
        if (!Float.isNaN(this.minY) && height < this.minY) {
            return false;
        }
        if (!Float.isNaN(this.maxX) && width > this.maxX) {
            return false;
        }
        // The last check is inverted to give the result directly: true when maxY is unset or
        // height is not above it. Comparisons with NaN are false, so a NaN width or height passes
        // every bound.
        if (Float.isNaN(this.maxY) || !(height > this.maxY)) {
            return true;
        }
        return false;
    }
}
