/*
 * Spine actor that draws the stork chicks at a fixed world position, with a nest skin chosen from
 * the location mode. Its skeleton loads only on the first start() after construction or after
 * resetState(). A feed event mapping is added once Spine is ready.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ChicksActor extends ArenaActor {
    public static final Vector3 WORLD_POSITION = new Vector3(-120.0F, -290.0F, 1218.0F);
    public final StorksPart parentPart;
    public boolean started;

    public ChicksActor(StorksPart parentPart) {
        super(((SeasonalLandscapeScreen) parentPart.getLandscape()).landscapeModel);
        this.parentPart = parentPart;
        setName("chicks");
        setInteractive(false);
        spineDir = "storks";
        atlasName = "storks";
        skeletonFiles = new String[]{"chicks.skel"};
        setFlipState(2);
        setScale(0.25F);
    }

    @Override
    public final void onCreated() {
        setWorldPosition(WORLD_POSITION);
        updateNestState();
    }

    public final void updateNestState() {
        // nest_1 is chosen for American mode and nest_2 for any other mode.
        setSkin(getLandscape().getContext().locationListener.currentMode.isAmerican ? "nest_1" : "nest_2");
    }

    @Override
    public final void onSpineReady() {
        spine.getStateData().addEvent("feed", 30, "feed_start");
    }

    @Override
    public final void doDispose() {
        super.doDispose();
        // Removal builds a new function reference, so it detaches the listener only if that
        // reference compares equal to the one that was added.
        getLandscape().getContext().locationListener.modeListeners.removeListener(new ReceiverDispatchFunction(1, this, ChicksActor.class, "onCultureChange", "onCultureChange(Lyo/lib/mp/gl/landscape/context/CultureController;)V", 0, 9));
    }

    public final void start() {
        // started stops the skeleton from loading twice; resetState clears it so the next start
        // loads again.
        if (this.started) {
            return;
        }
        this.started = true;
        loadSpine(new ActionContinuation(this, 9));
    }

    @Override
    public final void resetState() {
        super.resetState();
        this.started = false;
    }
}
