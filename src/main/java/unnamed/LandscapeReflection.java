/*
 * Renders a mirrored copy of selected actors into an offscreen texture as one of the renderer's
 * passes. Joining a stage queues a ReflectionTextureTask sized to the renderer, connects resize
 * and surface-dropped handlers and adds itself to renderPasses; leaving the stage undoes the pass
 * and the connections. onResult binds the framebuffer with the texture attached and clears it to
 * the current fog colour. It then draws each entry of reflectedActors flipped about its own
 * reflection line and clipped to a mirrored rectangle, and finally sets ready. Both onResult and
 * onRendererResize need texture to be set first and throw otherwise.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.ArrayList;

import rs.lib.mp.pixi.MpTextureManager;

public final class LandscapeReflection extends GroupActor implements ValueCallback2 {
    public final LandscapeContext landscape;
    public FrameBuffer frameBuffer;
    public final ArrayList reflectedActors = new ArrayList<>();
    public boolean dirty;
    public boolean ready;
    public Metrics texture;

    public LandscapeReflection(LandscapeContext landscape) {
        this.landscape = landscape;
        setName("landscapeReflection");
    }

    @Override
    public final void onResult(AndroidPixiRenderer context) {
        FrameBuffer frameBuffer = this.frameBuffer;
        if (frameBuffer == null) {
            throw new IllegalStateException("Required value was null.");
        }
        Metrics texture = this.texture;
        if (texture == null) {
            throw new IllegalStateException("Required value was null.");
        }
        frameBuffer.bind(false);
        frameBuffer.attachTexture(0, texture);
        if (AnalyticsAsserts.debugLogged) {
            FrameBuffer.checkStatus("LandscapeReflection.render()");
        }
        // The channels come from the packed RGB int: 0x336699 gives 0.2, 0.4 and 0.6, with alpha
        // fixed at 1.
        int waterColor = this.landscape.fogState.currentColor;
        GLES20.glClearColor(((float) ((waterColor >> 16) & 0xff)) / 255.0f, ((float) ((waterColor >> 8) & 0xff)) / 255.0f, ((float) (waterColor & 0xff)) / 255.0f, 1.0f);
        GLES20.glClear(16384);
        // reflecting stays true for the whole loop and is cleared before unbinding.
        context.reflecting = true;
        ArrayList items = this.reflectedActors;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            DisplayAlphaHolder displayAlphaHolder = (DisplayAlphaHolder) items.get(i);
            DisplayObject displayObject = displayAlphaHolder.displayObject;
            // The mirror line is the object's pivot y offset by the holder's getAlpha(), converted
            // to global coordinates.
            Vector2 reflectionPoint = new Vector2(0.0f, displayObject.getPivotY() + displayAlphaHolder.getAlpha());
            displayObject.localToGlobal(reflectionPoint, reflectionPoint);
            float reflectionY = reflectionPoint.components[1];
            // mirrors the object vertically around the reflection line
            float[] groupMatrix = new float[9];
            groupMatrix[0] = 1.0f;
            groupMatrix[1] = 0.0f;
            groupMatrix[2] = 0.0f;
            groupMatrix[3] = 0.0f;
            groupMatrix[4] = 1.0f;
            groupMatrix[5] = 0.0f;
            groupMatrix[6] = 0.0f;
            groupMatrix[7] = 0.0f;
            groupMatrix[8] = 1.0f;

            groupMatrix[0] = 1.0f;
            groupMatrix[1] = 0.0f;
            groupMatrix[2] = 0.0f;
            groupMatrix[3] = 0.0f;
            groupMatrix[4] = 1.0f;
            groupMatrix[5] = 0.0f;
            groupMatrix[2] = 0.0f;
            // The final matrix keeps x and maps y to 2·reflectionY − y: with reflectionY 300, a
            // point at 250 lands at 350.
            groupMatrix[4] = -1.0f;
            groupMatrix[5] = reflectionY * 2.0f;

            FloatRect worldClipRect = displayObject.getWorldClipRect();
            // The clip is flipped about the same line and keeps its height. With y2 100, height2
            // 50 and reflectionY 300, top is 500 and bottom is 450, so the new rect starts at 450
            // with height 50.
            float top = (-(worldClipRect.getY2() - reflectionY)) + reflectionY;
            float y = worldClipRect.getY2();
            float bottom = (-(worldClipRect.getHeight2() + y - reflectionY)) + reflectionY;
            FloatRect rect = new FloatRect();
            rect.assignFrom(worldClipRect);
            rect.setY(bottom);
            rect.setHeight(top - bottom);

            context.parentTransform = groupMatrix;
            context.clipRect = rect;
            context.alpha = displayAlphaHolder.alpha;
            context.render(displayObject);
            // Render state is reset after each object, so the next one and later renders don't
            // inherit this transform, clip or alpha.
            context.parentTransform = null;
            context.clipRect = null;
            context.alpha = 1.0f;
        }
        context.reflecting = false;
        frameBuffer.unbind();
        this.ready = true;
    }

    @Override
    public final void doDispose() {
        // Each resource is released only if present.
        Metrics textureSpec = this.texture;
        if (textureSpec != null) {
            textureSpec.dispose();
        }
        FrameBuffer frameBuffer = this.frameBuffer;
        if (frameBuffer != null) {
            frameBuffer.release();
        }
    }

    @Override
    public final void doStageAdded() {
        Stage stage = getStage();
        if (stage == null) {
            throw new IllegalStateException("Required value was null.");
        }
        AndroidPixiRenderer renderer = stage.renderer;
        MpTextureManager textureManager = renderer.getTextureManager();
        int w = renderer.width;
        int h = renderer.height;
        // Creating the texture is handed to the renderer's queue with the size at this moment;
        // later size changes go through onRendererResize.
        renderer.queueEvent(new ReflectionTextureTask(this, textureManager, w, h));
        SignalDispatcher signalDispatcher = renderer.resizeSignal;
        ReceiverInvoker reference = new ReceiverInvoker(0, this,
                                                        LandscapeReflection.class, "onRendererResize",
                                                        "onRendererResize()V", 0, 17);
        signalDispatcher.connect(reference);
        signalDispatcher = renderer.surfaceDropped;
        reference = new ReceiverInvoker(0, this, LandscapeReflection.class,
                                        "onSurfaceDropped", "onSurfaceDropped()V", 0, 18);
        signalDispatcher.connect(reference);
        renderer.renderPasses.add(this);
    }

    @Override
    public final void doStageRemoved() {
        Stage stage = getStage();
        if (stage == null) {
            throw new IllegalStateException("Required value was null.");
        }
        AndroidPixiRenderer renderer = stage.renderer;
        // Reverses doStageAdded: the pass is removed first, then both handlers are disconnected
        // using invokers that name the same methods.
        renderer.renderPasses.remove(this);
        SignalDispatcher signalDispatcher = renderer.resizeSignal;
        ReceiverInvoker reference = new ReceiverInvoker(0, this,
                                                        LandscapeReflection.class, "onRendererResize",
                                                        "onRendererResize()V", 0, 19);
        signalDispatcher.disconnect(reference);
        signalDispatcher = renderer.surfaceDropped;
        reference = new ReceiverInvoker(0, this, LandscapeReflection.class,
                                        "onSurfaceDropped", "onSurfaceDropped()V", 0, 20);
        signalDispatcher.disconnect(reference);
    }

    public final void onRendererResize() {
        Stage stage = getStage();
        // Without a stage there is nothing to size against, so the call does nothing.
        if (stage != null) {
            AndroidPixiRenderer renderer = stage.renderer;
            int w = renderer.width;
            int h = renderer.height;

            Metrics textureSpec = this.texture;

            if (textureSpec != null) {
                // The texture is resized first. A missing framebuffer is then created at the new
                // size and left unbound, instead of being resized.
                textureSpec.resize(w, h);
                FrameBuffer frameBuffer = this.frameBuffer;
                if (frameBuffer == null) {
                    FrameBuffer buffer = new FrameBuffer(renderer, w, h);
                    buffer.unbind();
                    this.frameBuffer = buffer;
                    return;
                }
                frameBuffer.resize2(w, h);

                return;
            }
            throw new IllegalStateException("Required value was null.");

        }
    }
}
