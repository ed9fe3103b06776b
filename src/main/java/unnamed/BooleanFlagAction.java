/*
 * Sets a FlagHolder's enabled flag from a condition when invoked, and always returns the unit
 * value.
 */
package unnamed;

public final class BooleanFlagAction extends FunctionBase2 implements Callback2 {
    public final NoArgAction condition;
    public final boolean negate;

    public BooleanFlagAction(boolean negate, NoArgAction condition) {
        super(1);
        this.negate = negate;
        this.condition = condition;
    }

    @Override
    public final Object invoke(Object obj) {
        FlagHolder holder = (FlagHolder) obj;
        // Because of the short-circuit, a true negate means the condition is never invoked and
        // enabled becomes false; otherwise enabled takes the condition's Boolean result.
        boolean flag = !this.negate && ((Boolean) this.condition.invoke()).booleanValue();
        holder.enabled = flag;
        return UnitValue.INSTANCE;
    }
}
