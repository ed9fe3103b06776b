/*
 * Owns a GL vertex buffer, an optional index buffer and an optional vertex array object, and draws
 * from them. attributes holds (component count, GL type) pairs. create turns them into one
 * interleaved stride and per-attribute triples of count, type and byte offset, using typeSizes for
 * each type's byte size. The first draw creates the GL objects. Later draws re-upload data unless
 * the buffer holds its own data that has already been uploaded. Without a vertex array object,
 * attribute pointers are set again on every draw. delete frees the GL names, while reset only
 * forgets them, so the next draw creates new ones.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.GLES30;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

import rs.lib.android.RsAndroidNative;

public final class VertexBuffer {
    /**
     * uploadData sets this to false. With own data set, false makes draws skip the upload, and
     * setting it to true forces the next draw to upload again.
     */
    public boolean bufferValid = true;
    /**
     * Own vertex data. When set, it is used instead of the data passed to a draw call.
     */
    public Object data;
    /**
     * Plays the same role for own indices as bufferValid plays for vertex data; it is set to false
     * after each index upload.
     */
    public boolean indicesValid = true;
    /**
     * Used only by drawArrays; indexed draws always use GL_TRIANGLES.
     */
    public int drawMode = GLES20.GL_TRIANGLE_STRIP;
    public int indexBuffer;
    public short[] indices;
    public final ArrayList attributes = new ArrayList();
    /**
     * Three ints per attribute: component count, GL type and byte offset within the stride.
     */
    public int[] attributeOffsets = new int[0];
    public int stride;
    public int vertexArray;
    public int vertexBuffer;
    /**
     * Bytes per GL type. Types missing from the map count as 4 bytes.
     */
    public final Map typeSizes;

    /**
     * Draws count vertices from the start of the buffer. Null data, with no own data to fall back
     * on, is an illegal state.
     */
    public static void drawArrays(VertexBuffer buffer, Object data, int count) {
        ArrayList attributes = buffer.attributes;
        Object d = buffer.data;
        if (d != null) {
            data = d;
        }

        if (data != null) {
            // The first draw creates the buffers and uploads the whole array, because length -1
            // means the full array.
            if (buffer.vertexBuffer == 0) {
                buffer.create(data, null, -1);
            } else if (d != null && !buffer.bufferValid) {
                if (buffer.vertexArray == 0) {
                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffer.vertexBuffer);
                }
            } else {
                buffer.uploadData(-1, data);
            }

            if (buffer.vertexArray == 0) {
                buffer.enableAttributes();
                int mode = buffer.drawMode;
                GLES20.glDrawArrays(mode, 0, count);
                int size = attributes.size();

                // Disables attributes from index 1 up after the draw, so attribute 0 stays
                // enabled.
                for (int i = 1; i < size; ++i) {
                    GLES20.glDisableVertexAttribArray(i);
                }

                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
            } else {
                // The vertex array object already holds the attribute pointers, so only the enable
                // flags are set here.
                GLES30.glBindVertexArray(buffer.vertexArray);
                int size = attributes.size();

                for (int i = 0; i < size; ++i) {
                    GLES20.glEnableVertexAttribArray(i);
                }

                GLES20.glDrawArrays(buffer.drawMode, 0, count);
                GLES30.glBindVertexArray(0);
            }

        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }

    public static void drawIndexed(VertexBuffer buffer, Object data, short[] indices, int count, int flag) {
        // When bit 8 of flag is set, count becomes -1, which draws every index. For example, 36
        // indices draw 36. The vertex data length is always passed as -1, meaning the whole array.
        buffer.drawIndexedInternal(data, indices, (flag & 8) != 0 ? -1 : count, -1);
    }

    /**
     * Creates the GL names and uploads the data and any indices, then lays out the interleaved
     * attributes. When vertex array objects are supported, it also records the layout in one.
     */
    public final void create(Object data, short[] indices, int count) {
        Integer defaultTypeSize = 4;
        int[] obj = {0};
        GLES20.glGenBuffers(1, obj, 0);
        this.vertexBuffer = obj[0];
        this.uploadData(count, data);
        if (indices != null) {
            GLES20.glGenBuffers(1, obj, 0);
            this.indexBuffer = obj[0];
            this.indicesValid = false;
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.indexBuffer);
            // Index size in bytes: two bytes per short.
            long byteSize = indices.length * 2;
            RsAndroidNative.INSTANCE.glBufferDataS(GLES20.GL_ELEMENT_ARRAY_BUFFER, byteSize, indices, GLES20.GL_STATIC_DRAW);
        }

        ArrayList attributes = this.attributes;
        this.attributeOffsets = new int[attributes.size() * 3];
        this.stride = 0;
        Map typeSizes = this.typeSizes;
        int size = attributes.size();

        // Example: attributes (3, GL_FLOAT) and (4, GL_UNSIGNED_BYTE) give a stride of 3*4 + 4*1 =
        // 16 bytes.
        for (int i = 0; i < size; ++i) {
            ObjectPair2 objectPair = (ObjectPair2) attributes.get(i);
            int stride = this.stride;
            int componentCount = ((Number) objectPair.first).intValue();
            Object typeSize = typeSizes.get(objectPair.second);
            if (typeSize == null) {
                typeSize = defaultTypeSize;
            }

            this.stride = ((Number) typeSize).intValue() * componentCount + stride;
        }

        int offset = 0;
        int count2 = attributes.size();

        for (int index = 0; index < count2; ++index) {
            int[] offsets = this.attributeOffsets;
            int base = index * 3;
            offsets[base] = ((Number) ((ObjectPair2) attributes.get(index)).first).intValue();
            this.attributeOffsets[base + 1] = ((Number) ((ObjectPair2) attributes.get(index)).second).intValue();
            // Each attribute starts where the previous ones end. In the example above, the offsets
            // are 0 and 12.
            this.attributeOffsets[base + 2] = offset;
            int first = ((Number) ((ObjectPair2) attributes.get(index)).first).intValue();
            Object typeSize = typeSizes.get(((ObjectPair2) attributes.get(index)).second);
            if (typeSize == null) {
                typeSize = defaultTypeSize;
            }

            offset += ((Number) typeSize).intValue() * first;
        }

        // The array buffer is bound while the attribute pointers are recorded, and it may be
        // unbound afterwards. The element buffer is bound before the vertex array object is
        // unbound, so the object captures it.
        if (Platform.supportsVertexArrayObjects) {
            GLES30.glGenVertexArrays(1, obj, 0);
            this.vertexArray = obj[0];
            GLES30.glBindVertexArray(this.vertexArray);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBuffer);
            this.enableAttributes();
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
            if (this.indexBuffer != 0) {
                GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.indexBuffer);
            }

            GLES30.glBindVertexArray(0);
        }

    }

    /**
     * Frees each GL name that is non-zero, then zeroes all of them, so calling this twice does no
     * GL work the second time.
     */
    public final void delete() {
        int[] buffers;
        if (this.vertexArray != 0) {
            buffers = new int[1];
            buffers[0] = this.vertexArray;
            GLES30.glDeleteVertexArrays(1, buffers, 0);
        }

        if (this.vertexBuffer != 0) {
            buffers = new int[1];
            buffers[0] = this.vertexBuffer;
            GLES20.glDeleteBuffers(1, buffers, 0);
        }

        if (this.indexBuffer != 0) {
            buffers = new int[1];
            buffers[0] = this.indexBuffer;
            GLES20.glDeleteBuffers(1, buffers, 0);
        }

        this.vertexBuffer = 0;
        this.indexBuffer = 0;
        this.vertexArray = 0;
    }

    /**
     * Forgets the names without freeing them. Because vertexBuffer becomes 0, the next draw calls
     * create again.
     */
    public final void reset() {
        this.vertexBuffer = 0;
        this.indexBuffer = 0;
        this.vertexArray = 0;
    }

    public VertexBuffer() {
        ObjectPair2 bytePair = new ObjectPair2(GLES20.GL_UNSIGNED_BYTE, 1);
        int sdkVersion = Platform.glVersion;
        int halfFloatType;
        if (sdkVersion >= 3) {
            halfFloatType = GLES30.GL_HALF_FLOAT;
        } else {
            // half-float type of the GLES 2 OES extension
            halfFloatType = 36193;
        }

        // Unsigned bytes take 1 byte, the chosen half-float type takes 2 and GL_FLOAT takes 4.
        this.typeSizes = MapFactory.mapOf(bytePair, new ObjectPair2(halfFloatType, 2), new ObjectPair2(GLES20.GL_FLOAT, 4));
    }

    /**
     * Works like drawArrays but with indices. Own indices take precedence over the indices
     * argument. count < 0 draws all indices, and dataLength < 0 uploads all vertex data.
     */
    public final void drawIndexedInternal(Object data, short[] indices, int count, int dataLength) {
        Object d = this.data;
        if (d != null) {
            data = d;
        }

        if (data != null) {
            short[] ownIndices = this.indices;
            if (ownIndices != null) {
                indices = ownIndices;
            }

            if (indices != null) {
                if (this.vertexBuffer == 0) {
                    this.create(data, indices, dataLength);
                } else {
                    // Own data that has already been uploaded is not sent again; otherwise the
                    // vertex data is uploaded.
                    if (d != null && !this.bufferValid) {
                        if (this.vertexArray == 0) {
                            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBuffer);
                        }
                    } else {
                        this.uploadData(dataLength, data);
                    }

                    // Own indices that have already been uploaded are only bound. Indices passed
                    // in per call are uploaded again on every draw.
                    if (this.indices != null && !this.indicesValid) {
                        if (this.vertexArray == 0) {
                            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.indexBuffer);
                        }
                    } else {
                        this.indicesValid = false;
                        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.indexBuffer);
                        long byteSize = indices.length * 2;
                        RsAndroidNative.INSTANCE.glBufferDataS(GLES20.GL_ELEMENT_ARRAY_BUFFER, byteSize, indices, GLES20.GL_STATIC_DRAW);
                    }
                }

                int i = count;
                // A negative count means all indices; with 12 indices, 12 are drawn.
                if (count < 0) {
                    i = indices.length;
                }

                if (this.vertexArray == 0) {
                    this.enableAttributes();
                    // The offset 0 is a byte offset into the bound element buffer, not a
                    // client-side pointer.
                    GLES20.glDrawElements(GLES20.GL_TRIANGLES, i, GLES20.GL_UNSIGNED_SHORT, 0);
                    int size = this.attributes.size();

                    for (int a = 1; a < size; ++a) {
                        GLES20.glDisableVertexAttribArray(a);
                    }

                    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
                    GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
                } else {
                    GLES30.glBindVertexArray(this.vertexArray);
                    GLES20.glDrawElements(GLES20.GL_TRIANGLES, i, GLES20.GL_UNSIGNED_SHORT, 0);
                    GLES30.glBindVertexArray(0);
                }

            } else {
                ThrowHelpers.throwIllegalState("Required value was null.");
            }
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }

    /**
     * Sets a pointer for each attribute into the currently bound GL_ARRAY_BUFFER, so the vertex
     * buffer must be bound first.
     */
    public final void enableAttributes() {
        int size = this.attributes.size();
        for (int i = 0; i < size; ++i) {
            GLES20.glEnableVertexAttribArray(i);
            int[] offsets = this.attributeOffsets;
            int base = i * 3;
            boolean isByteType;
            // Unsigned byte attributes are normalized, so 0..255 reaches the shader as 0.0..1.0.
            if (offsets[base + 1] == GLES20.GL_UNSIGNED_BYTE) {
                isByteType = true;
            } else {
                isByteType = false;
            }

            GLES20.glVertexAttribPointer(i, offsets[base], offsets[base + 1], isByteType, this.stride, offsets[base + 2]);
        }

    }

    /**
     * length counts elements, and a negative length means the whole array. Data that is not a
     * byte, short or float array binds the buffer but uploads nothing.
     */
    public final void uploadData(int length, Object data) {
        // Set before any upload. The draw paths treat false as meaning the own data has already
        // been uploaded.
        this.bufferValid = false;
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBuffer);
        if (data instanceof byte[]) {
            if (length < 0) {
                length = ((byte[]) data).length;
            }

            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, length, ByteBuffer.wrap((byte[]) data), GLES20.GL_DYNAMIC_DRAW);
        } else {
            RsAndroidNative instance;
            if (data instanceof short[]) {
                instance = RsAndroidNative.INSTANCE;
                int length2 = length;
                if (length < 0) {
                    length2 = ((short[]) data).length;
                }

                // Converts shorts to bytes: a short[10] uploads 20 bytes.
                length2 *= 2;
                instance.glBufferDataS(GLES20.GL_ARRAY_BUFFER, length2, (short[]) data, GLES20.GL_DYNAMIC_DRAW);
            } else if (data instanceof float[]) {
                instance = RsAndroidNative.INSTANCE;
                int byteLength = length;
                if (length < 0) {
                    byteLength = ((float[]) data).length;
                }

                // Converts floats to bytes: a float[12] with length -1 uploads 48 bytes.
                byteLength *= 4;
                instance.glBufferDataF(GLES20.GL_ARRAY_BUFFER, byteLength, (float[]) data, GLES20.GL_DYNAMIC_DRAW);
            }

        }
    }
}
