/*
 * Focusable, auto-sized button labeled with the translated "Set as Home" text. It is shown only
 * while the stage model's changed flag is false. It subscribes to the model's change events when
 * added to the stage and disconnects when removed.
 */
package unnamed;

public final class SetHomeButton extends LabeledButton {
    public final HudScreenBase owner;

    public SetHomeButton(HudScreenBase owner) {
        owner.getClass();
        this.owner = owner;
        setInteractive(true);
        setFocusable(true);
        this.autoSize = true;
        setName("tv-button");
        initControl();
        ensureLabel().setText(LocaleManager.translate("Set as Home"));
    }

    @Override
    public void doStageAdded() {
        super.doStageAdded();
        // Visibility is set here from the current flag; later changes arrive through the
        // onLocationChange receiver connected below.
        setVisible(!getStageModel().changed);
        getStageModel().changeEvents.connect(new ReceiverDispatchFunction(1, this, SetHomeButton.class, "onLocationChange", "onLocationChange(Lrs/core/event/Event;)V", 0, 5));
    }

    @Override
    public void doStageRemoved() {
        super.doStageRemoved();
        // A new receiver naming the same target and method is built for this disconnect call.
        getStageModel().changeEvents.disconnect(new ReceiverDispatchFunction(1, this, SetHomeButton.class, "onLocationChange", "onLocationChange(Lrs/core/event/Event;)V", 0, 6));
    }

    /**
     * Casts the owner screen's location model, so any other model type throws ClassCastException.
     */
    public final LandscapeController2 getStageModel() {
        return (LandscapeController2) this.owner.getScreen().host.model.location;
    }
}
