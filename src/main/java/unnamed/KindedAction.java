/*
 * Callback that, when invoked, sends the unit value into its target with trySend and returns it;
 * the target must be a JobWrapper and the argument a PendingResponse, or the casts throw.
 */
package unnamed;

public final class KindedAction implements ScopeInitializer {
    public final int kind;
    public final AsyncResult target;

    public KindedAction(AsyncResult target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object rc) {
        int i = this.kind;
        UnitValue res = UnitValue.INSTANCE;
        JobWrapper result = (JobWrapper) this.target;
        PendingResponse it = (PendingResponse) rc;
        switch (i) {

            case 0:

                result.trySend(res);
                return res;
            default:

                result.trySend(res);
                return res;
        }
    }
}
