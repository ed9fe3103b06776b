/*
 * A script actor that drops a gift landscape into the world and cleans up after it. addLandscape
 * builds the actor in the DROPPING state with a random direction and a random gift index. It
 * stores the actor in landscape and runs the actor's load task as a child. onFinishing disposes
 * that landscape, cancels any loader script and clears the loader reference.
 */
package unnamed;

import java.util.Arrays;

public abstract class LandscapeScreen extends ScriptArenaActor {

    public DedGreetingScene loader;

    public GiftLandscapeActor landscape;

    public LandscapeScreen(String id) {
        super(id);
    }

    public final VillageArena getWorld() {

        // The owning actor must be an ArenaActor. The getClass call on the result acts as a null
        // check on its world.
        VillageArena world = ((yo.lib.mp.gl.landscape.arena.ArenaActor) getActor()).landscapeHost;
        world.getClass();
        return world;

    }

    public final void addLandscape() {

        GiftLandscapeActor land = new GiftLandscapeActor(getWorld());
        land.state = UnwrapState.DROPPING;
        boolean value = RandomGenerator.PROVIDER.nextBoolean2();
        // A random boolean picks direction 1 for true and 2 for false.
        land.setDirection(((value) ? 1 : 2));
        GiftLandscapeActor.GIFT_HELPER.getClass();


        Integer[] arr = GiftLandscapeActor.GIFT_INDEXES;

        arr.getClass();
        Object maybeRandomElem;
        // randomOrNull picks from a copy of the index table. If the table is empty the result is
        // null, and the method ends in the IllegalStateException below without creating a
        // landscape child.
        maybeRandomElem = ArrayUtil.randomOrNull(Arrays.copyOf(arr, arr.length));

        if (maybeRandomElem != null) {
            int giftIndex = ((Number) (maybeRandomElem)).intValue();
            KProperty property = GiftLandscapeActor.PROPERTY_REFS[0];
            Integer integer = giftIndex;
            land.indexDelegate.setValue(property, integer);
            landscape = land;
            // The landscape is stored before its load task starts, so onFinishing can dispose it
            // even while loading is still under way.
            WaitingTask t = new WaitingTask(land.createLoadTask(null));
            runChild(t, null);
            return;
        }

        ThrowHelpers.throwIllegalState("Required value was null.");

    }

    @Override
    public final void onFinishing() {
        PhysicsBodyActor bodyActor = landscape;
        if (bodyActor != null) {
            bodyActor.dispose();
        }
        super.onFinishing();
        // The loader is cancelled only if one was set, and it is cleared afterwards so a second
        // finish does not cancel it again.
        Script script = loader;
        if (script != null) {
            script.cancel();
        }

        loader = null;

    }


}
