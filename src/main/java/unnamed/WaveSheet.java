/*
 * Draws a field of small textured quads scattered in perspective between depths waveMin and maxY;
 * the shader animates them through a per-quad time offset. Each setter stores its value and calls
 * invalidate, which drops the vertex and index arrays and posts dirtyTask. That task runs
 * validate, which rebuilds both arrays from random positions. doRender draws only when both arrays
 * exist, the shader loaded in doInit is present and the viewport Metrics is ready. Disabling drops
 * the arrays, while enabling or showing the node invalidates it so they are rebuilt.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

public final class WaveSheet extends GlRenderNode {
    /**
     * Six entries per quad; cleared together with vertices.
     */
    public short[] indices;
    public float amplitude;
    public float amplitudeScale;
    public float baseWidth;
    public final float[] color;
    public float density;
    public final DispatchedTask dirtyTask;
    public float endX;
    public float frameCount;
    public float frameRows;
    public float horizon;
    public boolean initialized;
    public long lastTimeMs;
    public float maxY;
    public float scale;
    public float tilt;
    public float topWidth;
    public final Metrics viewport;
    public final VertexBuffer vertexBuffer;
    public float waveMin;
    /**
     * Five floats per vertex and four vertices per quad; null until validate builds it, which
     * makes doRender skip the frame.
     */
    public float[] vertices;
    /**
     * Length of one animation cycle, passed to the shader as uPeriodMs; it also scales the random
     * per-quad time offset in validate.
     */
    public long periodMs = 1000;
    /**
     * validate shifts every quad left by half of this value, and the shader receives it as
     * uWaveShiftXDiameter.
     */
    public float waveShiftDiameter = 120.0f;
    /**
     * While false, doRender keeps reusing lastTimeMs, so the shader's time stands still; doDispose
     * sets it to false.
     */
    public boolean animating;
    /**
     * Source for updateColor: entries 0 to 2 plus entries 4 to 6 give the red, green and blue of
     * color.
     */
    public final float[] translation = Constants2.createColorArray(0.0f, 3);

    public WaveSheet(Metrics vp) {
        this.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
        this.baseWidth = 100.0f;
        this.topWidth = 100.0f;
        this.amplitudeScale = 1.0f;
        this.vertexBuffer = new VertexBuffer();
        this.lastTimeMs = System.currentTimeMillis();
        this.viewport = vp;
        // The task names validate as its action, so each postUpdate from invalidate or setScale2
        // leads to validate being run by this task.
        this.dirtyTask = new DispatchedTask(new ReflectiveAction(0, this, WaveSheet.class, "validate", "validate()V", 0, 7), "WaveSheet", null);
        // position (x, y), uv (u, v), time offset
        ArrayList attributes = this.vertexBuffer.attributes;
        // The component counts 2, 2 and 1 add up to the five floats per vertex that validate
        // writes.
        attributes.add(new ObjectPair2(2, 5126));
        attributes.add(new ObjectPair2(2, 5126));
        attributes.add(new ObjectPair2(1, 5126));
        this.amplitude = 1.0f;
        this.tilt = 80.0f;
        this.horizon = 50.0f;
        this.maxY = 100.0f;
        this.density = 0.001f;
        this.scale = 1.0f;
    }

    public final void setWaveMin(float v) {
        if (this.waveMin == v) {
            return;
        }
        this.waveMin = v;
        invalidate();
    }

    public final void setMaxY(float value) {
        if (this.maxY == value) {
            return;
        }
        this.maxY = value;
        invalidate();
    }

    /**
     * Changes within 0.1 of amplitudeScale are ignored, for example 1.0 to 1.05. Unlike the other
     * setters, this one posts a rebuild without clearing the arrays, so the old quads keep drawing
     * until validate replaces them.
     */
    public final void setScale2(float scale) {
        if (this.scale == scale) {
            return;
        }
        if (Math.abs(this.amplitudeScale - scale) < 0.1f) {
            return;
        }
        this.scale = scale;
        this.amplitudeScale = scale;
        this.dirtyTask.postUpdate();
    }

    public final void setTilt(float t) {
        if (this.tilt == t) {
            return;
        }
        this.tilt = t;
        invalidate();
    }

    public final void setDensity(float d) {
        if (this.density == d) {
            return;
        }
        // Steps smaller than 0.0001 are dropped; every rebuild puts all quads at new random
        // positions, and density sets how many there are.
        if (Math.abs(this.density - d) < 1.0E-4d) {
            return;
        }
        this.density = d;
        invalidate();
    }

    public final void setHorizon(float h) {
        if (this.horizon == h) {
            return;
        }
        this.horizon = h;
        invalidate();
    }

    public final void setBaseWidth(float v) {
        if (this.baseWidth == v) {
            return;
        }
        this.baseWidth = v;
        invalidate();
    }

    public final void setAmplitude(float v) {
        if (this.amplitude == v) {
            return;
        }
        this.amplitude = v;
        invalidate();
    }

    /**
     * Clearing both arrays first makes doRender draw nothing until validate has run again.
     */
    public final void invalidate() {
        this.vertices = null;
        this.indices = null;
        this.dirtyTask.postUpdate();
    }

    /**
     * Each width is baseWidth scaled by (horizon + depth) / horizon. With the defaults baseWidth
     * 100, horizon 50, waveMin 0 and maxY 100, topWidth is 100 and endX is 300, so depth is 100,
     * spread is 200, halfSpread is 100 and slope is 1.
     */
    public final void validate() {
        // Returns with the arrays as they are; setEnabled(true) and setVisible(true) call
        // invalidate, so the rebuild follows once the node is enabled and shown.
        if (!super.isEnabled() || !super.isVisible()) {
            return;
        }
        float width = this.baseWidth;
        this.topWidth = (this.horizon + this.waveMin) * width / this.horizon;
        float horizon = this.horizon;
        float maxY = this.maxY;
        this.endX = (horizon + maxY) * width / horizon;
        float depth = maxY - this.waveMin;
        float spread = this.endX - this.topWidth;
        float halfSpread = spread / 2.0f;
        float slope = halfSpread / depth;
        // The quad count is spread times depth times density; the defaults give round(200 * 100 *
        // 0.001) = 20 quads.
        int n = MathUtils.roundToInt(spread * depth * this.density);
        // With zero quads nothing is built and the arrays stay null, so nothing is drawn.
        if (n == 0) {
            MpLoggerKt.severe("WaveSheet, n=0");
            return;
        }
        // One quad's texture coordinates span 40 by 8 units of the Metrics width and height.
        float frameU = 40.0f / this.viewport.width;
        this.frameCount = 40.0f;
        this.frameRows = 8.0f;
        float frameV = 8.0f / this.viewport.height;
        float tilt = this.tilt;
        float horizonForTilt = this.horizon;
        // Equals waveMin / (waveMin + horizon) times tilt: 0 when waveMin is 0, and 40 when
        // waveMin and horizon are both 50 with tilt 80.
        float tiltOffset = (1 - (horizonForTilt / (this.waveMin + horizonForTilt))) * tilt;
        float[] vertices = new float[n * 20];
        int offset = 0;
        for (int k = 0; k < n; k++) {
            float along = RandomGenerator.DEFAULT.nextFloat();
            float x = ((this.topWidth + this.endX) * along) / 2.0f;
            float dy = depth * RandomGenerator.DEFAULT.nextFloat();
            float distance;
            // x lies in [0, (topWidth + endX) / 2) and dy in [0, depth). Points below the line
            // halfSpread - slope * dy move right by topWidth / 2 and get distance maxY - dy; the
            // others move left by endX / 2 and get distance waveMin + dy. With the defaults, along
            // 0.25 and dy 20 give x 50, which is below 80, so x becomes 100 at distance 80.
            if (x < halfSpread - (slope * dy)) {
                x += this.topWidth / 2.0f;
                distance = this.maxY - dy;
            } else {
                x -= this.endX / 2.0f;
                distance = this.waveMin + dy;
            }
            float horizonK = this.horizon;
            // In that example, perspective is 50 / 130, about 0.38, and it shrinks both position
            // and quad size as distance grows.
            float perspective = horizonK / (distance + horizonK);
            float left = (x * perspective) - (this.waveShiftDiameter / 2.0f);
            float top = FloatMath.scaleOffset(1.0f, perspective, -this.tilt, tiltOffset);
            // A quad is 40 by 8 times amplitudeScale * amplitude * perspective, about 15.4 by 3.1
            // in that example.
            float size = (this.amplitudeScale * this.amplitude) * perspective;
            float quadWidth = this.frameCount * size;
            float quadHeight = this.frameRows * size;
            // A random offset in [0, periodMs * 1000), up to 1,000,000 with the default period,
            // shared by all four vertices of the quad.
            float timeOffset = RandomGenerator.DEFAULT.nextFloat() * this.periodMs * 1000.0f;
            // four vertices per quad: x, y, u, v, time offset
            vertices[offset] = left;
            vertices[offset + 1] = top;
            vertices[offset + 2] = 0.0f;
            vertices[offset + 3] = 0.0f;
            vertices[offset + 4] = timeOffset;
            vertices[offset + 5] = left + quadWidth;
            vertices[offset + 6] = top;
            vertices[offset + 7] = 0.0f + frameU;
            vertices[offset + 8] = 0.0f;
            vertices[offset + 9] = timeOffset;
            vertices[offset + 10] = left;
            vertices[offset + 11] = top + quadHeight;
            vertices[offset + 12] = 0.0f;
            vertices[offset + 13] = 0.0f + frameV;
            vertices[offset + 14] = timeOffset;
            vertices[offset + 15] = left + quadWidth;
            vertices[offset + 16] = top + quadHeight;
            vertices[offset + 17] = 0.0f + frameU;
            vertices[offset + 18] = 0.0f + frameV;
            vertices[offset + 19] = timeOffset;
            offset += 20;
        }
        // Corners v to v + 3 follow the order written above, so triangles (v, v+1, v+2) and (v+1,
        // v+3, v+2) cover each quad.
        short[] indices = new short[n * 6];
        int index = 0;
        int vertex = 0;
        for (int k = 0; k < n; k++) {
            indices[index] = (short) vertex;
            short second = (short) (vertex + 1);
            indices[index + 1] = second;
            short third = (short) (vertex + 2);
            indices[index + 2] = third;
            indices[index + 3] = second;
            indices[index + 4] = (short) (vertex + 3);
            indices[index + 5] = third;
            index += 6;
            vertex += 4;
        }
        this.indices = indices;
        this.vertices = vertices;
    }

    @Override
    public final void doInit() {
        // Marks the node ready for doRender, resets the vertex buffer and loads the shader before
        // asking for a rebuild.
        this.initialized = true;
        this.vertexBuffer.reset();
        this.shader = getRenderer().shaderManager.load(getRenderer(), "shaders/wave_sheet.glsl", java.util.Collections.emptySet());
        invalidate();
    }

    @Override
    public final void doRender(float[] mMatrix) {
        float[] vertices = this.vertices;
        short[] indices = this.indices;
        if (vertices == null || indices == null) {
            return;
        }
        ShaderProgram shader = this.shader;
        // A missing shader while geometry exists raises an illegal-state error instead of skipping
        // the frame.
        if (shader == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        Metrics metrics = this.viewport;
        if (!metrics.isReady()) {
            return;
        }
        // Metrics is bound to slot 0 before the initialized check, which then returns without
        // drawing if doInit has not run.
        metrics.bind(0);
        if (!this.initialized) {
            MpLoggerKt.severe("WaveSheet is not initialized, this.hashCode=" + hashCode());
            return;
        }
        shader.bind();
        GLES20.glUniformMatrix4fv(shader.getUniformLocation2("uMVMatrix"), 1, false, mMatrix, 0);
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(770, 771);
        long currentTimeMillis = System.currentTimeMillis();
        // while not animating the last time is kept, so the waves stand still
        if (!this.animating) {
            currentTimeMillis = this.lastTimeMs;
        }
        this.lastTimeMs = currentTimeMillis;
        // Wrapping at one hour keeps the millisecond count below 2^24, so the float uniform still
        // holds whole milliseconds exactly.
        long time = currentTimeMillis % 3600000;
        float frameWidth = 40.0f / metrics.width;
        GLES20.glUniform1f(shader.getUniformLocation2("uTime"), (float) time);
        GLES20.glUniform1f(shader.getUniformLocation2("uFrameWidth"), frameWidth);
        GLES20.glUniform1f(shader.getUniformLocation2("uFrameCount"), 40.0f);
        GLES20.glUniform1f(shader.getUniformLocation2("uPeriodMs"), (float) this.periodMs);
        GLES20.glUniform1f(shader.getUniformLocation2("uWaveShiftXDiameter"), this.waveShiftDiameter);
        float[] color = this.color;
        // The shader receives a separate four-float copy of color.
        float[] colorCopy = {color[0], color[1], color[2], color[3]};
        GLES20.glUniform4fv(shader.getUniformLocation2("uColor"), 1, colorCopy, 0);
        VertexBuffer.drawIndexed(this.vertexBuffer, vertices, indices, 0, 24);
    }

    /**
     * Alpha at index 3 stays as it is; doRender reads color on each frame, so the change shows on
     * the next draw.
     */
    public final void updateColor() {
        float[] translation = this.translation;
        float[] color = this.color;
        color[0] = translation[0] + translation[4];
        color[1] = translation[1] + translation[5];
        color[2] = translation[2] + translation[6];
    }

    @Override
    public final void setVisible(boolean value) {
        if (super.isVisible() != value) {
            super.setVisible(value);
            if (value) {
                invalidate();
            }
        }
    }

    @Override
    public final void doDispose() {
        // Buffer deletion runs only when GL is initialized. setEnabled(false) drops the arrays,
        // and postStop halts the rebuild task before the base class disposes.
        if (isGlInitialized()) {
            this.vertexBuffer.delete();
        }
        this.animating = false;
        setEnabled(false);
        this.dirtyTask.postStop();
        super.doDispose();
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (super.isEnabled() == enabled) {
            return;
        }
        super.setEnabled(enabled);
        // Disabling only drops the arrays, while enabling rebuilds them through invalidate.
        if (!enabled) {
            if (this.vertices != null) {
                this.vertices = null;
            }
            if (this.indices != null) {
                this.indices = null;
            }
            return;
        }
        invalidate();
    }
}
