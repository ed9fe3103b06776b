/*
 * A deferred action that can mark a pending response as pending and then tells it the response is
 * done, returning Unit. Both kind values run identical steps.
 */
package unnamed;

public final class FlagAndRun implements NoArgAction {
    public final PendingResponse target;

    public final int kind;

    public final boolean flag;

    public FlagAndRun(boolean flag, PendingResponse target, int kind) {
        super();
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // isPending is set before onResponseDone runs, so that call already sees the flag.
                if (this.flag) {
                    this.target.isPending = true;
                }
                this.target.onResponseDone();
                return Unit.INSTANCE;
            default:
                if (this.flag) {
                    this.target.isPending = true;
                }
                this.target.onResponseDone();
                return Unit.INSTANCE;
        }
    }
}
