package unnamed;

import android.opengl.GLES20;

/**
 * The renderer's batch of GL vertex and index buffers; it belongs to one GL context and is
 * replaced when a new context is created.
 */
public final class RenderBatch {
    public final Renderer2 renderer;
    public final Buffers buffers;
    public boolean disposed;

    public RenderBatch(Renderer2 renderer) {
        this.renderer = renderer;
        this.buffers = new Buffers(renderer);
    }

    public static final class Buffers {
        public final Renderer2 renderer;
        /**
         * GL buffer ids, 0 where none was created.
         */
        public final int[] ids = new int[2];

        public Buffers(Renderer2 renderer) {
            this.renderer = renderer;
        }

        /**
         * Deletes the buffers while their context is current; the ids are forgotten either way.
         */
        public final void release() {
            for (int i = 0; i < this.ids.length; i++) {
                if (this.ids[i] != 0 && this.renderer.isContextBound()) {
                    GLES20.glDeleteBuffers(1, this.ids, i);
                }
                this.ids[i] = 0;
            }
        }
    }
}
