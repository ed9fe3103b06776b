package unnamed;

import rs.lib.mp.pixi.MpTextureManager;

/**
 * Run on the GL thread when a LandscapeReflection joins the stage: makes the reflection's
 * texture at the renderer's size and the framebuffer that draws into it (unbound again, so
 * normal drawing does not go to it).
 */
public final class ReflectionTextureTask implements NoArgAction {
    public final LandscapeReflection owner;
    public final MpTextureManager textureManager;
    public final int width;
    public final int height;

    public ReflectionTextureTask(LandscapeReflection owner, MpTextureManager textureManager, int width, int height) {
        this.owner = owner;
        this.textureManager = textureManager;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object invoke() {
        // Same texture kind as the screen texture of ScreenTextureObject.
        Metrics texture = new Metrics("reflection texture", this.textureManager, this.width, this.height, 4, 28, 0);
        this.owner.texture = texture;
        FrameBuffer buffer = new FrameBuffer(this.textureManager.renderer, this.width, this.height);
        buffer.unbind();
        this.owner.frameBuffer = buffer;
        return UnitValue.INSTANCE;
    }
}
