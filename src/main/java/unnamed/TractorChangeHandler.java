package unnamed;

/**
 * The change listener of TractorActor's three observable cells, by index: 0 the colour skin and 1
 * the driver skin (both recompose the tractor's skin), 2 the lights flag (re-applies the light
 * attachments). The new value itself is read back through the actor's properties.
 */
public final class TractorChangeHandler implements Callback2 {
    public final TractorActor actor;
    public final int index;

    public TractorChangeHandler(TractorActor actor, int index) {
        this.actor = actor;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.index) {
            case 0:
            case 1:
                this.actor.rebuildSkin();
                break;
            default:
                this.actor.applyLightAttachments();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
