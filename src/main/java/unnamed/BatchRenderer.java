/*
 * Each frame, rebuild packs the polygon into vertexData at 12 half floats per point, then doRender
 * binds the anchor's texture and the batch shader and draws the fan with alpha blending. doInit
 * must run first: it loads the shader, builds once and resets the mesh. Drawing is skipped until
 * GL is initialised, an anchor is set, its metrics are ready and there is at least one point.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * Draws a convex polygon (points, in local units) as a triangle fan with the batch shader,
 * textured by anchor where previousPoints give each point's 0..1 coordinate in that region.
 */
public final class BatchRenderer extends GlRenderNode {

    public final VertexBuffer mesh;

    public Vector2[] points;

    public Vector2[] previousPoints;

    public Cell anchor;

    public short[] vertexData;

    public BatchRenderer() {
        points = new Vector2[0];
        previousPoints = new Vector2[0];
        vertexData = new short[0];
        mesh = new VertexBuffer();
        mesh.drawMode = GLES20.GL_TRIANGLE_FAN;
        // The half-float type constant depends on Platform.glVersion; 3 or above takes the first
        // value.
        int halfFloat = Platform.glVersion >= 3 ? 5131 : 36193;
        // Per vertex: position (2), UV (2), color (4) and tint (4) half floats, as the batch shader
        // reads them.
        mesh.attributes.add(new ObjectPair2(2, halfFloat));
        mesh.attributes.add(new ObjectPair2(2, halfFloat));
        mesh.attributes.add(new ObjectPair2(4, halfFloat));
        mesh.attributes.add(new ObjectPair2(4, halfFloat));
    }

    @Override
    public final void doDispose() {
        if (isGlInitialized()) {
            mesh.delete();
        }
        super.doDispose();
    }

    @Override
    public final void doInit() {
        shader = getRenderer().shaderManager.load(getRenderer(), "shaders/render_batch.glsl", TextureDefines.TEXTURED);
        rebuild();
        mesh.reset();
    }

    @Override
    public final void doRender(float[] mvMatrix) {
        if (!isGlInitialized() || anchor == null || !anchor.metrics.isReady()) return;
        // Rebuilt every frame, so new points, alpha or color transform show without any other
        // call.
        rebuild();
        if (vertexData.length == 0) return;
        anchor.metrics.bind(0);
        ShaderProgram shader = requireShader();
        shader.bind();
        GLES20.glUniformMatrix4fv(shader.getUniformLocation2("uMVMatrix"), 1, false, mvMatrix, 0);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // The vertex count is points.length, which matches the layout rebuild just wrote.
        VertexBuffer.drawArrays(mesh, vertexData, points.length);
    }

    public final void rebuild() {
        int count = points.length;
        // The array is reallocated only when the point count changes; 4 points need 48 shorts.
        if (vertexData.length != count * 12) {
            vertexData = new short[count * 12];
        }
        float[] ct = requestColorTransform();
        // The node's alpha scales only the color's fourth value; ct[4..7] go out unchanged as the
        // tint.
        float[] color = {ct[0], ct[1], ct[2], ct[3] * getAlpha()};
        for (int i = 0; i < count; i++) {
            float[] pos = points[i].components;
            // A point without a previousPoints entry gets a default Vector2, so the two arrays may
            // differ in length.
            Vector2 uv = i < previousPoints.length ? previousPoints[i] : new Vector2();
            float[] tex = (anchor != null ? anchor.transform(uv) : uv).components;
            // Point i starts at i * 12, so point 2 starts at 24.
            int k = i * 12;
            vertexData[k] = Effects.toHalf(pos[0]);
            vertexData[k + 1] = Effects.toHalf(pos[1]);
            vertexData[k + 2] = Effects.toHalf(tex[0]);
            vertexData[k + 3] = Effects.toHalf(tex[1]);
            for (int c = 0; c < 4; c++) {
                vertexData[k + 4 + c] = Effects.toHalf(color[c]);
                vertexData[k + 8 + c] = Effects.toHalf(ct[4 + c]);
            }
        }
    }
}
