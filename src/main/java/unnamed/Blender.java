package unnamed;

/**
 * How far a scrollable container scrolls to bring a child into view (Compose's BringIntoViewSpec):
 * blend(offset, size, containerSize) gives the scroll distance for a child at offset (its leading
 * edge from the container's leading edge) of the given size, and getColorSet() the animation spec
 * of that scroll. SnapBehavior kind 0 is the default spec (scroll the least that shows the child),
 * kind 1 the TV pivot spec.
 */
public interface Blender {
    Companion Companion = new Companion();

    float blend(float offset, float size, float containerSize);

    androidx.compose.animation.core.AnimationSpec<Float> getColorSet();

    /** The interface's companion (Kotlin's BringIntoViewSpec.Companion): holds no state. */
    final class Companion {
        private Companion() {
        }
    }
}
