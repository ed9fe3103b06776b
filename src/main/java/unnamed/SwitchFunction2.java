/*
 * A two-argument function whose behavior is chosen by kind, so several small operations share one
 * class. Each case casts its arguments to the types it needs. Kinds 4 through 6 act as fold steps
 * over coroutine context elements and pick out AbstractTransitionListener entries.
 */
package unnamed;

import android.os.Trace;
import kotlin.coroutines.CoroutineContext;

public final class SwitchFunction2 implements BinaryFunction {
    public final int kind;

    public SwitchFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Integer num = null;
        switch (i) {
            case 0:
                ScriptState scope = (ScriptState) obj;
                ValueEntry entry = (ValueEntry) obj2;
                return CollectionUtils2.listOfTwo(RuleTable.resolveOrFalse(new IndexValue(entry.index), IndexValue.SAVER, scope), entry.extra);
            case 1:
                return ((IndexValue) obj2).index;
            case 2:
                String step = (String) obj;
                float floatValue = ((Float) obj2).floatValue();
                step.getClass();
                // The hash code selects a candidate, and equals confirms it; unknown steps give
                // NaN. Example: "fitness/wheel/wheel_finish" with 0.5 gives 2.2, and with 0.7
                // gives 0.0.
                switch (step.hashCode()) {
                    case -1742595741:
                        return step.equals("fitness/wheel/wheel_start") ? 0.55f : Float.NaN;
                    case -1580546381:
                        return step.equals("fitness/wheel/wheel_idle") ? 2.2f : Float.NaN;
                    case 1432147890:
                        return step.equals("fitness/wheel/wheel_finish") ? floatValue < 0.6f ? 2.2f : 0.0f : Float.NaN;
                    default:
                        return Float.NaN;
                }
            case 3:
                return ((SmoothingFilter) obj2).baseRate.getValue();
            case 4:
                CoroutineContext.Element coroutineContext = (CoroutineContext.Element) obj2;
                if (coroutineContext instanceof AbstractTransitionListener) {
                    if (obj instanceof Integer) {
                        num = (Integer) obj;
                    }
                    // A non-Integer accumulator counts as 1. Starting from 0, the first listener
                    // becomes the accumulator itself, and each later listener moves the count on
                    // by one from 2: two listeners give 2. Other elements leave the accumulator
                    // unchanged.
                    int intValue = num != null ? num : 1;
                    obj = intValue == 0 ? coroutineContext : Integer.valueOf(intValue + 1);
                }
                return obj;
            case 5:
                // Keeps the element only if it is a listener; otherwise gives null.
                return obj2 instanceof AbstractTransitionListener ? (AbstractTransitionListener) obj2 : null;
            default:
                // Each listener is stored at slot count in slots, with UnitValue in the matching
                // items slot, and then count grows by one; both arrays must already have room.
                ItemBuffer itemBuffer = (ItemBuffer) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                if (element instanceof AbstractTransitionListener) {
                    AbstractTransitionListener completion = (AbstractTransitionListener) element;
                    CoroutineContext uCont = itemBuffer.owner;
                    Trace.beginSection(null);
                    Object[] objArr = itemBuffer.items;
                    int i2 = itemBuffer.count;
                    objArr[i2] = UnitValue.INSTANCE;
                    AbstractTransitionListener[] abstractTransitionListenerArr = itemBuffer.slots;
                    itemBuffer.count = i2 + 1;
                    abstractTransitionListenerArr[i2] = completion;
                }
                return itemBuffer;
        }
    }
}
