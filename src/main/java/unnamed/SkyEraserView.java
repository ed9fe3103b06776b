/*
 * A GL surface view that owns an AndroidPixiRenderer named "skyeraser". The constructor asks for
 * an OpenGL ES 2 context, connects the renderer's surface signal to the view's event handler, and
 * installs the renderer with render mode 1, continuous redrawing. paused records whether the last
 * lifecycle call was onPause.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

public final class SkyEraserView extends GLSurfaceView {
    public boolean paused;
    public AndroidPixiRenderer renderer;
    public ActionDispatcher onSurfaceCreated = new ActionDispatcher(false);
    public final Initializer eventHandler = new Initializer(this, 16);

    public SkyEraserView(Context context) {
        super(context);
        // GLSurfaceView requires the client version to be set before setRenderer, so this line
        // comes first.
        setEGLContextClientVersion(2);
        AndroidPixiRenderer androidPixiRenderer = new AndroidPixiRenderer("skyeraser", this, new ProfileInstallerCallback(14));
        this.renderer = androidPixiRenderer;
        androidPixiRenderer.surfaceSignal.connect(this.eventHandler);
        setRenderer((GLSurfaceView.Renderer) this.renderer);
        setRenderMode(1);
    }

    public final ActionDispatcher getOnSurfaceCreated() {
        return this.onSurfaceCreated;
    }

    public final AndroidPixiRenderer getRenderer() {
        return this.renderer;
    }

    @Override
    public final void onPause() {
        this.paused = true;
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (this.paused) {
            this.paused = false;
        }
        super.onResume();
    }

    public final void setOnSurfaceCreated(ActionDispatcher actionDispatcher) {
        this.onSurfaceCreated = actionDispatcher;
    }

    /**
     * Replaces only the field; unlike the GLSurfaceView overload, it does not install the renderer
     * on the view.
     */
    public final void setRenderer(AndroidPixiRenderer androidPixiRenderer) {
        this.renderer = androidPixiRenderer;
    }

    public final void setSurfaceCreated(boolean z) {
    }
}
