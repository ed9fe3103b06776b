package unnamed;

import android.opengl.GLSurfaceView;

import java.util.ArrayList;

/**
 * Nothing runs directly; each request is wrapped and posted with queueEvent, so it executes on the
 * GL thread.
 */
public final class GlSurfaceEventQueue extends GlThreadController {

    public final GLSurfaceView surfaceView;

    public final ArrayList pendingEvents;
    /**
     * Set once a queued task has thrown; later tasks then run even on a dead thread.
     */
    public boolean failed;

    public GlSurfaceEventQueue(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.pendingEvents = new ArrayList();
    }

    @Override
    public final void enqueue(NoArgAction task) {
        DispatchingThunk dispatchingThunk = new DispatchingThunk(17, this, task);
        TaskRunner taskRunner = new TaskRunner(dispatchingThunk ,19);
        this.surfaceView.queueEvent(taskRunner);
    }

    @Override
    public final void dispatchEvent(final Task2 callback) {
        DispatchingThunk dispatchingThunk = new DispatchingThunk(16, this, callback);
        TaskRunner taskRunner = new TaskRunner(dispatchingThunk, 18);
        this.surfaceView.queueEvent(taskRunner);
    }

    /** The GL thread draws the surface's frames: a frame is asked of the surface. */
    @Override
    public final void requestFrame() {
        this.surfaceView.requestRender();
    }
}
