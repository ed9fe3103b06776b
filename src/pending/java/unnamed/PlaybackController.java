package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PlaybackController extends PlaybackBase {
    public Function3 onSeek;
    public boolean seekable;
    public Orientation cache;
    public HomeProviders scope;
    public Function3 onSelect;

    @Override
    public final boolean isSeekable() {
        return this.seekable;
    }

    /**
     * Runs the settle through the repository as user input and returns COROUTINE_SUSPENDED when
     * suspended; otherwise it returns Unit.
     */
    @Override
    public final Object settleSeek(kotlin.jvm.functions.Function2 target, kotlin.coroutines.Continuation continuation) {
        HomeProviders vm = this.scope;
        CoroutineTask onSettle = new CoroutineTask(target, this, null, 20);

        LandscapeItemRepository repo = (LandscapeItemRepository) vm.repository;
        OffsetSettleBlock wrapper = new OffsetSettleBlock(vm, onSettle, null);

        Object result = repo.settleOffset(
                ResultOr.UserInput,
                wrapper,
                continuation
        );

        UnitValue unit = UnitValue.INSTANCE;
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
            AppUtilsKt.launchCoroutine(getCoroutineScope(), null, new ScopedSuspendLambda(this, time, null), 1);
        }
    }

    @Override
    public final void onSelectItem(SelectionInfo info) {
        // Same gating as onSeekTo: only attached controllers with a non-default onSelect launch a
        // selection coroutine.
        if (this.attached && !AppUtilsKt.equalsNullSafe(this.onSelect, SeekDefaults.DEFAULT_SELECT)) {
            AppUtilsKt.launchCoroutine(getCoroutineScope(), null, new CoroutineTask(this, info, null, 21), 1);
        }
    }

    public PlaybackController(ScopeInitializer onDispatch, boolean debug, EventChannel platformServices, Orientation cache) {
        super(onDispatch, debug, platformServices, cache);
    }
}
