/*
 * Drives an animated village door and its sounds. onInitialize builds the spine actor that
 * getActor returns, so it must run before any other call. The preload task loads the actor's
 * spine. Attach places the actor in the world, sets the culture skin, adds culture and door-store
 * listeners, and adds the actor to the container; detach undoes the container and listener steps.
 * Open and close play spine animations with event handlers, and the house's door light attachment
 * follows isOpen and the house light.
 */
package unnamed;

import rs.core.MpLoggerKt;
import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class VillageDoorController extends BaseScene {
    public ArenaActor doorActor;
    /**
     * Within this class it is set by playOpenSound and cleared by resetIdle, and each change
     * refreshes the light attachment.
     */
    public boolean isOpen;
    public final String[] animationNames = {"open_start", "open_end", "close_start", "close_end", "knock", "slam"};
    public final LazyImpl openSoundPicker = new LazyImpl(5);
    public final LazyImpl closeSoundPicker = new LazyImpl(5);
    public final EventDispatcher2 cultureListener = new EventDispatcher2(this, 15);
    public static final int DEFAULT_TRACK = 0;

    public VillageDoorController() {
        super(null, 3);
    }

    public final void resetIdle() {
        // Updating the skeleton by zero time applies the idle pose at once rather than on the next
        // frame.
        SpineGaitActor.playAnimation(getActor(), 0, "idle", false, false, 0.0f, 0.0f, 120);
        getActor().spine.update(0.0f);
        if (!this.isOpen) {
            return;
        }
        this.isOpen = false;
        updateLightAttachment();
    }

    @Override
    public void onInitialize() {
        ArenaActor arenaActor = new ArenaActor(getVillage());
        arenaActor.setName("door");
        arenaActor.spineDir = "grandpa";
        arenaActor.atlasName = "grandpa";
        arenaActor.skeletonFiles = new String[]{"door.skel"};
        arenaActor.setSkin("russian");
        arenaActor.setZOrderUpdateEnabled(true);
        arenaActor.setScale(1.046875f);
        arenaActor.defaultAnimation = "idle";
        arenaActor.setInteractive(true);
        this.doorActor = arenaActor;
        Signal onTap = getActor().onTap;
        TrackEventHandler2 tapHandler = new TrackEventHandler2(this, 0);
        onTap.add(tapHandler);
    }

    public final void playClose() {
        Signal onEvent = SpineGaitActor.playAnimation(getActor(), DEFAULT_TRACK, "close", false, false, 0.0f, 0.0f, 120).getOnEvent();
        TrackEventHandler2 handler = new TrackEventHandler2(this, 2);
        onEvent.add(handler);
    }

    public final void playOpen() {
        Signal onEvent = SpineGaitActor.playAnimation(getActor(), DEFAULT_TRACK, "open", false, false, 0.0f, 0.0f, 120).getOnEvent();
        TrackEventHandler2 handler = new TrackEventHandler2(this, 1);
        onEvent.add(handler);
    }

    /**
     * time is used as the track's time scale, and a null entry is logged and returns null. With
     * preventNoAnimationLog, the completion function gets events only through a forwarder that
     * also holds the animation name. Without it, the function is called once with 0 and an empty
     * string right away and then gets each event through a plain forwarder.
     */
    public final SpineTrackEntry playAnimation(float time, String animationName, boolean preventNoAnimationLog) {
        SpineTrackEntry entry = SpineGaitActor.playAnimation(getActor(), DEFAULT_TRACK, animationName, false, preventNoAnimationLog, 0.0f, 0.0f, 112);
        if (entry.isNull()) {
            MpLoggerKt.severe("===" + getActor().getName() + ": No door animation \"" + animationName + "\" track:" + DEFAULT_TRACK);
            return null;
        }
        entry.setTimeScale(time);
        BinaryFunction onComplete = new DispatchingLambda2(this, 5);
        if (preventNoAnimationLog) {
            Signal onEvent = entry.getOnEvent();
            ActionDispatcher5 forwarder = new ActionDispatcher5(onComplete, 10, animationName, this);
            onEvent.add(forwarder);
        } else {
            onComplete.invoke(0, "");
            Signal onEvent = entry.getOnEvent();
            ForwardingFunction forwarder = new ForwardingFunction(0, onComplete);
            onEvent.add(forwarder);
        }
        getActor().spine.update(0.0f);
        return entry;
    }

    @Override
    public Task4 createPreloadTask() {
        return getActor().loadSpine(new DispatchFunction2(13));
    }

    public final ArenaActor getActor() {
        ArenaActor arenaActor = this.doorActor;
        if (arenaActor != null) {
            return arenaActor;
        }
        AppUtilsKt.throwUninitialized("actor");
        throw null;
    }

    public final VillageArena getVillage() {
        // Throws ClassCastException unless the landscape is a SeasonalLandscapeScreen.
        VillageArena village = ((SeasonalLandscapeScreen) getLandscape()).landscapeModel;
        return village;
    }

    public final HouseActor getHouseModel() {
        VillageArena village = ((SeasonalLandscapeScreen) getLandscape()).landscapeModel;
        KennelScene housePart = village.kennelPart;
        if (housePart == null) {
            AppUtilsKt.throwUninitialized("house");
            throw null;
        }
        return housePart.getHouse();
    }

    public final float getRoofY() {
        VillageArena village = ((SeasonalLandscapeScreen) getLandscape()).landscapeModel;
        // Takes the first coordinate of navigation graph node 2 and subtracts 100.
        return village.navigation.getGraph().getNode(2).position.coords[0] - 100.0f;
    }

    /**
     * Idle means no live entry on track 0, an entry with no animation name, or a completed idle
     * animation; a running idle or any other animation is not idle.
     */
    public final boolean isIdle() {
        SpineTrackEntry trackEntry = getActor().getTrackEntry(DEFAULT_TRACK);
        if (trackEntry == null || trackEntry.isDisposed()) {
            return true;
        }
        String animationName = trackEntry.getAnimationName();
        return animationName == null || (animationName.equals("idle") && trackEntry.isComplete());
    }

    public final void applyCulture() {
        FeatureFlags culture = getLandscape().getContext().locationListener.currentMode;
        getActor().setSkin(culture.isAmerican ? "american" : "russian");
    }

    @Override
    public void onAttachShallow() {
        ArenaActor actor = getActor();
        actor.setWorldX(-103.0f);
        actor.setWorldY(0.0f);
        actor.setWorldZ(1218.0f);
        actor.setVisible(true);
        applyCulture();
        // Bounds are copied after the skin is set so they match the chosen skin.
        actor.getBounds().assignFrom(actor.getSkinBounds());
        // A default mix of 0 switches animations with no crossfade.
        getActor().spine.setDefaultMix(0.0f);
        getLandscape().getContext().locationListener.modeListeners.add(new ReferenceAdapter(1, this, VillageDoorController.class, "onCultureChange", "onCultureChange(Lyo/lib/mp/gl/landscape/context/CultureController;)V", 0, 1));
        getContainer().addChild(getActor());
        getHouseModel().getDoorGroup().store.changeEvent.addListener(this.cultureListener);
        updateLightAttachment();
    }

    /**
     * Reverses onAttachShallow: removes the actor from the container and unregisters the culture
     * and door-store listeners.
     */
    @Override
    public void onDetachHook() {
        getContainer().removeChild(getActor());
        getLandscape().getContext().locationListener.modeListeners.remove(new ReferenceAdapter(1, this, VillageDoorController.class, "onCultureChange", "onCultureChange(Lyo/lib/mp/gl/landscape/context/CultureController;)V", 0, 2));
        getHouseModel().getDoorGroup().store.changeEvent.removeListener(this.cultureListener);
    }

    @Override
    public void onDispose() {
        getActor().spine.dispose();
    }

    public final void playCloseSound() {
        // one of five sound variants
        int i = this.closeSoundPicker.nextUniqueRandom(5) + 1;
        // The picker's index plus one forms the N in village/door_close_N.ogg, played through the
        // village ticker.
        StringBuilder sb = new StringBuilder("village/door_close_");
        sb.append(i);
        sb.append(".ogg");
        getVillage().getTicker().play(sb.toString(), 0.05f, 0.0f, 0);
    }

    public final void playOpenSound() {
        // Only a change from closed to open refreshes the light, so repeated open sounds leave the
        // attachment as it is.
        if (!this.isOpen) {
            this.isOpen = true;
            updateLightAttachment();
        }
        int i = this.openSoundPicker.nextUniqueRandom(5) + 1;
        StringBuilder sb = new StringBuilder("village/door_open_");
        sb.append(i);
        sb.append(".ogg");
        getVillage().getTicker().play(sb.toString(), 0.05f, 0.0f, 0);
    }

    public final void updateLightAttachment() {
        // the door light shows only while the door is open and the house light is on
        boolean lightOn = this.isOpen && getHouseModel().getDoorGroup().store.isLightOn;
        StringBuilder sb = new StringBuilder();
        // The slot gets the attachment name when lit and an empty name otherwise.
        sb.append(lightOn ? "door_light" : "");
        getHouseModel().spine.setAttachment("door_light", sb.toString());
    }
}
