package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import java.util.IdentityHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Records the snapshot state that a block reads for a scope and tells the scope's callback when one
 * of those values changes (Compose's SnapshotStateObserver, which does the work; this takes the
 * tree's function types).
 */
public final class StateReadObserver {
    public final SnapshotStateObserver observer;
    /** One served callback per tree callback, so a callback keeps its own set of observed scopes. */
    private final Map<ScopeInitializer, Function1<Object, Unit>> callbacks = new IdentityHashMap<>();

    public StateReadObserver(Function1<? super Function0<Unit>, Unit> onChangedExecutor) {
        this.observer = new SnapshotStateObserver(onChangedExecutor);
    }

    /** Runs block, observing its reads for scope; a later change of one calls onValueChanged(scope). */
    public final void observeReads(Object scope, ScopeInitializer onValueChanged, NoArgAction block) {
        Function1<Object, Unit> callback;
        synchronized (this.callbacks) {
            callback = this.callbacks.get(onValueChanged);
            if (callback == null) {
                callback = changed -> {
                    onValueChanged.invoke(changed);
                    return Unit.INSTANCE;
                };
                this.callbacks.put(onValueChanged, callback);
            }
        }
        this.observer.observeReads(scope, callback, () -> {
            block.invoke();
            return Unit.INSTANCE;
        });
    }
}
