/*
 * Draws a width × height quad with a gradient shader. doInit accepts direction 3 or 4 only. It
 * loads the shader with a DIRECTION define, fills the indices for two triangles and sets up the
 * mesh's single attribute. doRender binds the shader and sets the matrix, blending, color and
 * position uniforms. It then writes the quad's corners and draws them. doDispose deletes the mesh
 * only after GL initialization.
 */
package unnamed;

import android.opengl.GLES20;

public final class SmoothGradientCover extends GlRenderNode {
    /**
     * Must be 3 or 4 when doInit runs, and is passed to the shader as DIRECTION.
     */
    public int direction;
    public int height;
    public final VertexBuffer mesh;
    public final short[] indices;

    /**
     * Four corners × (x, y). Entries 0, 1, 3 and 6 stay zero, since doRender rewrites only the
     * width and height slots.
     */
    public final float[] vertices;

    public int width;

    public SmoothGradientCover() {
        this.direction = 4;
        this.width = 200;
        this.height = 200;
        this.vertices = new float[8];
        this.indices = new short[6];
        this.mesh = new VertexBuffer();
    }

    @Override
    public void doDispose() {
        // The mesh is deleted only when GL was initialized, and always before the base dispose.
        if (isGlInitialized()) {
            this.mesh.delete();
        }
        super.doDispose();
    }

    @Override // unnamed.GlRenderNode, unnamed.ComponentBase
    public void doInit() {
        int i = this.direction;
        if (i == 3 || i == 4) {
            this.shader = getRenderer().shaderManager.load(getRenderer(), "shaders/smooth_gradient_cover.glsl", Platform.listOf("DIRECTION " + this.direction));
            short[] indices = this.indices;
            indices[0] = 0;
            indices[1] = 1;
            indices[2] = 2;
            indices[3] = 0;
            indices[4] = 2;
            indices[5] = 3;
            VertexBuffer vb = this.mesh;
            vb.reset();
            // One attribute of 2 and GL_FLOAT, matching the two floats per corner in vertices.
            vb.attributes.add(new ObjectPair2(2, Integer.valueOf(GLES20.GL_FLOAT)));
            return;
        }

        // Any other direction throws and leaves the shader unset, so doRender would throw too.
        Checks.throwIllegalState(StringConcat.appendInt(i, "Unexpected direction = "));
    }

    @Override
    public void doRender(float[] view) {
        ShaderProgram shaderProgram = this.shader;
        if (shaderProgram == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        shaderProgram.bind();
        int uniformLocation2 = shaderProgram.getUniformLocation2("uMVMatrix");
        GLES20.glUniformMatrix4fv(uniformLocation2, 1, false, view, 0);
        GLES20.glEnable(GLES20.GL_BLEND);
        // 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, which gives standard alpha
        // blending.
        GLES20.glBlendFunc(770, 771);
        float[] requestColorTransform = requestColorTransform();
        // The color takes entries 4 to 6 of the color transform, with the node's alpha as the
        // fourth component.
        GLES20.glUniform4fv(shaderProgram.getUniformLocation2("uColor"), 1, new float[]{requestColorTransform[4], requestColorTransform[5], requestColorTransform[6], getAlpha()}, 0);
        Stage stage = getStage();
        if (stage == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        float[] worldTransform = getWorldTransform();
        // uData holds world x, y flipped against the stage height, and the cover height. For
        // example, a stage height of 800 and world y of 100 give 700.
        GLES20.glUniform4fv(shaderProgram.getUniformLocation2("uData"), 1, new float[]{worldTransform[2], stage.height - worldTransform[5], (float) this.height, 0.0f}, 0);
        float[] vertices = this.vertices;
        // Corners 0..3 run (0,0), (w,0), (w,h), (0,h) to match the two triangles.
        vertices[2] = (float) this.width;
        vertices[4] = (float) this.width;
        vertices[5] = (float) this.height;
        vertices[7] = (float) this.height;
        short[] indices = this.indices;
        VertexBuffer.drawIndexed(this.mesh, vertices, indices, 0, 24);
    }
}
