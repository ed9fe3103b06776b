/*
 * Draws one textured photo quad with OpenGL ES 2.0, optionally adding fog from a depth texture and
 * a parallax shift from a third texture. doInit compiles shaders/photo_sprite.glsl with defines
 * for the features in use, and setTargetOffset re-runs it when parallax switches on or off.
 * doRender binds the textures, rebuilds vertex and index arrays and samples the owner's fog state
 * only when the dirty flag is set, then uploads uniforms and draws. Alpha, color transform, stage
 * and offset changes all set dirty; the fogVisible listener is registered only while the sprite is
 * on stage.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.HashSet;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.DepthInfo;

public final class PhotoSprite extends GlRenderNode {
    /**
     * Fog color as 0..1 RGB floats, unpacked from the owner's fog state on dirty frames.
     */
    public final float[] airColor;
    /**
     * Shader visibility factor, floored at SkyTintController.HALF_LIFE_DECAY and refreshed only on
     * dirty frames.
     */
    public float fogDensity;
    public float focus;
    public final TaskEventHandler listener;
    public final LandscapeContext owner;
    /**
     * Passed to the shader as the parallax offset, as a fraction of the texture size.
     */
    public final Vector2 offset = new Vector2();
    /**
     * Shapes the quad geometry and decides whether parallax is on; changed through
     * setTargetOffset.
     */
    public final Vector2 targetOffset = new Vector2();
    /**
     * True only while a parallax texture exists and targetOffset is nonzero, and mirrors whether
     * the shader was built with PARALLAX.
     */
    public boolean parallaxEnabled = false;
    public final float[] vertexData = new float[32];
    public final short[] indexData = new short[6];
    public final Metrics depthTexture;
    public final DepthInfo depthInfo;
    /**
     * Set whenever geometry, color or fog must be recomputed on the next doRender.
     */
    public boolean dirty = true;
    public final VertexBuffer batch = new VertexBuffer();
    public final Metrics parallaxTexture;
    public final Metrics texture;

    public PhotoSprite(LandscapeContext owner, DepthInfo depthInfo, Metrics metrics, Metrics depthTexture, Metrics metrics2) {
        this.owner = owner;
        this.depthInfo = depthInfo;
        this.airColor = new float[3];
        this.texture = metrics;
        this.depthTexture = depthTexture;
        this.parallaxTexture = metrics2;
        Integer numValueOf = 2;
        Integer numValueOf2 = 5126;
        // Three attributes with 2, 2 and 4 components make up each vertex in the layout doRender
        // fills.
        this.batch.attributes.add(new ObjectPair2(numValueOf, numValueOf2));
        VertexBuffer vertexBuffer = this.batch;
        vertexBuffer.attributes.add(new ObjectPair2(numValueOf, numValueOf2));
        VertexBuffer vertexBuffer2 = this.batch;
        vertexBuffer2.attributes.add(new ObjectPair2(Integer.valueOf(4), numValueOf2));
        this.listener = new TaskEventHandler(this, 20);
    }

    @Override
    public final void doInit() {
        // Resetting the batch and marking dirty makes the next render rebuild geometry for the new
        // program.
        this.batch.reset();
        this.dirty = true;
        if (this.shader != null) {
            // The previous program is released first so that re-initialising on a parallax toggle
            // does not keep it loaded.
            getRenderer().shaderManager.release(this.shader, false);
        }
        HashSet hashSet = new HashSet();
        hashSet.add("PRECISION_ADJUSTMENT_K 1000.0");
        if (this.parallaxEnabled) {
            hashSet.add("PARALLAX");
        }
        if (this.depthTexture != null) {
            hashSet.add("WITH_DEPTH");
        }
        this.shader = getRenderer().shaderManager.load(getRenderer(), "shaders/photo_sprite.glsl", hashSet);
    }

    @Override
    public final void doRender(float[] fArr) {
        if (!isVisible()) {
            return;
        }
        Metrics metrics = this.texture;
        // A texture that fails to bind skips the frame with a log entry.
        if (!metrics.tryBind()) {
            MpLoggerKt.severe("PhotoSprite, texture bind error");
            return;
        }
        metrics.bindToUnit(0);
        if (this.depthTexture != null) {
            this.depthTexture.bindToUnit(1);
        }
        // Parallax requires its texture, bound to unit 2; the photo uses unit 0 and depth unit 1.
        if (this.parallaxEnabled) {
            Metrics metrics2 = this.parallaxTexture;
            if (metrics2 == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            metrics2.bindToUnit(2);
        }
        if (this.dirty) {
            this.dirty = false;
            float worldAlpha = getWorldAlpha();
            int i = 0;
            // Four quad corners, each 8 floats: position, texture coordinates, color
            for (int i2 = 0; i2 < 4; i2++) {
                float[] fArr2 = this.targetOffset.components;
                float f;
                float u;
                // Corners 1 and 2 form the right edge, 0 and 3 the left, and u follows x/width on
                // both: with width 100 and offset x 10 the left edge sits at -10 (u -0.1) and the
                // right at 120 (u 1.2).
                if (i2 != 0 && i2 != 3) {
                    float doubledX = fArr2[0] * 2.0f;
                    f = doubledX + metrics.width;
                    u = doubledX / metrics.width + 1.0f;
                } else {
                    f = -fArr2[0];
                    u = f / metrics.width;
                }
                float f2;
                float v;
                // Likewise corners 2 and 3 form the bottom edge and 0 and 1 the top, using height
                // and the y offset.
                if (i2 != 0 && i2 != 1) {
                    float doubledY = fArr2[1] * 2.0f;
                    f2 = doubledY + metrics.height;
                    v = doubledY / metrics.height + 1.0f;
                } else {
                    f2 = -fArr2[1];
                    v = f2 / metrics.height;
                }
                this.vertexData[i] = f;
                this.vertexData[i + 1] = f2;
                this.vertexData[i + 2] = u;
                this.vertexData[i + 3] = v;
                float[] compositeColorTransform = getCompositeColorTransform();
                // Without a composite transform the color floats keep what they last held; alpha
                // is scaled by world alpha, which is why an alpha change must mark the sprite
                // dirty.
                if (compositeColorTransform != null) {
                    this.vertexData[i + 4] = compositeColorTransform[0];
                    this.vertexData[i + 5] = compositeColorTransform[1];
                    this.vertexData[i + 6] = compositeColorTransform[2];
                    this.vertexData[i + 7] = compositeColorTransform[3] * worldAlpha;
                }
                i += 8;
            }
            // Two triangles, 0-1-2 and 0-2-3, cover the quad.
            this.indexData[0] = 0;
            this.indexData[1] = 1;
            this.indexData[2] = 2;
            this.indexData[3] = 0;
            this.indexData[4] = 2;
            this.indexData[5] = 3;
            // Fog is sampled only here, so a fog change shows on the next frame that is dirty.
            this.fogDensity = Math.max(SkyTintController.HALF_LIFE_DECAY, this.owner.fogState.density);
            int color = this.owner.fogState.currentColor;
            // Unpacks 0xRRGGBB into 0..1 floats; 0x336699 gives 0.2, 0.4, 0.6.
            this.airColor[0] = ((color >> 16) & 255) / 255.0f;
            this.airColor[1] = ((color >> 8) & 255) / 255.0f;
            this.airColor[2] = (color & 255) / 255.0f;
        }
        ShaderProgram shaderProgram = this.shader;
        if (shaderProgram == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        shaderProgram.bind();
        // Depth fog needs depthInfo; distances go to the shader divided by 1000, in kilometres.
        if (this.depthTexture != null) {
            DepthInfo depthInfo = this.depthInfo;
            if (depthInfo == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            float horizonMeters = depthInfo.getHorizonMeters();
            GLES20.glUniform1f(shaderProgram.getUniformLocation2("nearMeters"), depthInfo.getNearMeters() / 1000.0f);
            GLES20.glUniform1f(shaderProgram.getUniformLocation2("farMeters"), depthInfo.getFarMeters() / 1000.0f);
            GLES20.glUniform1f(shaderProgram.getUniformLocation2("horizonStartDepth"), depthInfo.getHorizonStartDepth());
            GLES20.glUniform1f(shaderProgram.getUniformLocation2("horizonMeters"), horizonMeters / 1000.0f);
            GLES20.glUniform1f(shaderProgram.getUniformLocation2("visibilityK"), this.fogDensity);
            GLES20.glUniform3fv(shaderProgram.getUniformLocation2("airColor"), 1, new float[]{this.airColor[0], this.airColor[1], this.airColor[2]}, 0);
        }
        if (this.parallaxEnabled) {
            float[] offsetComponents = this.offset.components;
            // The offset is scaled by texture size, so 10 px on a 100 px wide texture becomes 0.1.
            GLES20.glUniform2fv(shaderProgram.getUniformLocation2("offset"), 1, new float[]{offsetComponents[0] / metrics.width, offsetComponents[1] / metrics.height}, 0);
            GLES20.glUniform1f(shaderProgram.getUniformLocation2("focus"), this.focus);
        }
        GLES20.glUniformMatrix4fv(shaderProgram.getUniformLocation2("uMVMatrix"), 1, false, fArr, 0);
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(770, 771);
        VertexBuffer.drawIndexed(this.batch, this.vertexData, this.indexData, this.indexData.length, 16);
        IndexChecker.checkGlError("after PhotoSprite.doRender()");
    }

    @Override
    public final void doStageAdded() {
        this.dirty = true;
        // Pairs with the removal in doStageRemoved; marking dirty first makes a re-added sprite
        // rebuild with current state.
        this.owner.fogVisible.addListener(this.listener);
        super.doStageAdded();
    }

    @Override
    public final void doStageRemoved() {
        this.owner.fogVisible.removeListener(this.listener);
        super.doStageRemoved();
    }

    public final void setTargetOffset(float offsetX, float offsetY) {
        // An unchanged offset returns early, so no geometry rebuild or shader reload happens.
        if (this.targetOffset.components[0] == offsetX && this.targetOffset.components[1] == offsetY) {
            return;
        }
        this.targetOffset.components[0] = offsetX;
        this.targetOffset.components[1] = offsetY;
        // A change of parallax state reloads the shader only if one is already loaded; otherwise
        // the next doInit picks the new state up.
        boolean z = this.parallaxTexture != null && (offsetX != 0.0f || offsetY != 0.0f);
        if (this.parallaxEnabled != z) {
            this.parallaxEnabled = z;
            if (this.shader != null) {
                doInit();
            }
        }
        this.dirty = true;
    }

    @Override
    public final boolean hitTest(float x, float y) {
        // Also reports a hit for points strictly inside the texture's width and height in local
        // coordinates.
        return super.hitTest(x, y) || (x > 0.0f && x < ((float) this.texture.width) && y > 0.0f && y < ((float) this.texture.height));
    }

    @Override
    public final void invalidateWorldAlpha() {
        super.invalidateWorldAlpha();
        this.dirty = true;
    }

    @Override
    public final void updateColorTransform() {
        this.dirty = true;
        // Without a parent there is no transform to inherit, but the sprite is still marked dirty.
        if (this.parent == null) {
            return;
        }
        GroupActor groupActor = this.parent;
        if (groupActor == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        setCompositeColorTransform(groupActor.getCompositeColorTransform());
    }
}
