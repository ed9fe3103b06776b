/*
 * Builds a small, non-interactive spine actor that plays a looping flight animation in the owner's
 * landscape model. It sets up its spine directory, atlas and skeleton file and a 0.15 scale, then
 * starts with the black skin. The animation starts in onCreated. The actor is shown only once
 * onSpineReady fires, and on disposal track 1 is emptied after the base teardown.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class DragonflyArena extends ArenaActor {
    /**
     * Pairs a float with each colour name. The names are the same skins that applyColor accepts.
     */
    public static final GradientBuilder colorPalette = new GradientBuilder(new ObjectPair2[]{new ObjectPair2(Float.valueOf(0.7f), "black"), new ObjectPair2(Float.valueOf(0.3f), "blue"), new ObjectPair2(Float.valueOf(0.3f), "green"), new ObjectPair2(Float.valueOf(0.2f), "red"), new ObjectPair2(Float.valueOf(0.1f), "yellow")});

    public DragonflyArena(TimedSpawnActor owner) {
        // The owner's landscape must be a SeasonalLandscapeScreen, or this cast throws
        // ClassCastException.
        super(((SeasonalLandscapeScreen) owner.getLandscape()).landscapeModel);
        setName("dragonfly");
        setInteractive(false);
        spineDir = "dragonfly";
        atlasName = "dragonfly";
        skeletonFiles = new String[]{"dragonfly.skel"};
        setScale(0.15f);
        // Sets a starting skin so the skeleton has a colour before any other is chosen.
        applyColor("black");
    }

    @Override
    public final void onCreated() {
        // Loops "tracks/fly" on track 1. doDispose clears this same track.
        SpineGaitActor.playAnimation(this, 1, "tracks/fly", true, false, 0.0f, 0.0f, 120);
    }

    /**
     * The colour is a skin of the dragonfly skeleton (black, blue, green, red, yellow: the palette
     * above, which DragonflyLandscape draws from).
     */
    public final void applyColor(String color) {
        setSkin(color);
    }

    @Override
    public final void onSpineReady() {
        setVisible(true);
    }

    @Override
    public final void doDispose() {
        super.doDispose();
        // Runs after the base disposal, so track 1 is emptied last.
        setEmptyTrack(0.0f, 1);
    }
}
