/*
 * A continuation frame for a suspending call on SuspendOwner. Its fields keep locals alive across
 * suspension points. Resuming stores the result, sets the sign bit of stateFlags and re-enters
 * owner.execute with this frame.
 */
package unnamed;

import java.io.Serializable;

public final class CoroutineState2 extends ContinuationImpl2 {
    public final SuspendOwner owner;
    public Object savedResult;

    public int stateFlags;

    public ValueHolder3 mutex;

    public Object key;

    public Serializable savedState;

    public boolean skippedUpgrade;

    public int sequence;

    public Object result;

    public CoroutineState2(SuspendOwner owner, ContinuationImpl2 continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.savedResult = value;
        // The sign bit marks the frame as resumed, so execute can tell a resumption apart from a
        // fresh call made with this frame.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.execute(false, this);
    }
}
