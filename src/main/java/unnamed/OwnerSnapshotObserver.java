package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The owner's observer of the state that its layout nodes read while they measure, lay out and
 * draw (Compose's OwnerSnapshotObserver); changes are handed to onChangedExecutor to run.
 */
public final class OwnerSnapshotObserver {
    public final StateReadObserver observer;

    public OwnerSnapshotObserver(Function1<? super Function0<Unit>, Unit> onChangedExecutor) {
        this.observer = new StateReadObserver(onChangedExecutor);
    }
}
