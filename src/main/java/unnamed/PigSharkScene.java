/*
 * Plays a pig-and-shark scene on the landscape actor named "pig_shark". The static setup builds a
 * two-entry sound map and two animation-name arrays of two entries each. Each name is made by
 * StringHelper.concat from a prefix and the index 1 or 2. onStartRequest activates the actor if
 * needed, picks a random facing, places the actor, then queues the start animation, one random
 * loop and one random end before running the queue.
 */
package unnamed;

import java.util.Map;

public final class PigSharkScene extends LandscapeActor2 {
    public static final Map SOUND_FILES;
    public static final String[] SHARK_LOOP_ANIMATIONS;
    public static final String[] SHARK_END_ANIMATIONS;
    /** Set by the constructor, before onInit runs. */
    public boolean sharkMode;

    static {
        String[] pair = new String[2];

        SOUND_FILES = MapFactory.mapOf(new ObjectPair2[]{new ObjectPair2("splash", "village/splash_easy"), new ObjectPair2("surface", "village/float.ogg")});

        for (int i = 0; i < 2; i++) {
            pair[i] = StringHelper.concat(i + 1, "scene/shark/loop_");
        }

        SHARK_LOOP_ANIMATIONS = pair;

        pair = new String[2];

        for (int i = 0; i < 2; i++) {
            pair[i] = StringHelper.concat(i + 1, "scene/shark/end_");
        }

        SHARK_END_ANIMATIONS = pair;
    }

    public PigSharkScene() {
        super("pig_shark");

        sharkMode = true;
    }

    @Override
    public final SpineTrackController createAction(String name) {
        return new SpineTrackController(this, name);
    }

    @Override
    public final void onStartRequest() {
        if (!((yo.lib.mp.gl.landscape.arena.ArenaActor) getActor()).isStarted) {
            ((yo.lib.mp.gl.landscape.arena.ArenaActor) getActor()).activate();
        }

        // A coin toss chooses direction 1 or 2.
        getActor().setDirection(RandomGenerator.INSTANCE.nextBoolean2() ? 1 : 2);
        PhysicsBodyActor body = getActor();
        // The start spot is navigation node 40, then moved 200 on x and 50 on z.
        Vector2 position = new Vector2(getNavigation().getNode(40).position.components);
        float[] components = position.components;
        components[0] += 200.0F;
        components[1] += 50.0F;
        body.setWorldPositionXZ(position);
        ScriptArenaActor.runAction(this, "scene/shark/start");
        ScriptArenaActor.runAction(this, (String) ArrayUtil.pickRandom(SHARK_LOOP_ANIMATIONS));
        ScriptArenaActor.runAction(this, (String) ArrayUtil.pickRandom(SHARK_END_ANIMATIONS));
        runQueue();
    }
}
