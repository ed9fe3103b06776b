/*
 * Creates and destroys EGL contexts for a GLSurfaceView on behalf of a renderer. createContext
 * tries one client version and, if EGL reports an error, tries again with a lower one.
 * destroyContext clears the renderer's context reference, releases the context if it is current,
 * and then destroys it. A concurrent set shared by both calls keeps any context from being torn
 * down twice.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import rs.core.MpLoggerKt;

public final class EglContextFactory implements GLSurfaceView.EGLContextFactory {
    /**
     * Holds every context that destroyContext has handled; entries are only ever added.
     */
    public final Set activeContexts;
    public final AndroidPixiRenderer owner;

    public EglContextFactory(AndroidPixiRenderer androidPixiRenderer) {
        this.owner = androidPixiRenderer;
        // Backed by a ConcurrentHashMap so the set can be read and updated safely from more than
        // one thread.
        this.activeContexts = Collections.newSetFromMap(new ConcurrentHashMap());
    }

    @Override // android.opengl.GLSurfaceView.EGLContextFactory
    public final EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
        MpLoggerKt.p("gl, ContextFactory.createContext()");
        // Ask for an ES 3 context first and fall back to ES 2 if that fails
        int[] attribList = {12440, 3, 12344};
        EGLContext context = EGL10.EGL_NO_CONTEXT;
        EGLContext created = egl.eglCreateContext(display, config, context, attribList);
        // If eglGetError returns anything other than 12288 after the first attempt, the result of
        // the second attempt replaces it.
        if (egl.eglGetError() != 12288) {
            created = egl.eglCreateContext(display, config, context, new int[]{12440, 2, 12344});
        }
        return created;
    }

    @Override // android.opengl.GLSurfaceView.EGLContextFactory
    public final void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        MpLoggerKt.p("gl, ContextFactory.destroyContext()");
        // Cleared before any check, so the renderer drops its context even when nothing is
        // destroyed.
        this.owner.glContext = null;
        // A null display or context, or the no-display value, skips all EGL calls.
        if (display != null && context != null && !display.equals(EGL10.EGL_NO_DISPLAY)) {
            EGLContext noContext = EGL10.EGL_NO_CONTEXT;
            // Each context is destroyed only once
            if (!context.equals(noContext) && this.activeContexts.add(context)) {
                try {
                    // A context that is still current is first unbound with no surfaces and no
                    // context, before it is destroyed.
                    if (AppUtilsKt.equalsNullSafe(egl.eglGetCurrentContext(), context)) {
                        EGLSurface noSurface = EGL10.EGL_NO_SURFACE;
                        egl.eglMakeCurrent(display, noSurface, noSurface, noContext);
                    }
                    // A failed destroy only logs the EGL error code and does not throw.
                    if (!egl.eglDestroyContext(display, context)) {
                        MpLoggerKt.p("eglDestroyContext failed: " + egl.eglGetError());
                    }
                } catch (Exception e) {
                    // Any exception from the EGL calls is reported and swallowed, so teardown goes
                    // on.
                    DebugLog.reportException(e);
                }
            }
        }
    }
}
