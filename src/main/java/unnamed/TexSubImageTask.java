package unnamed;

import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * Uploads a glyph's bitmap into the font texture at (x, y) on the GL thread, then frees it.
 */
public final class TexSubImageTask implements NoArgAction {
    public final Metrics texture;
    public final GlyphBitmap glyph;
    public final int x;
    public final int y;
    public final LanternController writer;

    public TexSubImageTask(Metrics texture, GlyphBitmap glyph, int x, int y, LanternController writer) {
        this.texture = texture;
        this.glyph = glyph;
        this.x = x;
        this.y = y;
        this.writer = writer;
    }

    @Override
    public final Object invoke() {
        if (!this.texture.isDisposed && this.texture.glTextureId != -1) {
            this.texture.bind(0);
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, this.x, this.y, this.glyph.bitmap);
        }
        this.glyph.bitmap.recycle();
        return UnitValue.INSTANCE;
    }
}
