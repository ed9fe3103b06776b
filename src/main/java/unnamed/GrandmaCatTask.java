/*
 * Runs a two-actor bow routine between a grandma and a cat. Both thinking methods raise the shared
 * counter, so counter/2 counts full rounds. Each picks the next action from that round and from
 * the dropped and catching flags that onTick rerolls. Round 0 starts, catching or reaching
 * maxCount ends with a follow-up handler, dropped plays a fall, and otherwise the default action
 * runs. Action names come from the actor's paired prefix, such as cat/bow/start for the actor
 * named grandma.
 */
package unnamed;

import java.util.Map;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandmaCatTask extends Behavior {
    public boolean dropped;
    public boolean catching;
    public final GrandmaCharacter owner;
    public final CatActor sprite;
    public final int maxCount;

    /**
     * Maps an actor name to the prefix of its actions: grandma gives cat/bow and cat gives
     * grandma/bow.
     */
    public static String getPairedName(ArenaActor source) {
        Map map = MapFactory.mapOf(new ObjectPair2("grandma", "cat/bow"), new ObjectPair2("cat", "grandma/bow"));
        String name = source.requireName();
        Object object = MapFactory.getValue(name, map);
        String pair = (String) object;
        return pair;
    }

    public GrandmaCatTask(GrandmaCharacter owner, CatActor sprite) {
        super(owner, sprite, DisplayMode.BOTH);
        this.owner = owner;
        this.sprite = sprite;

        // A random round count from nextInt(4, 10), fixed for this instance.
        this.maxCount = RandomGenerator.PROVIDER.nextInt(4, 10);
    }

    @Override
    public final void onInit() {
        String slot = "mouth_slot";
        String attachment = "";
        this.sprite.spineObject.setAttachment(slot, attachment);
    }

    @Override
    public final void thinkingA(ScriptArenaActor ve) {
        if (ve instanceof ExitEvent) {
            String owner = GrandmaCatTask.getPairedName((ArenaActor) ve.getActor());

            // For example, counter 0 becomes 1 on the first turn, so count is 0 and start runs;
            // the other actor's turn makes it 2 and count 1.
            this.setCounter(this.counter + 1);
            int count = this.counter / 2;

            if (count == 0) {
                ScriptArenaActor.runAction(ve, owner + "/start");
                return;
            }
            // catching takes priority over the maxCount end and the fall; a kind 5 handler is
            // queued after the catch action.
            if (this.catching) {
                ve.addAction(new CommandBarrier(), null);
                // Unlike thinkingB, this side plays its actions with runActionInstant after the
                // barrier.
                ScriptArenaActor.runActionInstant(ve, owner + "/catch");
                ve.submitCallback(new ArenaActionHandler(ve, 5));
                return;
            }
            if (count >= this.maxCount) {
                ve.addAction(new CommandBarrier(), null);
                ScriptArenaActor.runActionInstant(ve, owner + "/end");
                ve.submitCallback(new ArenaActionHandler(ve, 5));
                return;
            }
            if (this.dropped) {
                ve.addAction(new CommandBarrier(), null);
                ScriptArenaActor.runActionInstant(ve,
                        owner + "/" + (RandomGenerator.PROVIDER.nextDouble() < 0.5f ? "fall" : "fall_laugh"));
                return;
            }
            ve.addAction(new CommandBarrier(), null);
            ScriptArenaActor.runActionInstant(ve, owner + "/default");
            return;
        }
        // Any other script type fails the requirement.
        ErrorUtil.illegalArgument("Failed requirement.");
    }

    @Override
    public final void thinkingB(ScriptArenaActor ve) {
        if (ve instanceof CatBase) {
            String owner = GrandmaCatTask.getPairedName((ArenaActor) ve.getActor());
            this.setCounter(this.counter + 1);
            int count = this.counter / 2;

            if (count == 0) {
                ((CatBase) ve).goTo(CatPose.STAND);
                ScriptArenaActor.runAction(ve, owner + "/start");
                return;
            }
            if (this.catching) {
                ve.addAction(new CommandBarrier(), null);
                ScriptArenaActor.runAction(ve, owner + "/catch");
                // The catch here also queues a DispatchCallback with this task and a DogCommand
                // before the kind 5 handler.
                ve.submitCallback(new DispatchCallback(26, this, ve));
                ve.addAction(new DogCommand(), null);
                ve.submitCallback(new ArenaActionHandler(ve, 5));
                return;
            }
            if (count >= this.maxCount) {
                ve.addAction(new CommandBarrier(), null);
                ScriptArenaActor.runAction(ve, owner + "/end");
                ve.submitCallback(new ArenaActionHandler(ve, 5));
                return;
            }
            if (this.dropped) {
                ve.addAction(new CommandBarrier(), null);
                ScriptArenaActor.runAction(ve, owner + "/fall");
                return;
            }
            ve.addAction(new CommandBarrier(), null);
            ScriptArenaActor.runAction(ve, owner + "/default");
            return;
        }
        ErrorUtil.illegalArgument("Failed requirement.");
    }

    @Override
    public final void onTick() {
        int count = this.counter / 2;
        boolean flag = true;
        // After round 3, each call has a 10% chance to set catching, which nothing here resets;
        // that branch leaves dropped as it was, and otherwise dropped is rerolled with a 20%
        // chance.
        if (count > 3 && RandomGenerator.PROVIDER.nextDouble() < 0.1f) {
            this.catching = true;
            return;
        }
        if (!(RandomGenerator.PROVIDER.nextDouble() < 0.2f)) {
            flag = false;
        }
        this.dropped = flag;
    }
}
