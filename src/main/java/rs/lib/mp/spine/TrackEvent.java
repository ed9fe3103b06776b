/*
 * Immutable value holding the animation state, the numeric event type, and the event name that a
 * native track callback reported. SpineTrackEntry builds these for its onEvent listeners, and
 * handleComplete reads the type.
 */
package rs.lib.mp.spine;

/**
 * Describes Spine track event
 */
public final class TrackEvent {
    private final SpineAnimationState state;
    private final int type;
    private final String name;

    /**
     * getClass makes a null state or name throw NullPointerException, so both getters never return
     * null.
     */
    public TrackEvent(SpineAnimationState state, int type, String name) {
        state.getClass();
        name.getClass();

        this.state = state;
        this.type = type;
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final SpineAnimationState getState() {
        return this.state;
    }

    public final int getType() {
        return this.type;
    }
}
