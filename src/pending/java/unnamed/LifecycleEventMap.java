package unnamed;

// Maps each lifecycle event's ordinal to the case index used by switches over the events.
public abstract class LifecycleEventMap {
    public static final int[] EVENT_INDEX;

    static {
        // Unmapped ordinals stay 0, and case indices start at 1, so 0 never matches a case.
        int[] indices = new int[LifecycleEvent.values().length];
        try {
            // Each lookup sits in its own try, so a constant missing at runtime skips just that
            // entry and keeps the rest.
            indices[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[LifecycleEvent.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indices[LifecycleEvent.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            indices[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            indices[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        EVENT_INDEX = indices;
    }
}
