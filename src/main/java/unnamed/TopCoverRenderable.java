/*
 * Draws a blended, shader-coloured rectangle as one indexed quad of two triangles. doInit loads
 * the shader, adding the INVERSE define only when variant is 3, and it fills the index list and
 * the vertex layout. doRender must come after it. doRender binds the shader and uploads the
 * matrix, the colour, the position and height, and four tunable factors before drawing. setSize
 * rewrites the quad's corners, and doDispose frees the GL buffer.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.LinkedHashSet;
import java.util.Set;

public final class TopCoverRenderable extends GlRenderNode {
    public int height;
    public final short[] indices;
    /**
     * Sent as uFactors on every draw; changes to these boxed values take effect on the next frame.
     */
    public final Float[] factors = {Float.valueOf(0.66f), Float.valueOf(0.34f), Float.valueOf(0.8f), Float.valueOf(1.8f)};
    public final VertexBuffer mesh = new VertexBuffer();
    /**
     * Only the value 3 changes behaviour, by adding the INVERSE shader define; the default 4 does
     * not.
     */
    public int variant = 4;
    public int width = 200;
    /**
     * Four vertices of two floats each: (0,0), (width,0), (width,height), (0,height).
     */
    public final float[] vertices = {0.0f, 0.0f, 200.0f, 0.0f, 200.0f, 200.0f, 0.0f, 200.0f};

    {
        this.height = 200;
        this.indices = new short[6];
    }

    @Override
    public final void doDispose() {
        // The buffer is deleted only when a GL context was set up.
        if (isGlInitialized()) {
            this.mesh.delete();
        }
        super.doDispose();
    }

    @Override
    public final void doInit() {
        Set set = new LinkedHashSet();
        if (this.variant == 3) {
            set.add("INVERSE");
        }
        this.shader = getRenderer().shaderManager.load(getRenderer(), "shaders/top_cover_renderable.glsl", set);
        short[] quadIndices = this.indices;
        // Triangles (0,1,2) and (0,2,3) cover the rectangle.
        quadIndices[0] = 0;
        quadIndices[1] = 1;
        quadIndices[2] = 2;
        quadIndices[3] = 0;
        quadIndices[4] = 2;
        quadIndices[5] = 3;
        VertexBuffer vertexBuffer = this.mesh;
        vertexBuffer.reset();
        // One attribute of two float components per vertex, matching the vertex array layout.
        vertexBuffer.attributes.add(new ObjectPair2(2, 5126));
    }

    @Override
    public final void doRender(float[] matrix) {
        ShaderProgram program = requireShader();
        program.bind();
        GLES20.glUniformMatrix4fv(program.getUniformLocation2("uMVMatrix"), 1, false, matrix, 0);
        // Enables standard alpha blending (GL_BLEND with source alpha and one-minus-source alpha).
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(770, 771);
        float[] colorTransform = requestColorTransform();
        // Takes colour transform entries 4 to 6 as RGB, with the node's alpha.
        float[] color = {colorTransform[4], colorTransform[5], colorTransform[6], getAlpha()};
        GLES20.glUniform4fv(program.getUniformLocation2("uColor"), 1, color, 0);
        float[] worldTransform = getWorldTransform();
        float f = worldTransform[2];
        float f2 = worldTransform[5];
        // The y value is measured from the stage height, so it counts upward from the bottom; the
        // third component carries the rectangle height.
        float[] data = {f, requireStage().height - f2, this.height, 0.0f};
        GLES20.glUniform4fv(program.getUniformLocation2("uData"), 1, data, 0);
        Float[] factorValues = this.factors;
        float[] factorArray = {factorValues[0].floatValue(), factorValues[1].floatValue(), factorValues[2].floatValue(), factorValues[3].floatValue()};
        GLES20.glUniform4fv(program.getUniformLocation2("uFactors"), 1, factorArray, 0);
        // 24 is a flag set, not a byte count: its bit 8 makes drawIndexed draw every index.
        VertexBuffer.drawIndexed(this.mesh, this.vertices, this.indices, 0, 24);
    }

    public final void setSize(int newWidth, int newHeight) {
        // Skips the rewrite when the size is unchanged; setSize(300, 120) gives corners (0,0),
        // (300,0), (300,120), (0,120).
        if (this.width != newWidth || this.height != newHeight) {
            this.width = newWidth;
            this.height = newHeight;
            float[] quad = this.vertices;
            quad[0] = 0.0f;
            quad[1] = 0.0f;
            quad[2] = newWidth;
            quad[3] = 0.0f;
            quad[4] = (float) newWidth;
            quad[5] = (float) newHeight;
            quad[6] = 0.0f;
            quad[7] = (float) newHeight;
        }
    }
}
