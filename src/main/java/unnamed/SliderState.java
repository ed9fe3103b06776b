/*
 * Holds one slider's drag flag and position for a FlagPreloadNode host. Its EventDispatcher2, of
 * kind 23, is bound to this state at construction.
 */
package unnamed;

public final class SliderState {
    public final EventDispatcher2 callback;
    public final FlagPreloadNode host;
    public boolean isDragging;
    public float position;

    public SliderState(FlagPreloadNode sliderOwner) {
        this.host = sliderOwner;
        this.callback = new EventDispatcher2(this, 23);
    }
}
