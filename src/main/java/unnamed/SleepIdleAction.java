package unnamed;

import java.util.Arrays;

/**
 * The sleeping cat's idle picks (SleepScript.onThink, weighted 1 : 0.1 : 0.02). Kind 0, the usual
 * one, plays the plain sleep idle "lie/rest/sleep/idle_1" (SleepScript.idleAnimations holds idle_2
 * to idle_6 only, so idle_1 is the one played on its own); kind 1 plays one of those rarer idles at
 * random; kind 2, the rarest, wakes the cat: the script finishes, and onFinishQueued plays
 * "lie/rest/sleep/end". The tree shows no body for these kinds: these are the plainest reactions
 * the script's animation names imply.
 */
public final class SleepIdleAction implements NoArgAction {
    public final SleepScript script;
    public final int kind;

    public SleepIdleAction(SleepScript script, int kind) {
        this.script = script;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        SleepScript script = this.script;
        switch (this.kind) {
            case 0:
                ScriptArenaActor.runActionInstant(script, "lie/rest/sleep/idle_1");
                break;
            case 1: {
                String[] names = SleepScript.idleAnimations;
                String name = (String) ArrayUtil.pickOne(Arrays.copyOf(names, names.length));
                if (name != null) {
                    ScriptArenaActor.runActionInstant(script, name);
                }
                break;
            }
            default:
                script.finish();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
