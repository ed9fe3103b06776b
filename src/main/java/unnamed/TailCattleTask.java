/*
 * Named action that, unless cancelled at start, plays a crouch idle animation picked at random
 * from choices.
 */
package unnamed;

import java.util.Arrays;

public class TailCattleTask extends AbstractNamedItem {
    public String[] choices;

    public TailCattleTask() {
        super("tail_cattle");
        this.interruptible = false;
    }

    @Override
    public void onStartRequest() {
        super.onStartRequest();
        if (this.cancelled) {
            finish();
            return;
        }
        String[] strArr = this.choices;
        if (strArr != null) {
            // choices must be set before the start request; a null array or a null pick throws an
            // illegal-state error. A copy of the array is handed to the random pick.
            Object randomChoice = ListUtils.randomElementOfVarargs(Arrays.copyOf(strArr, strArr.length));
            if (randomChoice != null) {
                submitAction(new CrouchIdleAnimation(2, (String) randomChoice), null);
                return;
            }
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }
}
