/*
 * Loads an in-memory request into a result tagged with DataSource.MEMORY, choosing by kind. A
 * Bitmap is wrapped in a BitmapDrawable, and a ByteBuffer is copied into a buffer that a session
 * carries. Anything else is taken as a Drawable. The kind fixed at construction decides the cast
 * applied to request, so a mismatched pair fails with a ClassCastException in load.
 */
package unnamed;

import coil.decode.DataSource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class DrawableFetcher implements ImageFetcher {
    /**
     * 0 means a Bitmap request, 1 means a ByteBuffer, and any other value means a Drawable.
     */
    public final int kind;
    public final Object request;
    public final ImageOptions2 imageOptions;

    public DrawableFetcher(Object obj, ImageOptions2 imageOptions2, int i) {
        this.kind = i;
        this.request = obj;
        this.imageOptions = imageOptions2;
    }

    @Override
    public final Object load(Continuation2 loader) {
        int kind = this.kind;
        DataSource mem = DataSource.MEMORY;
        boolean isVector = false;
        Object request = this.request;
        ImageOptions2 options = this.imageOptions;

        switch (kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) request;
                Resources resources = options.context.getResources();
                BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                return new DrawableKey(drawable, false, mem);
            }
            case 1: {
                ByteBuffer source = (ByteBuffer) request;
                Buffer2 decoder;
                // The finally puts the source back at position 0 even if the copy throws, so the
                // same ByteBuffer can be read again from its start.
                try {
                    decoder = new Buffer2();
                    decoder.write(source);
                } finally {
                    ((Buffer) source).position(0);
                }
                Context context = options.context;
                ClosableSession session = new ClosableSession(decoder, null);
                return new ResourceKey2(session, null, mem);
            }
            default: {
                Drawable value = (Drawable) request;
                Bitmap.Config[] configArr = Errors.SUPPORTED_CONFIGS;
                // Both the platform and the compat vector classes count as vectors. A vector is
                // drawn to a bitmap at the resolver's width and height, using the options' config
                // and fit mode.
                if (value instanceof VectorDrawable || value instanceof androidx.vectordrawable.graphics.drawable.VectorDrawableCompat) {
                    isVector = true;
                }
                if (isVector) {
                    Bitmap bitmap = Errors.drawableToBitmap(value, options.config, options.resolver.width,
                            options.resolver.height, options.fitMode);
                    Resources resources = options.context.getResources();
                    value = new BitmapDrawable(resources, bitmap);
                }
                // The flag is true only for a converted vector; the Bitmap branch passes false.
                return new DrawableKey(value, isVector, mem);
            }
        }
    }
}
