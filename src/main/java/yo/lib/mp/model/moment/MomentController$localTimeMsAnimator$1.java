/*
 * Adapts a MomentModel's local time in milliseconds to the property interface the animator uses.
 * The untyped get and set cast the target, and the value through Number, then hand off to the
 * typed accessors, which call getLocalTimeMs and setLocalTimeMs.
 */
package yo.lib.mp.model.moment;

import unnamed.MomentModel;
import unnamed.ObjectProperty;

public final class MomentController$localTimeMsAnimator$1 extends ObjectProperty {
    public MomentController$localTimeMsAnimator$1() {
        // The name passed to the base is the only identity this property has.
        super("localTimeMs");
    }

    public Long get(MomentModel thisRef) {
        return Long.valueOf(thisRef.getLocalTimeMs());
    }

    // Untyped overrides forward to the typed accessors
    @Override
    public void set(Object thisRef, Object value) {
        set((MomentModel) thisRef, ((Number) value).longValue());
    }

    @Override
    public Object get(Object thisRef) {
        return get((MomentModel) thisRef);
    }

    public void set(MomentModel thisRef, long value) {
        thisRef.setLocalTimeMs(value);
    }
}
