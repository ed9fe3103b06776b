/*
 * Gives a cat a chill scenario that lets every action and event pass. When it starts it may hand a
 * standing cat a repeating dog behaviour. Each think runs one weighted chill action and may then
 * finish.
 */
package unnamed;

import java.util.ArrayList;

public final class CatChillScenario extends CatBase {
    public final float chillThreshold;
    public boolean chillEnabled;

    public CatChillScenario() {
        super("CatChill");
        // onThink finishes when a random draw falls below this. With 0.5, about half of the thinks
        // end the scenario.
        this.chillThreshold = 0.5F;
        // Gates the dog behaviour in onStartRequest. The other checks there are the cat's pose and
        // a random draw.
        this.chillEnabled = true;
    }

    @Override
    public final InputResult handleAction(String command) {
        return InputResult.PASS;
    }

    @Override
    public final InputResult handleEvent(LiteralMatcher event) {
        return InputResult.PASS;
    }

    @Override
    public final void onStartRequest() {
        // A standing cat gets a dog behaviour with a 0.8 repeat chance at a 50% chance.
        if (this.chillEnabled && ((CatActor)this.getActor()).pose == CatPose.STAND && RandomGenerator.PROVIDER.nextFloat2() < 0.5F) {
            DogBehavior behavior = new DogBehavior(1, false);
            behavior.repeatChance = 0.8F;
            this.submitBehavior(behavior, null);
        }

    }

    @Override
    public final void onThink() {
        // Both entries use this weight. When the second action is added, each action is picked
        // about half the time.
        Float weight = 0.5F;
        CatChillAction first = new CatChillAction(this, 0);
        // The list starts with action 0, so the pick always has at least one entry.
        ArrayList rules = CollectionUtils2.mutableListOf(new ObjectPair[]{new ObjectPair(weight, first)});
        ScriptArenaActor gaff = this;
        // A null season id is not equal to "winter", so it still adds the second action. Only a
        // "winter" season leaves action 0 as the sure pick.
        if (!AppUtilsKt.equalsNullSafe(gaff.getSeasonId(), "winter")) {
            CatChillAction second = new CatChillAction(this, 1);
            rules.add(new ObjectPair(weight, second));
        }

        // Picks one of the weighted actions at random and runs it
        NoArgAction action = (NoArgAction)(new GradientBuilder((ObjectPair[])rules.toArray(new ObjectPair[0])).pick());
        action.invoke();
        // The draw runs after the chosen action, so the action runs even on the think that
        // finishes the scenario.
        if (RandomGenerator.PROVIDER.nextFloat2() < this.chillThreshold) {
            this.finish();
        }

    }
}
