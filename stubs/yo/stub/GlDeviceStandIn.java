// Stand-in for the GL device under Robolectric, registered for every run (src/test/resources/
// robolectric.properties, "shadows"). Robolectric gives GLSurfaceView no surface and no EGL, so
// its GL thread waits for ever and GLES calls answer 0 or null. This shadow of GLSurfaceView does
// for the renderer what Android's GLSurfaceView does and no more: a GL thread that calls
// onSurfaceCreated once it has a surface (a new context: first, after a pause that drops the
// context, or on a new thread after a detach), onSurfaceChanged with the surface's size, and
// onDrawFrame in the view's render mode (continuously, or on requestRender); it runs queueEvent's
// events on that thread, pauses and resumes with onPause and onResume, and ends on detach. The
// surface is what the holder's callbacks give: a wallpaper engine calls them itself; a view in a
// window gets them here, as its SurfaceView would, once it is laid out with a size (and loses it
// on detach). The nested Gles20 and Gles30 answer what the engine asks of GLES before it goes on:
// the version, renderer and extension strings (ES 2.0, no extensions), the maximum texture size,
// names from glGen* and glCreate* that glIs* then knows, compile and link status OK, and a
// complete framebuffer. It draws nothing and computes no picture.
package yo.stub;

import android.graphics.PixelFormat;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

import rs.lib.android.RsAndroidNative;

