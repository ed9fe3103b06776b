/*
 * Builds the table once, during static initialization. Each listed event's ordinal slot holds a
 * value from 1 to 7, and any slot that is never set stays 0.
 */
package unnamed;

// Maps each lifecycle event's ordinal to the case index used by switches over the events.
public abstract class LifecycleEventMap {
    public static final int[] EVENT_INDEX;

    static {
        // The array is sized to the event count, so every ordinal is a valid index.
        int[] indices = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        // Each store sits in its own try block. If a constant is missing at run time,
        // NoSuchFieldError leaves only that slot at 0, and the remaining stores still run.
        try {
            indices[androidx.lifecycle.Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[androidx.lifecycle.Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indices[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            indices[androidx.lifecycle.Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            indices[androidx.lifecycle.Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        EVENT_INDEX = indices;
    }
}
