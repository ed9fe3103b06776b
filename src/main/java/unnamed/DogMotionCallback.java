package unnamed;

/**
 * The style of DogPart's two moving gaits (SettingEntry.style): kind 1 for the walk, 0 for the
 * run. The dog's head and tail tracks during these gaits are chosen by DogPart.onTrackEntry, so
 * the style keeps ViewBridge's gait hooks (onInit, onTrackEvent) as they are.
 */
public final class DogMotionCallback extends ViewBridge {
    public final DogPart dog;
    public final int kind;

    public DogMotionCallback(DogPart dog, int kind) {
        this.dog = dog;
        this.kind = kind;
    }
}
