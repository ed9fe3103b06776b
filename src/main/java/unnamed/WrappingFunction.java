/*
 * One-argument function that builds a new SheetController from a SheetState on each invoke,
 * passing along the flag, converter and callback captured at construction.
 */
package unnamed;

public final class WrappingFunction extends FunctionBase2 implements ScopeInitializer {
    public final boolean flag;
    public final UnitConverter context;
    public final ScopeInitializer callback;

    public WrappingFunction(boolean bl, UnitConverter context, ScopeInitializer callback) {
        super(1);
        this.flag = bl;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        // Any argument that is not a SheetState fails here with ClassCastException.
        SheetState state = (SheetState) object;
        UnitConverter context = this.context;
        ScopeInitializer callback = this.callback;
        boolean flag = this.flag;
        return new SheetController(flag, context, state, callback);
    }
}
