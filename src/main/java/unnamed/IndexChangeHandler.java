package unnamed;

/**
 * The change listener of GiftLandscapeActor's observable index (its one kind, 16): the gift's skin
 * is picked by the index, so a new index re-applies the skin GIFT_NAMES[index] ("gift_1" for 0),
 * as the constructor does for the initial index. The new value is read back through getIndex, as
 * the other actors' cell listeners (TractorChangeHandler, DogSlotListener) read theirs.
 */
public final class IndexChangeHandler implements Callback2 {
    public final GiftLandscapeActor actor;
    public final int kind;

    public IndexChangeHandler(GiftLandscapeActor actor, int kind) {
        this.actor = actor;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.actor.setSkin(GiftLandscapeActor.GIFT_NAMES[this.actor.getIndex()]);
        return UnitValue.INSTANCE;
    }
}
