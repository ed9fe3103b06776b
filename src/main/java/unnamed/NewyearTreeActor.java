/*
 * A landscape actor for a New Year tree sprite. It attaches only in daylight, and also only in
 * winter when the Rd flag is on. Creating the view wraps the found symbol in a NewYearTree
 * controller, and detaching strips that controller's ticker, garland and listeners. tickListener
 * is added to the daylight state on shallow attach and removed in the detach hook, and landscape
 * updates re-run the attachment check.
 */
package unnamed;

import rs.core.MpLogger;

public final class NewyearTreeActor extends AttachableSprite {
    public final TaskEventHandler tickListener;
    public NewYearTree treeController;

    public NewyearTreeActor(String str, float f) {
        super("landscape/share/newyearTree", "newyearTree", str);
        setDistance(f);
        // The handler is built once, so the same instance is added and later removed.
        this.tickListener = new TaskEventHandler(this, 10);
    }

    @Override
    public final void detachView() {
        NewYearTree treeController = this.treeController;
        if (treeController != null) {
            DisplayObject sprite = treeController.treeContainer;
            // The ticker is detached only while night mode is on, and night mode is then reset so
            // a reused controller starts in day mode.
            if (treeController.nightMode) {
                treeController.ticker.detach();
                treeController.nightMode = false;
            }
            treeController.garland.detach();
            // After this step the controller gets no more landscape ticks or stage events from
            // these sources.
            treeController.landscape.getContext().onChange.remove(treeController.onTick);
            sprite.getOnAddedToStage().removeListener(treeController.onAddedToStage);
            sprite.getOnRemovedFromStage().removeListener(treeController.onRemovedFromStage);
        }
        // The field is cleared even when it was already null, so onVisibilityChanged does nothing
        // until a view is created again.
        this.treeController = null;
    }

    @Override
    public final GroupActor createView(SpriteTree spriteTree) {
        GroupActor findSprite = spriteTree.findSprite("NewyearTreeSymbol");
        NewYearTree treeController = new NewYearTree(getView(), findSprite);
        // The controller's time is the actor's distance, the value given to the constructor or to
        // setPositionZ.
        treeController.time = getDistance();
        // The garland starts with the actor's current visibility; later changes arrive through
        // onVisibilityChanged.
        treeController.garland.setVisibleState(isVisible());
        this.treeController = treeController;
        findSprite.setScaleX(this.scale);
        findSprite.setScaleY(this.scale);
        return findSprite;
    }

    @Override
    public final void onLandscapeUpdate(WeatherChangeFlags flags) {
        // Only a full refresh or a change of day triggers a new attachment check.
        if (flags.allChanged || flags.dayChanged) {
            updateAttachment();
        }
    }

    @Override
    public final boolean shouldAttach() {
        // With the Rd flag on, any season other than winter blocks attachment; with it off, the
        // season is not checked.
        if (MpLogger.INSTANCE.getRd()) {
            if (!Checks.equalsNullSafe(getContext().model.season.getSeasonId(), "winter")) {
                return false;
            }
        }
        // A null or false daylight value counts as no daylight, so the tree does not attach.
        return getContext().halloweenState.daylightState.value == Boolean.TRUE;
    }

    @Override
    public final void onAttachShallow() {
        // The attachment is brought up to date before subscribing to later daylight changes.
        updateAttachment();
        getContext().halloweenState.daylightState.add(this.tickListener);
    }

    @Override
    public final void onAttached() {
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        NewYearTree treeController = this.treeController;
        if (treeController != null) {
            treeController.garland.setVisibleState(z);
        }
    }

    @Override
    public final void onDetachHook() {
        // Unsubscribes from the daylight state before the parent's detach work runs.
        getContext().halloweenState.daylightState.remove(this.tickListener);
        super.onDetachHook();
    }

    /** The tree's x in the landscape (VillageScene places it): setVectorX under the scene's name. */
    public final void setPositionX(float x) {
        setVectorX(x);
    }

    /** The tree's depth in the landscape (VillageScene places it): its distance, as setDistance. */
    public final void setPositionZ(float z) {
        setDistance(z);
    }
}