@Implements(GLSurfaceView.class)
public class GlDeviceStandIn extends ShadowSurfaceView {
    /** The GL threads that run, so that a test's end stops them. */
    private static final Set<GlDeviceStandIn> running = new HashSet<>();
    /** What the renderer gets for GL10: a GL that draws nothing. */
    private static final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[]{GL10.class}, (proxy, method, args) -> {
        Class<?> type = method.getReturnType();
        return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : type == float.class ? Float.valueOf(0) : null;
    });
    private static final EGLConfig config = new EGLConfig() {
    };

    @RealObject
    private GLSurfaceView view;
    private GLSurfaceView.Renderer renderer;
    private Thread thread;
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private boolean requestRender = true;
    private boolean paused;
    private boolean pausedOnThread;
    private boolean hasContext;
    private boolean hasSurface;
    private boolean sizeChanged;
    private boolean exit;
    private boolean detached;
    private int width;
    private int height;
    private final ArrayList<Runnable> events = new ArrayList<>();
    private final ArrayList<Runnable> afterFrame = new ArrayList<>();
    /** The size that this view's surface was given, as its SurfaceView would (a view in a window). */
    private int surfaceWidth;
    private int surfaceHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        if (this.renderer != null) {
            throw new IllegalStateException("setRenderer has already been called for this instance.");
        }
        this.renderer = renderer;
        start();
    }

    @Implementation
    protected synchronized void setRenderMode(int renderMode) {
        if (renderMode < GLSurfaceView.RENDERMODE_WHEN_DIRTY || renderMode > GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
            throw new IllegalArgumentException("renderMode");
        }
        this.renderMode = renderMode;
        notifyAll();
    }

    @Implementation
    protected synchronized int getRenderMode() {
        return this.renderMode;
    }

    @Implementation
    protected synchronized void requestRender() {
        this.requestRender = true;
        notifyAll();
    }

    @Implementation
    protected synchronized void queueEvent(Runnable event) {
        if (event == null) {
            throw new IllegalArgumentException("r must not be null");
        }
        this.events.add(event);
        notifyAll();
    }

    @Implementation
    protected synchronized void surfaceCreated(SurfaceHolder holder) {
        this.hasSurface = true;
        notifyAll();
    }

    @Implementation
    protected synchronized void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.width = width;
        this.height = height;
        this.sizeChanged = true;
        this.requestRender = true;
        notifyAll();
    }

    @Implementation
    protected synchronized void surfaceDestroyed(SurfaceHolder holder) {
        this.hasSurface = false;
        notifyAll();
    }

    @Implementation
    protected void surfaceRedrawNeeded(SurfaceHolder holder) {
        requestRender();
    }

    @Implementation
    protected synchronized void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
        this.afterFrame.add(finishDrawing);
        requestRender();
    }

    /** Waits until the GL thread has stopped drawing (as GLSurfaceView.onPause does). */
    @Implementation
    protected synchronized void onPause() {
        this.paused = true;
        notifyAll();
        while (this.thread != null && this.thread != Thread.currentThread() && this.thread.isAlive() && !this.pausedOnThread) {
            waitHere();
        }
    }

    @Implementation
    protected synchronized void onResume() {
        this.paused = false;
        this.requestRender = true;
        notifyAll();
    }

    @Implementation
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.detached && this.renderer != null) {
            start();
        }
        this.detached = false;
        this.layoutListener = this::giveSurface;
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    @Implementation
    protected void onDetachedFromWindow() {
        if (this.layoutListener != null) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            this.layoutListener = null;
            if (this.surfaceWidth > 0) {
                this.surfaceWidth = this.surfaceHeight = 0;
                for (SurfaceHolder.Callback callback : getFakeSurfaceHolder().getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
                    callback.surfaceDestroyed(getFakeSurfaceHolder());
                }
            }
        }
        stopAndWait();
        this.detached = true;
        Shadow.directlyOn(this.view, SurfaceView.class, "onDetachedFromWindow");
    }

    /** The view's surface, as SurfaceView makes it once the view is laid out in its window. */
    private void giveSurface() {
        int width = this.view.getWidth();
        int height = this.view.getHeight();
        if (width <= 0 || height <= 0 || (width == this.surfaceWidth && height == this.surfaceHeight)) {
            return;
        }
        boolean created = this.surfaceWidth > 0;
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        FakeSurfaceHolder holder = getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            if (!created) {
                callback.surfaceCreated(holder);
            }
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
        }
    }

    private synchronized void start() {
        this.exit = false;
        this.hasContext = false;
        this.sizeChanged = true;
        this.requestRender = true;
        Thread thread = new Thread(this::run);
        thread.setName("GLThread " + thread.getId());
        this.thread = thread;
        synchronized (running) {
            running.add(this);
        }
        thread.start();
    }

    /** Ends the GL thread and waits for it (GLSurfaceView's requestExitAndWait). */
    private void stopAndWait() {
        Thread thread;
        synchronized (this) {
            thread = this.thread;
            this.exit = true;
            notifyAll();
        }
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(10000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        synchronized (running) {
            running.remove(this);
        }
    }

    private void waitHere() {
        try {
            wait(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            this.exit = true;
        }
    }

    private void run() {
        while (true) {
            Runnable event = null;
            boolean create = false;
            boolean change = false;
            int width;
            int height;
            ArrayList<Runnable> finished;
            synchronized (this) {
                while (true) {
                    if (this.exit || this.thread != Thread.currentThread()) {
                        this.hasContext = false;
                        notifyAll();
                        return;
                    }
                    if (!this.events.isEmpty()) {
                        event = this.events.remove(0);
                        break;
                    }
                    if (this.pausedOnThread != this.paused) {
                        this.pausedOnThread = this.paused;
                        if (this.paused && !this.view.getPreserveEGLContextOnPause()) {
                            this.hasContext = false;
                        }
                        notifyAll();
                    }
                    if (!this.paused && this.hasSurface && this.width > 0 && this.height > 0
                            && (!this.hasContext || this.sizeChanged || this.requestRender || this.renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY)) {
                        if (!this.hasContext) {
                            this.hasContext = true;
                            create = true;
                            this.sizeChanged = true;
                        }
                        change = this.sizeChanged;
                        this.sizeChanged = false;
                        this.requestRender = false;
                        break;
                    }
                    waitHere();
                }
                width = this.width;
                height = this.height;
                finished = new ArrayList<>(this.afterFrame);
                this.afterFrame.clear();
            }
            if (event != null) {
                event.run();
                continue;
            }
            if (create) {
                this.renderer.onSurfaceCreated(gl, config);
            }
            if (change) {
                this.renderer.onSurfaceChanged(gl, width, height);
            }
            this.renderer.onDrawFrame(gl);
            for (Runnable runnable : finished) {
                runnable.run();
            }
            if (this.renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
                // A display's refresh: about 60 frames a second.
                try {
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    @Resetter
    public static void reset() {
        GlDeviceStandIn[] views;
        synchronized (running) {
            views = running.toArray(new GlDeviceStandIn[0]);
        }
        for (GlDeviceStandIn view : views) {
            view.stopAndWait();
        }
        Gles20.names.clear();
        Gles20.next = 0;
    }

    /** GLES 2.0 as the engine asks it before it goes on (see the top). */
    @Implements(GLES20.class)
    public static class Gles20 {
        /** The names that glGen* and glCreate* gave and glDelete* has not taken back, by kind. */
        static final HashMap<String, Set<Integer>> names = new HashMap<>();
        static int next;

        static synchronized void generate(String kind, int n, int[] ids, int offset) {
            for (int i = 0; i < n; i++) {
                ids[offset + i] = generate(kind);
            }
        }

        static synchronized int generate(String kind) {
            int id = ++next;
            names.computeIfAbsent(kind, k -> new HashSet<>()).add(id);
            return id;
        }

        static synchronized void delete(String kind, int n, int[] ids, int offset) {
            for (int i = 0; i < n; i++) {
                delete(kind, ids[offset + i]);
            }
        }

        static synchronized void delete(String kind, int id) {
            names.computeIfAbsent(kind, k -> new HashSet<>()).remove(id);
        }

        static synchronized boolean is(String kind, int id) {
            return names.computeIfAbsent(kind, k -> new HashSet<>()).contains(id);
        }

        @Implementation
        protected static String glGetString(int name) {
            switch (name) {
                case GLES20.GL_VENDOR:
                    return "Stand-in";
                case GLES20.GL_RENDERER:
                    return "Stand-in GL device";
                case GLES20.GL_VERSION:
                    return "OpenGL ES 2.0 stand-in";
                case GLES20.GL_SHADING_LANGUAGE_VERSION:
                    return "OpenGL ES GLSL ES 1.00";
                case GLES20.GL_EXTENSIONS:
                    return "";
                default:
                    return null;
            }
        }

        @Implementation
        protected static void glGetIntegerv(int name, int[] params, int offset) {
            if (name == GLES20.GL_MAX_TEXTURE_SIZE) {
                params[offset] = 4096;
            }
        }

        @Implementation
        protected static void glGenTextures(int n, int[] textures, int offset) {
            generate("texture", n, textures, offset);
        }

        @Implementation
        protected static void glDeleteTextures(int n, int[] textures, int offset) {
            delete("texture", n, textures, offset);
        }

        @Implementation
        protected static boolean glIsTexture(int texture) {
            return is("texture", texture);
        }

        @Implementation
        protected static void glGenBuffers(int n, int[] buffers, int offset) {
            generate("buffer", n, buffers, offset);
        }

        @Implementation
        protected static void glDeleteBuffers(int n, int[] buffers, int offset) {
            delete("buffer", n, buffers, offset);
        }

        @Implementation
        protected static boolean glIsBuffer(int buffer) {
            return is("buffer", buffer);
        }

        @Implementation
        protected static void glGenFramebuffers(int n, int[] framebuffers, int offset) {
            generate("framebuffer", n, framebuffers, offset);
        }

        @Implementation
        protected static void glDeleteFramebuffers(int n, int[] framebuffers, int offset) {
            delete("framebuffer", n, framebuffers, offset);
        }

        @Implementation
        protected static boolean glIsFramebuffer(int framebuffer) {
            return is("framebuffer", framebuffer);
        }

        @Implementation
        protected static void glGenRenderbuffers(int n, int[] renderbuffers, int offset) {
            generate("renderbuffer", n, renderbuffers, offset);
        }

        @Implementation
        protected static void glDeleteRenderbuffers(int n, int[] renderbuffers, int offset) {
            delete("renderbuffer", n, renderbuffers, offset);
        }

        @Implementation
        protected static int glCheckFramebufferStatus(int target) {
            return GLES20.GL_FRAMEBUFFER_COMPLETE;
        }

        @Implementation
        protected static int glCreateShader(int type) {
            return type == GLES20.GL_VERTEX_SHADER || type == GLES20.GL_FRAGMENT_SHADER ? generate("shader") : 0;
        }

        @Implementation
        protected static void glDeleteShader(int shader) {
            delete("shader", shader);
        }

        @Implementation
        protected static int glCreateProgram() {
            return generate("program");
        }

        @Implementation
        protected static void glDeleteProgram(int program) {
            delete("program", program);
        }

        @Implementation
        protected static void glGetShaderiv(int shader, int name, int[] params, int offset) {
            if (name == GLES20.GL_COMPILE_STATUS) {
                params[offset] = is("shader", shader) ? GLES20.GL_TRUE : GLES20.GL_FALSE;
            }
        }

        @Implementation
        protected static void glGetProgramiv(int program, int name, int[] params, int offset) {
            if (name == GLES20.GL_LINK_STATUS) {
                params[offset] = is("program", program) ? GLES20.GL_TRUE : GLES20.GL_FALSE;
            }
        }

        // The calls that hand the device pixels or vertices take them and keep nothing (the
        // device's library would read the buffer natively).
        @Implementation
        protected static void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, java.nio.Buffer pixels) {
        }

        @Implementation
        protected static void glTexSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, java.nio.Buffer pixels) {
        }

        @Implementation
        protected static void glBufferData(int target, int size, java.nio.Buffer data, int usage) {
        }

        /** Reads back no picture: the pixels stay as they were. */
        @Implementation
        protected static void glReadPixels(int x, int y, int width, int height, int format, int type, java.nio.Buffer pixels) {
        }

        @Implementation
        protected static String glGetShaderInfoLog(int shader) {
            return "";
        }

        @Implementation
        protected static String glGetProgramInfoLog(int program) {
            return "";
        }
    }

    /**
     * The engine's own native bridge to GL (rs.lib.android.RsAndroidNative, a library of the app
     * that is not here): the vertex and index data that it hands to the bound buffer are taken
     * and kept nowhere, as glBufferData above.
     */
    @Implements(RsAndroidNative.class)
    public static class NativeGl {
        @Implementation
        protected void glBufferDataF(int target, long position, float[] floats, int usage) {
        }

        @Implementation
        protected void glBufferDataS(int target, long position, short[] shorts, int usage) {
        }
    }

    /** The vertex arrays of GLES 3.0 that the engine names. */
    @Implements(GLES30.class)
    public static class Gles30 {
        @Implementation
        protected static void glGenVertexArrays(int n, int[] arrays, int offset) {
            Gles20.generate("vertex array", n, arrays, offset);
        }

        @Implementation
        protected static void glDeleteVertexArrays(int n, int[] arrays, int offset) {
            Gles20.delete("vertex array", n, arrays, offset);
        }

        @Implementation
        protected static boolean glIsVertexArray(int array) {
            return Gles20.is("vertex array", array);
        }
    }
}
