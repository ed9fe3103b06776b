/*
 * Calls select on a StateValue with the stored argument; every mode makes the same call.
 */
package unnamed;

public final class SwitchedInvoker extends FunctionBase2 implements ScopeInitializer {
    public final int mode;
    public final int argument;

    public SwitchedInvoker(int i, int i2) {
        super(1);
        // The constructor takes the argument first and the mode second, so SwitchedInvoker(5, 0)
        // selects 5.
        this.mode = i2;
        this.argument = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        int i2 = this.argument;
        switch (i) {
            case 0:
                return ((StateValue) obj).select(i2);
            case 1:
                return ((StateValue) obj).select(i2);
            default:
                return ((StateValue) obj).select(i2);
        }
    }
}
