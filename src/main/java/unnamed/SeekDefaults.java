package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * The default drag-start and drag-stop callbacks of a draggable node (Compose's NoOpOnDragStarted
 * and NoOpOnDragStopped): suspend functions (scope, value, continuation) that do nothing and
 * finish at once. PlaybackController launches no coroutine while its callbacks are these.
 */
public final class SeekDefaults {
    public static final Function3<Object, Object, Object, Object> DEFAULT_SEEK = (scope, startedPosition, continuation) -> kotlin.Unit.INSTANCE;
    public static final Function3<Object, Object, Object, Object> DEFAULT_SELECT = (scope, velocity, continuation) -> kotlin.Unit.INSTANCE;

    private SeekDefaults() {
    }
}
