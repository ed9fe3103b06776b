package unnamed;

public final class TaggedCall extends SpineAnimationAction {
    /**
     * Requires a non-null name and installs a DigSoundCallback bound to this action as its event
     * callback.
     */
    public TaggedCall(String animName) {
        super(animName);
        animName.getClass();
        onEventCallback = new DigSoundCallback(this);
    }
    /**
     * Leaves the event callback as the superclass set it; the int argument is ignored.
     */
    public TaggedCall(String animName, int unused) {
        super(animName);
    }
}
