/*
 * Serves an animator one of three view values through one Property: get and set switch on the same
 * kind, so both always touch the same value, and every kind other than 8 and 9 means the clip
 * bounds.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

/**
 * A named animatable property (android.util.Property); kind picks the value it reads and writes:
 * 8 the stream position of a StreamingEditText, 9 a view's transition alpha, 10 a view's clip
 * bounds.
 */
public final class NamedProperty extends Property {
    public final int kind;

    /**
     * Property's constructor takes the value type first, so the two arguments are passed in
     * swapped order.
     */
    public NamedProperty(String name, int kind, Class type) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public final Object get(Object object) {
        switch (this.kind) {
            case 8:
                return ((StreamingEditText) object).getStreamPosition();
            case 9:
                View view = (View) object;
                // Below API 29 the plain alpha stands in for the transition alpha, and set makes
                // the same choice.
                return Build.VERSION.SDK_INT >= 29 ? view.getTransitionAlpha() : view.getAlpha();
            default:
                return ((View) object).getClipBounds();
        }
    }

    @Override
    public final void set(Object object, Object value) {
        switch (this.kind) {
            case 8:
                StreamingEditText editText = (StreamingEditText) object;
                // The field is written directly, so invalidate is what gets the new position
                // drawn.
                editText.streamPosition = (Integer) value;
                editText.invalidate();
                return;
            case 9:
                View view = (View) object;
                if (Build.VERSION.SDK_INT >= 29) {
                    view.setTransitionAlpha((Float) value);
                } else {
                    view.setAlpha((Float) value);
                }
                return;
            default:
                ((View) object).setClipBounds((Rect) value);
        }
    }
}
