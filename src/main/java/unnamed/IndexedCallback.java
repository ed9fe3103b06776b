package unnamed;

/**
 * The end of a clip of a play, chosen by index. Index 22 is the stick drop (DogStickPlay's
 * DropStickAnimation): the stick has left the dog's mouth, so its stick slot is hidden.
 */
public final class IndexedCallback implements NoArgAction {
    public final int index;
    public final SpineAnimationAction action;
    public final DogStickPlay play;

    public IndexedCallback(int index, SpineAnimationAction action, DogStickPlay play) {
        this.index = index;
        this.action = action;
        this.play = play;
    }

    /**
     * The callback told of a result (TvResultRunnable kind 2 delivers one through a CallbackOwner):
     * it runs as when invoked; the result's code and data are not read.
     */
    public final void onResult(int code, Object data) {
        invoke();
    }

    @Override
    public final Object invoke() {
        this.play.view.setStickSlotAlpha(0.0F);
        return UnitValue.INSTANCE;
    }
}
