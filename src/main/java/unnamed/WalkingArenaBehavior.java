/*
 * An idle and start script for a walking actor that picks weighted random actions. onIdle builds a
 * weighted list of idle actions, runs the one picked, and may finish the script. onStartRequest
 * sometimes starts a walk to the right, runs one of two follow-up actions, and finishes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class WalkingArenaBehavior extends DogScript {
    public float idleCounter;

    @Override
    public final InputResult handleAction(String str) {
        return InputResult.PASS;
    }

    @Override
    public final InputResult handleEvent(LiteralMatcher literalMatcher) {
        return InputResult.PASS;
    }

    @Override
    public final void onIdle() {
        // Two idle actions are always offered with weights 0.7 and 0.5. Outside winter two more
        // are added with weights 0.5 and 0.2, giving four choices.
        ArrayList list = CollectionUtils2.arrayListOf(new ObjectPair2[]{
            new ObjectPair2(0.7f, new IdleActionLambda(this, 0)),
            new ObjectPair2(0.5f, new IdleActionLambda(this, 1))
        });
        if (!Checks.equalsNullSafe(getSeasonId(), "winter")) {
            CollectionUtils3.addAllArray(list, new ObjectPair2[]{
                new ObjectPair2(0.5f, new IdleActionLambda(this, 2)),
                new ObjectPair2(0.2f, new IdleActionLambda(this, 3))
            });
        }
        GradientBuilder builder = new GradientBuilder((ObjectPair2[]) list.toArray(new ObjectPair2[0]));
        ((NoArgAction) builder.pick()).invoke();
        // The script finishes when the random float falls below idleCounter, so raising
        // idleCounter makes finishing at least as likely.
        if (RandomGenerator.PROVIDER.nextFloat2() < this.idleCounter) {
            finish();
        }
    }

    @Override
    public final void onStartRequest() {
        // The walk starts only when the random float is below 0.5. One of two equally weighted
        // actions then runs, and the script finishes. Otherwise nothing happens.
        if (RandomGenerator.PROVIDER.nextFloat2() < 0.5f) {
            ScriptArenaActor.runActionInstant(this, "walk/start_right");
            ObjectPair2[] pairs = new ObjectPair2[]{
                new ObjectPair2(0.5f, new IdleActionLambda(this, 4)),
                new ObjectPair2(0.5f, new IdleActionLambda(this, 5))
            };
            ((NoArgAction) new GradientBuilder(Arrays.copyOf(pairs, 2)).pick()).invoke();
            finish();
        }
    }
}
