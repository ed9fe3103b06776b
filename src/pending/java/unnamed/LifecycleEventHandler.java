/*
 * Lifecycle event handler with two roles chosen by kind. Kind 0 passes the source and event,
 * together with its three objects, to CommonKt.b. Any other kind keeps a MenuProvider in a
 * MenuHostHelper's observer list in step with a target lifecycle state. The provider is added when
 * the lifecycle rises to that state, removed from the list when it falls back below it, and
 * removed through removeMenuProvider on ON_DESTROY; the add and the list removal each run the
 * helper's update runnable.
 */
package unnamed;

import com.vk.id.onetap.compose.button.CommonKt;
import com.vk.id.onetap.compose.button.OnFetchingProgress;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleEventHandler implements EventHandler8 {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public LifecycleEventHandler(Object owner, int kind, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void handle(DialogContent source, androidx.lifecycle.Lifecycle.Event event) {
        switch (this.kind) {
            case 0 -> {
                CommonKt.b((ValueHolder3) this.owner, (NpSource) this.first, (OnFetchingProgress) this.second, source, event);
            }

            default -> {
                androidx.core.view.MenuHostHelper registry = (androidx.core.view.MenuHostHelper) this.owner;
                Runnable r = registry.updateRunnable;
                CopyOnWriteArrayList list = registry.observers;
                LifecycleState state = (LifecycleState) this.first;
                androidx.core.view.MenuProvider observer = (androidx.core.view.MenuProvider) this.second;

                // Only ordinals 2, 3 and 4 map to events. For any other ordinal both lookups give
                // null, so only ON_DESTROY has an effect.
                int ordinal = state.ordinal();
                // event that brings the lifecycle up to the given state
                androidx.lifecycle.Lifecycle.Event upEvent = ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? null : androidx.lifecycle.Lifecycle.Event.ON_RESUME : androidx.lifecycle.Lifecycle.Event.ON_START
                        : androidx.lifecycle.Lifecycle.Event.ON_CREATE;

                // For ordinal 3, ON_START adds the provider and runs the update, ON_STOP removes
                // it from the list and runs the update, and ON_DESTROY goes to removeMenuProvider.
                if (event == upEvent) {
                    list.add(observer);
                    r.run();
                } else if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    registry.removeMenuProvider(observer);
                } else {
                    // event that takes the lifecycle down from the given state
                    androidx.lifecycle.Lifecycle.Event downEvent = null;
                    if (ordinal == 2) {
                        downEvent = androidx.lifecycle.Lifecycle.Event.ON_DESTROY;
                    } else if (ordinal == 3) {
                        downEvent = androidx.lifecycle.Lifecycle.Event.ON_STOP;
                    } else if (ordinal == 4) {
                        downEvent = androidx.lifecycle.Lifecycle.Event.ON_PAUSE;
                    }

                    if (event == downEvent) {
                        list.remove(observer);
                        r.run();
                    }
                }
            }
        }
    }
}
