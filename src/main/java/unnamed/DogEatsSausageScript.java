/*
 * Runs a two-actor scripted scene in which thinkingA, for a controller script, and thinkingB, for
 * a dog script, take turns through the parity of the shared counter, each adding one to it. A turn
 * opens with a whistle (A) or a walk-away and sit (B) when counter/2 is 0 after the increment;
 * later turns play an eating sequence whose ending follows state. onTick redraws state as a 50/50
 * GOOD_BOY or BAD_BOY once counter/2 is positive, and GOOD_BOY adds petting and sets ready, after
 * which both sides also append the intro sequence.
 */
package unnamed;

import java.util.Map;

import rs.core.MpLoggerKt;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class DogEatsSausageScript extends DogEatingAnimal {
    /**
     * Starts as IDLE and is only changed by onTick; addEatSequence picks its animation branch from
     * this value's ordinal.
     */
    public SausageState state;

    public DogEatsSausageScript(Player activeController, DogPart part) {
        super("dog_eats_sausage", activeController, part, part.getLevelId());
        this.state = SausageState.IDLE;
        Vector2 stickPosition = DogStickPlay.STICK_POSITION;
        this.scale = 120.0f;
    }

    @Override
    public final void onBind() {
    }

    @Override
    public final void onTick() {
        // Integer division: counters 0 and 1 give 0, so no draw happens until the counter reaches
        // 2.
        if (this.counter / 2 <= 0)
            return;
        // Redrawn on every qualifying tick, so the outcome can flip between turns; ready is only
        // ever set to true here, never cleared.
        this.state = RandomSource2.PROVIDER.nextFloat2() < 0.5f
                ? SausageState.GOOD_BOY : SausageState.BAD_BOY;
        if (state == SausageState.GOOD_BOY)
            ready = true;
    }

    @Override
    public final void thinkingA(ScriptArenaActor script) {
        if (!(script instanceof ControllerScript)) {
            ThrowHelpers.throwIllegalArgument("Failed requirement.");
            return;
        }
        // Acts only on odd counters and leaves the counter even, so the next acting call is
        // thinkingB; e.g. counter 1 becomes 2, counter/2 is 1, and the eat branch runs.
        if (this.counter % 2 != 0) {
            setCounter(this.counter + 1);
            if ((this.counter / 2) == 0) {
                DogEatingAnimal.addWhistleSequence(script);
            } else {
                addEatSequence(script);
                // The barrier makes the petting animation wait for the queued eat actions before
                // it runs.
                if (state == SausageState.GOOD_BOY) {
                    script.submitAction(new CommandBarrier(), null);
                    ScriptArenaActor.runActionInstant(script, "dog/stick_play/pet_1");
                }
                if (ready) {
                    DogEatingAnimal.addIntroSequence(script);
                }
            }
        }
    }

    @Override
    public final void thinkingB(ScriptArenaActor script) {
        if (!(script instanceof DogScript)) {
            MpLoggerKt.severe("not ScriptDog, s=" + script);
            ThrowHelpers.throwIllegalArgument("kotlin.Unit");
            return;
        }
        // Acts only on even counters and leaves the counter odd; e.g. 0 becomes 1, rep is 0, and
        // the dog walks away and sits, while 2 becomes 3, rep is 1, and the eat branch runs.
        if (this.counter % 2 == 0) {
            setCounter(this.counter + 1);
            int rep = this.counter / 2;
            if (rep == 0) {
                DogScript dog = (DogScript) script;
                addWalkAway(dog);
                dog.goTo(CatPose.SIT);
            } else {
                // Callbacks with codes 0 and 1 are queued so they run at this point in the dog's
                // action queue, before and after the eating poses.
                script.submitCallback(new DogEatCallback(this, 0));
                DogScript dog2 = (DogScript) script;
                dog2.goTo(CatPose.SIT);
                addEatSequence(script);
                if (state == SausageState.GOOD_BOY) {
                    script.submitCallback(new DogEatCallback(this, 1));
                    dog2.goTo(CatPose.STAND);
                    script.submitAction(new CommandBarrier(), null);
                    ScriptArenaActor.runAction(script, "human/pet/pet_1");
                }
                if (ready) {
                    DogEatingAnimal.addIntroSequence(script);
                }
            }
        }
    }

    public final void addEatSequence(ScriptArenaActor script) {
        // Maps the actor's name to an animation prefix, "grandpa" to "dog/sugar" and "dog" to
        // "grandpa/sugar"; a name missing from the map goes to getValue unchecked.
        Map animations = MapFactory.mapOf(new ObjectPair2("grandpa", "dog/sugar"), new ObjectPair2("dog", "grandpa/sugar"));
        ArenaActor actor = (ArenaActor) script.getActor();
        String baseName = actor.requireName();
        String animPrefix = (String) MapFactory.getValue(baseName, animations);
        // Ordinal 0 plays nothing, 1 plays start, wait and good_eat, and 2 adds bad_eat and
        // ded_angry; each played branch first waits on a barrier for earlier actions.
        switch (state.ordinal()) {
            case 0:
                break;
            case 1:
                script.submitAction(new CommandBarrier(), null);
                ScriptArenaActor.runActionInstant(script, animPrefix + "/start");
                ScriptArenaActor.runActionInstant(script, animPrefix + "/wait");
                ScriptArenaActor.runActionInstant(script, animPrefix + "/good_eat");
                break;
            case 2:
                script.submitAction(new CommandBarrier(), null);
                ScriptArenaActor.runActionInstant(script, animPrefix + "/start");
                ScriptArenaActor.runActionInstant(script, animPrefix + "/wait");
                ScriptArenaActor.runActionInstant(script, animPrefix + "/bad_eat");
                ScriptArenaActor.runActionInstant(script, animPrefix + "/ded_angry");
                break;
            default:
                ThrowHelpers.throwNoWhenBranch();
                break;
        }
    }
}
