/*
 * Builds and holds a flock of chicken actors for a VillageArena: one rooster plus a random number
 * of chickens, each added to the landscape's container as soon as it is created. loadSpine gathers
 * every actor's spine load into one CompositeTask. forEachChicken passes each actor's script to a
 * callback as a ChickenBehavior.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

import java.util.ArrayList;
import java.util.List;

public final class FlockManager {
    public boolean roosterCrowed;

    public final ArrayList chickens;

    public boolean roosterFlag;

    public final RsTimer timer;

    public final CircleArena rooster;

    public final List animalIds;


    public final VillageArena landscape;
    /** Set while the flock is out (VillageArena launches and recalls it). */
    public boolean launched;
    /** Set once VillageArena has disposed the flock. */
    public boolean disposed;

    public FlockManager(final VillageArena landscape) {
        this.landscape = landscape;
        this.timer = new RsTimer(600000L, 0);

        RandomSource2 randomSource2 = RandomSource2.PROVIDER;
        // Number of plain chickens added after the rooster, taken from nextIntRange(3, 5).
        final int count = randomSource2.nextIntRange(3, 5);

        this.animalIds = ArrayExtensions.toList(new Integer[]{25, 34, 5});
        this.chickens = new ArrayList();

        // The rooster is created first, so it is always at index 0 of chickens.
        final CircleArena rooster = this.createChicken("rooster");
        this.rooster = rooster;
        this.chickens.add(rooster);

        for (int i = 0; i < count; i++) {
            this.chickens.add(this.createChicken("chicken"));
        }
    }

    public final CircleArena createChicken(final String itemId) {
        VillageArena landscape;
        final CircleArena chicken = new CircleArena(landscape = this.landscape);
        LandscapeContext context = chicken.landscapeView.getContext();
        chicken.setName("chicken");
        chicken.spineDir = "chicken";
        chicken.atlasName = "chicken";
        chicken.skeletonFiles = new String[]{"chicken.skel"};
        chicken.defaultAnimation = "walk";
        chicken.setDirection(1);
        chicken.setScale(0.1f);
        chicken.setInteractive(false);
        chicken.walkSpeed = 1.0f;
        chicken.minDistance = 40.0f;
        chicken.maxDistance = 300.0f;
        chicken.runSpeed = 1.0f;
        chicken.setAnimationSpeed(1.0f);
        chicken.turnSpeed = 1.0f;
        // Overrides the chicken.skel set above so the skeleton file follows itemId, for example
        // rooster.skel for the rooster; the name, directory and atlas stay chicken.
        chicken.skeletonFiles = new String[]{itemId.concat(".skel")};
        chicken.isRooster = itemId.equals("rooster");
        // The actor is added to the landscape container when it is created, before its spine is
        // loaded.
        landscape.getContainer().addChild(chicken);

        return chicken;
    }

    public final CompositeTask loadSpine(Callback2 callback) {
        CompositeTask group = new CompositeTask();
        ArrayList chickens = this.chickens;
        int size = chickens.size();
        for (int i = 0; i < size; i++) {
            // Each actor's loadSpine result, started with the shared callback, goes to addOrNot on
            // the one group.
            group.addOrNot(((ArenaActor) chickens.get(i)).loadSpine(callback));
        }
        return group;
    }

    public final void forEachChicken(Callback2 cp) {
        ArrayList chickens = this.chickens;
        int size = chickens.size();
        int i = 0;
        while (i < size) {
            Object obj = chickens.get(i);
            i++;
            // The cast throws ClassCastException if an actor's script is not a ChickenBehavior.
            Script script = ((ArenaActor) obj).getScript();
            cp.invoke((ChickenBehavior) script);
        }
    }
}
