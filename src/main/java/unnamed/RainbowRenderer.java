/*
 * Draws an arc band as a run of inner and outer vertex pairs. The pairs are built in doInit and
 * drawn twice per frame with different blending. The band spans startAngle to endAngle at
 * centerRadius with bandWidth thickness, and with the defaults (−π to an unset endAngle of 0) it
 * covers half a circle. Both ends fade to transparent over fadeAngle. Rendering waits until
 * glState is created, and dispose deletes the vertex buffer only if GL was initialized.
 */
package unnamed;

import android.opengl.GLES20;

public final class RainbowRenderer extends GlRenderNode {
    public float endAngle;
    public float[] vertices;
    public final Metrics glState;
    public float centerRadius;
    public float bandWidth;
    public float startAngle;
    /**
     * In radians, 0.17453294 is 10 degrees, the length of the fade at each end.
     */
    public final float fadeAngle;
    public final VertexBuffer mesh;

    public RainbowRenderer(Metrics glState) {
        this.glState = glState;
        this.centerRadius = 300.0F;
        this.bandWidth = 150.0F;
        this.startAngle = -3.1415927F;
        this.fadeAngle = 0.17453294F;
        this.mesh = new VertexBuffer();
        // 5126 is GL_FLOAT; vertices are 4 floats each, matching the length/4 count in doRender.
        ObjectPair2 attribute = new ObjectPair2(4, 5126);
        this.mesh.attributes.add(attribute);
    }

    @Override
    public final void doDispose() {
        if (this.isGlInitialized()) {
            this.mesh.delete();
        }

        super.doDispose();
    }

    @Override
    public final void doInit() {
        this.shader = this.getRenderer().shaderManager.load(this.getRenderer(), "shaders/rainbow.glsl", java.util.Collections.emptySet());
        // Vertices are built only here or by a direct call to buildVertices, so later angle or
        // radius changes need that rebuild.
        this.buildVertices();
        this.mesh.reset();
    }

    @Override
    public final void doRender(float[] fs) {
        fs.getClass();
        Metrics glState = this.glState;
        // Nothing is drawn until glState reports created; it is then bound with 0.
        if (glState.isCreated()) {
            glState.bind(0);
            ShaderProgram shader = this.shader;
            if (shader != null) {
                shader.bind();
                GLES20.glUniformMatrix4fv(shader.getUniformLocation2("uMVMatrix"), 1, false, fs, 0);
                // 3042 is GL_BLEND.
                GLES20.glEnable(3042);
                float[] color = new float[] { 1.0F, 1.0F, 1.0F, this.getAlpha() * 0.4F };
                GLES20.glUniform4fv(shader.getUniformLocation2("uColor"), 1, color, 0);
                // The blend factors GL_DST_COLOR and GL_ZERO multiply the frame already drawn by
                // this pass's output, with uColor white at 40% of the node alpha.
                GLES20.glBlendFunc(774, 0);
                float[] vertices = this.vertices;
                if (vertices == null) {
                    AppUtilsKt.throwUninitialized("vertices");
                    throw null;
                }

                // Four floats per vertex, so each angle step's 8 floats make two vertices.
                int vertexCount = vertices.length / 4;
                VertexBuffer mesh = this.mesh;
                VertexBuffer.drawArrays(mesh, vertices, vertexCount);
                float[] shadowColor = new float[] { 0.0F, 0.0F, 0.0F, this.getAlpha() * 0.5F };
                GLES20.glUniform4fv(shader.getUniformLocation2("uColor"), 1, shadowColor, 0);
                // The second pass over the same vertices adds its output with GL_ONE and GL_ONE,
                // using black at half the node alpha.
                GLES20.glBlendFunc(1, 1);
                float[] vertices2 = this.vertices;
                if (vertices2 == null) {
                    AppUtilsKt.throwUninitialized("vertices");
                    throw null;
                }

                VertexBuffer.drawArrays(mesh, vertices2, vertices2.length / 4);
                return;
            }

            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }

    public final void buildVertices() {
        float centerRadius = this.centerRadius;
        float bandWidth = this.bandWidth;
        // The defaults give radii of 225 and 375 around the 300 center radius.
        float rInner = centerRadius - bandWidth * 0.5F;
        float rOuter = bandWidth * 0.5F + centerRadius;
        // one segment per 5 degrees
        float steps = (this.endAngle - this.startAngle) / 0.08726647F;
        double stepsD = steps;
        // Ceiling of the segment count at 5-degree steps, plus one for the closing vertex pair.
        // Example: a 0.2 rad span gives 2.29, rounded up to 3, so 4 vertex pairs.
        int count = (int) ((float) Math.floor(stepsD) + ((float) Math.floor(stepsD) == steps ? 0.0F : 1.0F)) + 1;
        // Eight floats per step: one inner vertex and one outer vertex.
        this.vertices = new float[count * 8];
        float angle = this.startAngle;
        int i = 0;
        int base = 0;

        while (i < count) {
            double angleD = angle;
            float cosA = (float) Math.cos(angleD);
            float sinA = (float) Math.sin(angleD);
            float fade = this.fadeAngle;
            float alpha;
            if (fade == 0.0F) {
                alpha = 1.0F;
            } else {
                float start = this.startAngle;
                // Alpha ramps linearly over fadeAngle at both ends: 5 degrees from the start gives
                // 0.5, and on a short arc the lower of the two ramps wins.
                float fromStart = angle - start <= fade ? (angle - start) / fade : 1.0F;
                float end = this.endAngle;
                alpha = Math.min(fromStart, end - angle <= fade ? (end - angle) / fade : 1.0F);
            }
            float[] vertices = this.vertices;
            if (vertices == null) {
                AppUtilsKt.throwUninitialized("vertices");
                throw null;
            }

            vertices[base] = cosA * rInner;
            vertices[base + 1] = sinA * rInner;
            vertices[base + 2] = 0.0F;
            vertices[base + 3] = alpha;
            vertices[base + 4] = cosA * rOuter;
            vertices[base + 5] = sinA * rOuter;
            // The third float is 0 on the inner edge and 1 on the outer edge.
            vertices[base + 6] = 1.0F;
            vertices[base + 7] = alpha;
            base += 8;
            // The angle is clamped so the last pair lands exactly on endAngle even when the span
            // is not a whole number of steps.
            angle = Math.min(angle + 0.08726647F, this.endAngle);
            i++;
        }
    }
}
