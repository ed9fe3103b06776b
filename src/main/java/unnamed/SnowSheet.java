/*
 * Draws falling particles as one GL render node whose quads never move on the CPU. buildGeometry
 * fills the vertex and index arrays once, when the node is enabled and visible, density is nonzero
 * and an array is missing. doRender then draws the same arrays every frame and animates them
 * through the uConstant uniform, which is built from elapsed time and a wind-dependent speed.
 * resetBuffers clears both arrays and posts an update on timer. doInit and setVisible(true) both
 * call it.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.ArrayList;

public final class SnowSheet extends GlRenderNode {
    /**
     * Rendering waits on host.isReady(), and host.bind(0) runs before the shader is bound.
     */
    public final Metrics host;
    public final float[] color = {1.0f, 1.0f, 1.0f, 1.0f};
    public String particleType = "snow";
    public int density;
    public float speedScale = 1.0f;
    public final float sizeScale = 1.0f;
    /**
     * Dpi over 160, so 160 dpi gives 1 and 320 dpi gives 2. This value scales flake size, flake
     * count and wind.
     */
    public float pixelScale = 1.0f;
    public long lastFrameTime;
    /**
     * When false, doRender reuses lastFrameTime, so delta is 0 and elapsedTime stays frozen.
     */
    public boolean realTimeClock;
    public long elapsedTime;
    public float lastSpeed;
    /**
     * Absorbs speed changes so uConstant does not jump.
     */
    public float phaseOffset;
    public float windSpeed;
    /**
     * Null means the geometry must be built; buildGeometry assigns vertices and indices together.
     */
    public float[] vertices;
    public short[] indices;
    public final VertexBuffer vertexBuffer;
    public boolean visible;
    public final DispatchedTask timer;

    public SnowSheet(Metrics metrics) {
        this.host = metrics;
        VertexBuffer vertexBuffer = new VertexBuffer();
        ArrayList attributes = vertexBuffer.attributes;
        // The three attributes have 2, 2 and 3 components, which is the 7 floats per vertex that
        // buildGeometry writes: x, y, u, v, then phase, speed and travel.
        attributes.add(new ObjectPair2(2, 5126));
        attributes.add(new ObjectPair2(2, 5126));
        attributes.add(new ObjectPair2(3, 5126));
        this.vertexBuffer = vertexBuffer;
        // Mirrors the superclass state so that setVisible's change test starts in sync.
        this.visible = super.isVisible();
        this.timer = new DispatchedTask(new ContinuationDispatcher(this, 28), "SnowSheet", null);
        this.lastFrameTime = (long) (System.currentTimeMillis() / 1.0d);
        this.pixelScale = DeviceQuirks.getDpi() / 160.0f;
    }

    // Builds one textured quad per flake: 4 vertices of 7 floats and 6 indices each.
    public static final UnitValue buildGeometry(SnowSheet sheet) {
        // Always returns UnitValue.INSTANCE, whether or not it built anything.
        boolean enabled = sheet.isEnabled();
        UnitValue result = UnitValue.INSTANCE;
        if (enabled && sheet.isSuperVisible()) {
            float pixelScale = sheet.pixelScale;
            int density = sheet.density;
            // Existing arrays are kept, so the build runs only after resetBuffers has cleared
            // them.
            if (density != 0 && (sheet.vertices == null || sheet.indices == null)) {
                float size = density;
                // Flake count grows with density squared: density 200, speedScale 1 and pixelScale
                // 2 give 200*200*0.005/4 = 50 flakes.
                int count = (int) Math.ceil(size * size * 0.005 * sheet.speedScale / (pixelScale * pixelScale));
                float[] vertices = new float[count * 28];
                int offset = 0;
                for (int flake = 0; flake < count; flake++) {
                    RandomSource random = RandomGenerator.DEFAULT;
                    float seed = random.nextFloat();
                    // Picks one of 16 texture columns: seed 0.4 gives floor(6.4)/16 = 0.375, so u
                    // spans 0.375 to 0.4375.
                    float u0 = (float) Math.floor(seed * 16.0F) / 16.0F;
                    float u1 = 0.0625F + u0;
                    // Math.ceil(8.0)-2 is 6. With seed 0.4 and pixelScale 2 this gives 6*0.55*2+2
                    // = 8.6, so every flake is larger than 2.
                    float flakeSize = (float) (Math.ceil(8.0) - 2.0) * (0.75F * seed + 0.25F) * pixelScale * sheet.sizeScale + 2.0F;
                    // Density plus flake size: 200 + 8.6 = 208.6.
                    float travel = size + flakeSize;
                    // A larger seed gives a faster flake. The divisor is at least 0.1, so seed 0
                    // never divides by zero. With seed 0.4 and travel 208.6, speed is 0.38/208600.
                    float speed = 1.0F / (1000.0F * travel / (seed * 0.7F + 0.1F));
                    float phase = random.nextFloat();
                    // Left edge lies in the range from -density/2 up to density/2.
                    float left = random.nextFloat() * size - size / 2.0F;
                    vertices[offset] = left;
                    vertices[offset + 1] = 0.0F;
                    vertices[offset + 2] = u0;
                    vertices[offset + 3] = 0.0F;
                    vertices[offset + 4] = phase;
                    vertices[offset + 5] = speed;
                    vertices[offset + 6] = travel;
                    float right = left + flakeSize;
                    vertices[offset + 7] = right;
                    vertices[offset + 8] = 0.0F;
                    vertices[offset + 9] = u1;
                    vertices[offset + 10] = 0.0F;
                    vertices[offset + 11] = phase;
                    vertices[offset + 12] = speed;
                    vertices[offset + 13] = travel;
                    vertices[offset + 14] = left;
                    // Each quad spans y from 0 to flakeSize. All four vertices share phase, speed
                    // and travel, so the shader moves the quad as one piece.
                    float bottom = flakeSize + 0.0F;
                    vertices[offset + 15] = bottom;
                    vertices[offset + 16] = u0;
                    vertices[offset + 17] = 1.0F;
                    vertices[offset + 18] = phase;
                    vertices[offset + 19] = speed;
                    vertices[offset + 20] = travel;
                    vertices[offset + 21] = right;
                    vertices[offset + 22] = bottom;
                    vertices[offset + 23] = u1;
                    vertices[offset + 24] = 1.0F;
                    vertices[offset + 25] = phase;
                    vertices[offset + 26] = speed;
                    vertices[offset + 27] = travel;
                    offset += 28;
                }
                short[] indices = new short[count * 6];
                int indexOffset = 0;
                int vertex = 0;
                for (int flake = 0; flake < count; flake++) {
                    // Two triangles per quad, (v, v+1, v+2) and (v+1, v+3, v+2), sharing the v+1
                    // to v+2 edge.
                    indices[indexOffset] = (short) vertex;
                    short second = (short) (vertex + 1);
                    indices[indexOffset + 1] = second;
                    short third = (short) (vertex + 2);
                    indices[indexOffset + 2] = third;
                    indices[indexOffset + 3] = second;
                    indices[indexOffset + 4] = (short) (vertex + 3);
                    indices[indexOffset + 5] = third;
                    indexOffset += 6;
                    vertex += 4;
                    // Vertex numbers are 16-bit, so past 8192 flakes they reach 32768 and wrap
                    // negative.
                    vertex = (short) vertex;
                }
                sheet.indices = indices;
                sheet.vertices = vertices;
            }
        }
        return result;
    }

    @Override
    public final void doInit() {
        // Loads the shader with an empty set, then clears the arrays so the geometry is built
        // again.
        this.shader = getRenderer().shaderManager.load(getRenderer(), "shaders/snow_sheet.glsl", java.util.Collections.emptySet());
        this.vertexBuffer.reset();
        resetBuffers();
    }

    @Override
    public final void doDispose() {
        // The buffer is deleted only if GL was initialized. After that, the node is disabled and
        // the timer is stopped before the superclass disposes.
        if (isGlInitialized()) {
            this.vertexBuffer.delete();
        }
        setEnabled(false);
        this.timer.postStop();
        super.doDispose();
    }

    @Override
    public final void doRender(float[] matrix) {
        float[] vertices = this.vertices;
        short[] indices = this.indices;
        // Draws nothing until both arrays exist and host is ready.
        if (vertices == null || indices == null || !this.host.isReady()) {
            return;
        }
        this.host.bind(0);
        ShaderProgram shader = this.shader;
        if (shader != null) {
            shader.bind();
            GLES20.glUniformMatrix4fv(shader.getUniformLocation2("uMVMatrix"), 1, false, matrix, 0);
            GLES20.glEnable(3042);
            GLES20.glBlendFunc(770, 771);
            // Wind tilts the fall: pixelScale 1 and windSpeed 2.1 give windX 84, windY 112, speed
            // 140 and rotation atan2(-84, 112).
            float windX = this.windSpeed * 40.0f * this.pixelScale;
            float windY = this.pixelScale * 112.0f;
            float speed = (float) Math.sqrt((windY * windY) + (windX * windX));
            setRotation((float) Math.atan2(-windX, windY));
            long now = (long) (System.currentTimeMillis() / 1.0d);
            if (!this.realTimeClock) {
                now = this.lastFrameTime;
            }
            int delta = (int) (now - this.lastFrameTime);
            this.lastFrameTime = now;
            long elapsed = this.elapsedTime + delta;
            this.elapsedTime = elapsed;
            float previousSpeed = this.lastSpeed;
            // Keeps uConstant continuous. Before the change it is E*s0 - p; adding E*(s1-s0) to p
            // makes E*s1 - p' equal E*s0 - p.
            if (previousSpeed != speed) {
                this.lastSpeed = speed;
                this.phaseOffset += ((float) elapsed) * (speed - previousSpeed);
            }
            GLES20.glUniform1f(shader.getUniformLocation2("uConstant"), (((float) elapsed) * speed) - this.phaseOffset);
            float[] color = this.color;
            // Passes a fresh copy of the color array.
            GLES20.glUniform4fv(shader.getUniformLocation2("uColor"), 1, new float[]{color[0], color[1], color[2], color[3]}, 0);
            VertexBuffer.drawIndexed(this.vertexBuffer, vertices, indices, 0, 24);
            return;
        }
        // Reached only when the arrays exist and host is ready but no shader was loaded.
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    public final void resetBuffers() {
        this.indices = null;
        this.vertices = null;
        this.timer.postUpdate();
    }

    @Override
    public final void setVisible(boolean z) {
        // Acts only on a real change; becoming visible clears the arrays, while hiding keeps them.
        if (this.visible != z) {
            this.visible = z;
            super.setVisible(z);
            if (z) {
                resetBuffers();
            }
        }
    }

    /**
     * Supplies the visibility test that buildGeometry reads.
     */
    private boolean isSuperVisible() {
        return super.isVisible();
    }
}
