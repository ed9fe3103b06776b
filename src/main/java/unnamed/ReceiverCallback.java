/*
 * Function reference bound to a HalloweenWatcher receiver, with kind choosing which of its methods
 * an emitted value drives.
 */
package unnamed;

public final class ReceiverCallback extends ClassFunctionReference implements Callback2 {
    public final int kind;

    public ReceiverCallback(int classToken, Object receiverInstance, Class owningClass, String functionName,
    String functionSignature, int arity, int bindFlags) {
        super(classToken, arity, owningClass, receiverInstance, functionName, functionSignature);
        kind = bindFlags;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 ignores its Boolean and refreshes the tick subscription; kinds 1 and 3 pass the
        // value as a long to advanceTimer; kinds 2, 4 and any other recalculate the interval
        // unless the TimeState is suppressed. The getClass calls only force a NullPointerException
        // on a null argument or receiver. Every kind returns the Unit instance.
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            default: {
                TimeState timeState = (TimeState)value;
                timeState.getClass();
                HalloweenWatcher sunWatcher = (HalloweenWatcher)this.receiver;
                sunWatcher.getClass();
                if (!timeState.suppressed) {
                    sunWatcher.recalculateInterval();
                }
                break;
            }
            case 4: {
                TimeState timeState = (TimeState)value;
                timeState.getClass();
                HalloweenWatcher sunWatcher = (HalloweenWatcher)this.receiver;
                sunWatcher.getClass();
                if (!timeState.suppressed) {
                    sunWatcher.recalculateInterval();
                }
                break;
            }
            case 3: {
                // Any Number is accepted; a Double such as 1.9 becomes 1 through longValue.
                long time = ((Number)value).longValue();
                ((HalloweenWatcher)this.receiver).advanceTimer(time);
                break;
            }
            case 2: {
                TimeState timeState = (TimeState)value;
                timeState.getClass();
                HalloweenWatcher sunWatcher = (HalloweenWatcher)this.receiver;
                sunWatcher.getClass();
                if (!timeState.suppressed) {
                    sunWatcher.recalculateInterval();
                }
                break;
            }
            case 1: {
                long time = ((Number)value).longValue();
                ((HalloweenWatcher)this.receiver).advanceTimer(time);
                break;
            }
            case 0: {
                ((Boolean)value).booleanValue();
                ((HalloweenWatcher)this.receiver).updateTickSubscription();
            }
        }
        return unit;
    }
}
