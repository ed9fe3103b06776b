/*
 * A group actor that draws its attached child into an offscreen texture on each render pass and
 * shows that texture through its own sprite. When added to a stage it queues creation of the
 * texture and framebuffer, registers itself as a render pass, and connects to renderer resizes.
 * onResult binds the framebuffer, clears it, renders the child with renderToTexture set, and
 * unbinds it. Texture and framebuffer are released in doDispose, and removal from the stage can
 * dispose the whole actor when disposeOnStageRemoved is set.
 */
package unnamed;

import android.opengl.GLES20;

import rs.lib.mp.pixi.MpTextureManager;

public final class ScreenTextureObject extends GroupActor implements ValueCallback2 {
    public final ScalableDisplayObject sprite;
    public boolean disposeOnStageRemoved;
    public Metrics renderTexture;
    public DisplayObject attachedChild;
    public FrameBuffer frameBuffer;

    public ScreenTextureObject() {
        // The sprite starts with no texture; updateRenderTexture gives it a sub-texture that spans
        // the render texture.
        ScalableDisplayObject animatedSprite = new ScalableDisplayObject(null,false);
        animatedSprite.setName("texture-sprite");
        this.sprite = animatedSprite;
    }

    public final void addChild(DisplayObject displayObject) {
        displayObject.getClass();
        // Each child is inserted at the sprite's current index, which places it below the sprite
        // in drawing order.
        super.addChildAt(displayObject, getChildren().indexOf(this.sprite));
    }

    /**
     * Does nothing while no child is attached; an attached child with no framebuffer goes to the
     * illegal-state helper.
     */
    public final void onResult(AndroidPixiRenderer renderer) {
        DisplayObject displayObject2 = this.attachedChild;
        if (displayObject2 != null) {
            FrameBuffer framebuffer = this.frameBuffer;
            if (framebuffer != null) {
                framebuffer.bind(false);
                Metrics atlasContext = this.renderTexture;
                if (atlasContext == null) {
                    Intrinsics.throwUninitialized("renderTexture");
                    throw null;
                }
                framebuffer.attachTexture(0, atlasContext);
                if (DebugFlags.debugEnabled) {
                    FrameBuffer.checkStatus("ScreenTextureObject.render()");
                }
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                // 16384 is GL_COLOR_BUFFER_BIT; the buffer is cleared to transparent black so
                // pixels from the last pass do not remain.
                GLES20.glClear(16384);
                // The flag is raised only for the duration of this render and lowered before the
                // framebuffer is unbound.
                renderer.renderToTexture = true;
                renderer.render(displayObject2);
                renderer.renderToTexture = false;
                framebuffer.unbind();
            } else {
                ThrowHelpers.throwIllegalState("Required value was null.");
            }
        }
    }

    /**
     * Each GL resource is released only if it was created, before the base class disposes the
     * rest.
     */
    public final void doDispose() {
        Metrics atlasContext = this.renderTexture;
        if (atlasContext != null) {
            atlasContext.dispose();
        }
        FrameBuffer framebuffer = this.frameBuffer;
        if (framebuffer != null) {
            framebuffer.release();
        }
        super.doDispose();
    }

    public final void doStageAdded() {
        super.doStageAdded();
        Renderer2 renderer = requireStage().renderer;
        // Texture setup runs later through the renderer's event queue, not inside this call.
        renderer.queueEvent(() -> {
            updateRenderTexture();
            return UnitValue.INSTANCE;
        });
        renderer.renderPasses.add(this);

        renderer.resizeSignal.connect(new MethodRef(0, this, ScreenTextureObject.class, "onRendererResize", "onRendererResize()V", 0, 13));
    }

    public final void doStageRemoved() {

        requireStage().renderer.renderPasses.remove(this);
        requireStage().renderer.onResize.disconnect(new MethodRef(0, this, ScreenTextureObject.class, "onRendererResize", "onRendererResize()V", 0, 14));

        // Disposal on removal happens only when the flag is set and the actor is not already
        // disposed; the attached child is detached first.
        if (this.disposeOnStageRemoved && !this.isDisposed()) {
            if (this.attachedChild != null) {
                this.removeAttachedChild();
            }
            this.dispose();
        }

        super.doStageRemoved();
    }

    public final void updateRenderTexture() {
        Renderer2 renderer = requireStage().renderer;
        MpTextureManager textureManager = renderer.getTextureManager();
        // Size is the renderer size times this actor's scale, truncated: 1080 by 1920 at scale 0.5
        // gives 540 by 960.
        int newWidth = (int)((float)renderer.width * this.getScale());
        int newHeight = (int)((float)renderer.height * this.getScale());
        // The texture and its full-size region are created only once; every call, the first
        // included, then resizes it to the new size.
        if (this.renderTexture == null) {
            Metrics atlasContext = new Metrics("screen texture", textureManager, newWidth, newHeight,4, 28, 0);
            this.renderTexture = atlasContext;
            SubTexture regionTexture = new SubTexture();
            regionTexture.texture = atlasContext;
            FloatRect textureRegion = new FloatRect();
            regionTexture.region = textureRegion;
            regionTexture.bounds = textureRegion;
            textureRegion.setWidth(atlasContext.width);
            textureRegion.setHeight(atlasContext.height);
            this.sprite.setSubTextureOrNull(regionTexture);
        }
        Metrics atlasContext2 = this.renderTexture;
        if (atlasContext2 == null) {
            Intrinsics.throwUninitialized("renderTexture");
            throw null;
        }
        atlasContext2.resize(newWidth, newHeight);
        FrameBuffer framebuffer = this.frameBuffer;
        if (framebuffer == null) {
            // A new framebuffer is unbound right away so later drawing does not go to it.
            // The constructor generates and binds the GL framebuffer.
            FrameBuffer buffer = new FrameBuffer(renderer,newWidth, newHeight);
            buffer.unbind();
            this.frameBuffer = buffer;
        } else {
            framebuffer.resize2(newWidth, newHeight);
        }
    }

    public final void removeAttachedChild() {
        DisplayObject displayObject2 = this.attachedChild;
        if (displayObject2 != null) {
            GroupActor container = displayObject2.parent;
            // The child is removed only while this actor is still its parent, but the field is
            // cleared either way.
            if (Intrinsics.equalsNullSafe(container, this)) {
                super.removeChild(displayObject2);
            }
            this.attachedChild = null;
        }
    }
}
