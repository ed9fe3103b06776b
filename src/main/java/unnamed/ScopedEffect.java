package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The coroutine of a launched effect (Compose's LaunchedEffectImpl): started in the composition's
 * context when the effect is remembered, cancelled when it is forgotten or abandoned, and restarted
 * if it is remembered again.
 */
public final class ScopedEffect implements ObserverCallbacks {
    public final CoroutineScope scope;
    public final BinaryFunction task;
    public Job job;

    public ScopedEffect(CoroutineContext parentCoroutineContext, BinaryFunction task) {
        this.scope = CoroutineScopeKt.CoroutineScope(parentCoroutineContext);
        this.task = task;
    }

    @Override
    public final void onRemembered() {
        Job previous = this.job;
        if (previous != null) {
            previous.cancel(new java.util.concurrent.CancellationException("Old job was still running!"));
        }
        this.job = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) this.task);
    }

    @Override
    public final void onForgotten() {
        cancelJob();
    }

    @Override
    public final void onAbandoned() {
        cancelJob();
    }

    private void cancelJob() {
        Job current = this.job;
        if (current != null) {
            current.cancel(new java.util.concurrent.CancellationException("The coroutine scope left the composition"));
        }
        this.job = null;
    }
}
