/*
 * The contract a render backend must meet. Subclasses supply state queries, creating and updating
 * sessions, attaching, releasing and stopping per target, layout and shader creation, and
 * timeline, duration, flags and listener.
 */
package unnamed;

import java.util.Set;

public abstract class RenderBackend {
    public abstract kotlin.coroutines.CoroutineContext getStatus();

    public abstract boolean isPaused();

    public abstract void resume(ComposeTarget context);

    public abstract boolean isReady();

    public abstract boolean isLoaded();

    public abstract ObjectChunkArrays updateSession(ComposeTarget context, Togglable owner, ObjectChunkArrays dataSource);

    public abstract void attach(ComposeTarget context, BinaryFunction creationScope);

    public abstract void release(ComposeTarget context);

    public abstract boolean isActive();

    public abstract LayoutResult createLayout(LayoutRequest constraints);

    public abstract ObjectChunkArrays createSession(ComposeTarget context, Togglable navController, BinaryFunction backPress);

    public abstract CancelHandle createShader(Listener3 listener);

    public abstract long getDuration();

    public abstract void stop(ComposeTarget context);

    public abstract TimelineContext getTimeline();

    /**
     * reset, onDetach, onDraw and onPrepare do nothing unless overridden, so subclasses override
     * only the hooks they need.
     */
    public void reset() {
    }

    public void onDetach() {
    }

    public void onDraw(HostComposer canvas) {
    }

    public abstract void setFlags(Set set);

    public abstract void setListener(EventListener2 listener);

    /**
     * Returns the shared GameConstants.DEFAULT_STYLE map unless a subclass supplies its own.
     */
    public PersistentMap getInputSource() {
        return GameConstants.DEFAULT_STYLE;
    }

    public void onPrepare(HostComposer canvas) {
    }
}
