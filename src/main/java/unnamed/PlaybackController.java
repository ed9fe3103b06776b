package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PlaybackController extends PlaybackBase {
    public Function3 onSeek;
    public boolean seekable;
    public Orientation cache;
    public androidx.compose.foundation.gestures.DraggableState scope;
    public Function3 onSelect;

    @Override
    public final boolean isSeekable() {
        return this.seekable;
    }

    /**
     * Runs the drag through the draggable state as user input (the state's drag takes the
     * state's own DragScope; onSettle hands each delta to its dragBy) and returns
     * COROUTINE_SUSPENDED when suspended; otherwise it returns Unit.
     */
    @Override
    public final Object settleSeek(kotlin.jvm.functions.Function2 target, kotlin.coroutines.Continuation continuation) {
        androidx.compose.foundation.gestures.DraggableState vm = this.scope;
        CoroutineTask onSettle = new CoroutineTask(target, this, null, 20);

        Object result = vm.drag(
                androidx.compose.foundation.MutatePriority.UserInput,
                onSettle,
                continuation
        );

        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Any non-suspended result, including real values from settleOffset, is turned into Unit.
        if (result != suspended) {
            result = unit;
        }

        if (result == suspended) {
            return result;
        }
        return unit;
    }

    @Override
    public final void onSeekTo(long time) {
        // Seeks are dispatched only while attached and when onSeek is not the default no-op, which
        // avoids launching empty coroutines.
        if (this.attached && !AppUtilsKt.equalsNullSafe(this.onSeek, SeekDefaults.DEFAULT_SEEK)) {
            kotlinx.coroutines.BuildersKt.launch(getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScopedSuspendLambda(this, time, null));
        }
    }

    @Override
    public final void onSelectItem(SelectionInfo info) {
        // Same gating as onSeekTo: only attached controllers with a non-default onSelect launch a
        // selection coroutine.
        if (this.attached && !AppUtilsKt.equalsNullSafe(this.onSelect, SeekDefaults.DEFAULT_SELECT)) {
            kotlinx.coroutines.BuildersKt.launch(getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CoroutineTask(this, info, null, 21));
        }
    }

    public PlaybackController(ScopeInitializer onDispatch, boolean debug, EventChannel platformServices, Orientation cache) {
        super(onDispatch, debug, platformServices, cache);
    }

    /**
     * What takes the option picked in the controller's playback menu (an OptionSelector; the four
     * menu items select options 0 to 3, MultiCallback.onMenuItemClick). Set by the menu's owner.
     */
    public Object selector;
}
