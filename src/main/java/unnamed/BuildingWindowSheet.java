/*
 * Batches building windows into one indexed quad mesh and draws them with a shader that lights
 * only some rooms. addWindow writes four vertices and six indices per window into fixed arrays
 * sized by capacity, and tags each vertex with the current roomCount as its room index.
 * assignRoomIndices then shuffles room numbers across consecutive runs of windows and marks the
 * arrays ready. doRender sends the room count, the lit-room limit, the offset and a color
 * transform as uniforms. It draws nothing until the data is ready and litRoomCount is nonzero.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.ArrayList;

public final class BuildingWindowSheet extends GlRenderNode {
    /**
     * Maximum number of windows, used to size vertexData at 28 floats and indexData at 6 shorts
     * per window; callers must keep windowCount below it.
     */
    public final int capacity;
    public final float[] vertexData;
    public final short[] indexData;
    public final VertexBuffer mesh;
    /**
     * Read as eight floats: the first four go to uCtMultiply and the last four go to uCtAdd in
     * doRender.
     */
    public final float[] colorTransform;
    /**
     * roomIndexOffset, roomCount and litRoomCount feed shader uniforms; addWindow also reads
     * roomCount as the room tag of each new window.
     */
    public int roomIndexOffset;
    public int roomCount;
    public int litRoomCount;
    /**
     * When set before doInit, it makes doInit publish the arrays as vertices and indices and mark
     * the sheet ready.
     */
    public boolean dirty;
    public float[] vertices;
    public short[] indices;
    /**
     * Number of windows written so far; it selects the next slot in both arrays.
     */
    public short windowCount;
    public boolean ready;

    public BuildingWindowSheet(int capacity) {
        this.capacity = capacity;
        this.vertexData = new float[capacity * 28];
        this.indexData = new short[capacity * 6];
        this.mesh = new VertexBuffer();
        this.colorTransform = Constants2.createColorArray(0.0f, 3);
        // position (2), color (4) and room index (1), all of type GL_FLOAT
        ArrayList attributes = this.mesh.attributes;
        Integer attribute = 5126;
        attributes.add(new ObjectPair2(2, attribute));
        attributes.add(new ObjectPair2(4, attribute));
        attributes.add(new ObjectPair2(1, attribute));
    }

    @Override
    public final void doDispose() {
        // The GPU buffer exists only after GL initialization, so deletion is skipped otherwise.
        if (isGlInitialized()) {
            mesh.delete();
        }
        super.doDispose();
    }

    @Override
    public final void doInit() {
        this.shader = getRenderer().shaderManager.load(getRenderer(), "shaders/building_window_sheet.glsl", java.util.Collections.emptySet());
        if (this.dirty) {
            this.dirty = false;
            this.ready = true;
            this.vertices = this.vertexData;
            this.indices = this.indexData;
        }
        this.mesh.reset();
    }

    @Override
    public final void doRender(float[] mvMatrix) {
        // Nothing is drawn until the arrays are published and at least one room is lit.
        if (this.ready && this.litRoomCount != 0) {
            ShaderProgram program = requireShader();
            program.bind();
            GLES20.glUniformMatrix4fv(program.getUniformLocation2("uMVMatrix"), 1, false, mvMatrix, 0);
            // Enables GL_BLEND with GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, the standard alpha
            // blending.
            GLES20.glEnable(3042);
            GLES20.glBlendFunc(770, 771);
            GLES20.glUniform1f(program.getUniformLocation2("uRoomCount"), (float) this.roomCount);
            // Sent as the highest lit index; for example, a litRoomCount of 3 is sent as 2.0.
            GLES20.glUniform1f(program.getUniformLocation2("uMaxLitRoomIndex"), (float) (this.litRoomCount - 1));
            GLES20.glUniform1f(program.getUniformLocation2("uRoomIndexOffset"), (float) this.roomIndexOffset);
            float[] transform = this.colorTransform;
            float[] multiply = {transform[0], transform[1], transform[2], transform[3]};
            GLES20.glUniform4fv(program.getUniformLocation2("uCtMultiply"), 1, multiply, 0);
            float[] transform2 = this.colorTransform;
            float[] add = {transform2[4], transform2[5], transform2[6], transform2[7]};
            GLES20.glUniform4fv(program.getUniformLocation2("uCtAdd"), 1, add, 0);
            VertexBuffer.drawIndexed(this.mesh, this.vertices, this.indices, 0, 24);
        }
    }

    // Each window takes 28 floats: 4 vertices of x, y, r, g, b, a and room index.
    public final void addWindow(float x, float y, float width, float height, int color) {
        int roomIndex = this.roomCount;
        // Unpacks 0xRRGGBB into channels from 0 to 1, and alpha is always written as 1. For
        // 0xFF8000 this gives red 1.0, green 128/255 ≈ 0.502 and blue 0.
        float red = ((float) ((16711680 & color) >> 16)) / 255.0f;
        float green = ((float) ((65280 & color) >> 8)) / 255.0f;
        float blue = ((float) (color & 255)) / 255.0f;
        // The window slot starts at windowCount * 28; for example, the third window (windowCount
        // 2) starts at float 56.
        int offset = (int) Math.floor((float) (this.windowCount * 28));
        float[] data = this.vertexData;
        data[offset] = x;
        data[offset + 1] = y;
        data[offset + 2] = red;
        data[offset + 3] = green;
        data[offset + 4] = blue;
        data[offset + 5] = 1.0f;
        data[offset + 6] = (float) roomIndex;
        data[offset + 7] = x + width;
        data[offset + 8] = y;
        data[offset + 9] = red;
        data[offset + 10] = green;
        data[offset + 11] = blue;
        data[offset + 12] = 1.0f;
        data[offset + 13] = (float) roomIndex;
        data[offset + 14] = x;
        data[offset + 15] = y + height;
        data[offset + 16] = red;
        data[offset + 17] = green;
        data[offset + 18] = blue;
        data[offset + 19] = 1.0f;
        data[offset + 20] = (float) roomIndex;
        data[offset + 21] = x + width;
        data[offset + 22] = y + height;
        data[offset + 23] = red;
        data[offset + 24] = green;
        data[offset + 25] = blue;
        data[offset + 26] = 1.0f;
        data[offset + 27] = (float) roomIndex;
        // Two triangles per quad, (0,1,2) and (1,3,2), over the corners (x,y), (x+w,y), (x,y+h)
        // and (x+w,y+h). For example, window 2 uses vertices 8 to 11 and index slots 12 to 17.
        short firstVertex = (short) (this.windowCount * 4);
        int indexOffset = this.windowCount * 6;
        short[] indexArray = this.indexData;
        indexArray[indexOffset] = firstVertex;
        indexArray[indexOffset + 1] = (short) (firstVertex + 1);
        indexArray[indexOffset + 2] = (short) (firstVertex + 2);
        indexArray[indexOffset + 3] = (short) (firstVertex + 1);
        indexArray[indexOffset + 4] = (short) (firstVertex + 3);
        indexArray[indexOffset + 5] = (short) (firstVertex + 2);
        this.windowCount = (short) (this.windowCount + 1);
    }

    /**
     * Gives each room a distinct random index drawn without replacement from 0 to roomCount-1,
     * then rewrites the tag of the run of windows currently tagged with that room. The scan only
     * moves forward and stops at the first window whose tag differs. Windows must therefore be
     * stored in runs of ascending room tag starting at 0.
     */
    public final void assignRoomIndices() {
        int count = this.roomCount;
        int[] order = new int[count];
        for (int i = 0; i < count; i++) {
            order[i] = i;
        }
        // the window scan position is shared by all rooms
        int windowIndex = 0;
        for (int room = 0; room < count; room++) {
            float nextFloat = RandomGenerator.Default.nextFloat();
            // Picks one of the count - room slots not yet used. For count 4, room 0 and nextFloat
            // 0.6, it takes slot 2, and order[2] is overwritten with order[3], so the drawn value
            // cannot come up again.
            float floor = (float) Math.floor((double) (nextFloat * ((float) (count - room))));
            int newIndex = order[(int) floor];
            order[(int) floor] = order[(count - room) - 1];
            // Counts every capacity slot, not just the windows added so far.
            int lastWindow = (this.vertexData.length / 28) - 1;
            while (true) {
                int offset = (windowIndex * 28) + 6;
                float[] data = this.vertexData;
                if (((int) data[offset]) == room) {
                    for (int corner = 0; corner < 4; corner++) {
                        data[(corner * 7) + offset] = (float) newIndex;
                    }
                } else {
                    break;
                }
                windowIndex++;
                if (windowIndex > lastWindow) {
                    break;
                }
            }
        }
        this.dirty = true;
        this.dirty = false;
        // Publishes the arrays directly, as doInit does for a dirty sheet.
        this.ready = true;
        this.vertices = this.vertexData;
        this.indices = this.indexData;
    }

    @Override
    public final String toString() {
        return super.toString() + ", name=" + getName();
    }
}
