package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.DisplayMetrics;

/**
 * Bitmap helpers of the sky eraser (PNG bytes to mutable bitmaps, blank masks, the photo cut by
 * its mask and rotated), screen metrics, range checks and identity strings.
 */
public abstract class BitmapUtils {
    /**
     * Recycles the bitmap unless it is null or already recycled.
     */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Decodes compressed (PNG) bytes into a mutable ARGB_8888 bitmap that a canvas can draw on.
     */
    public static Bitmap decode(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    public static Bitmap decodeMask(byte[] bytes) {
        return decode(bytes);
    }

    public static Bitmap fromBytes(byte[] bytes) {
        return decode(bytes);
    }

    public static Bitmap copy(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * A transparent ARGB_8888 bitmap of the photo's size.
     */
    public static Bitmap createBlankLike(Bitmap photo) {
        Bitmap bitmap = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        return bitmap;
    }

    public static Bitmap createMaskBitmap(Bitmap photo) {
        return createBlankLike(photo);
    }

    /**
     * The photo with every pixel that the mask covers cut out (made transparent), turned by
     * rotation degrees (a multiple of 90).
     */
    public static Bitmap composeRotated(int rotation, Bitmap photo, Bitmap mask) {
        int width = photo.getWidth();
        int height = photo.getHeight();
        boolean sideways = rotation / 90 % 2 != 0;
        Bitmap result = Bitmap.createBitmap(sideways ? height : width, sideways ? width : height, Bitmap.Config.ARGB_8888);
        result.eraseColor(Color.TRANSPARENT);
        Matrix matrix = new Matrix();
        matrix.setRotate(rotation);
        if (rotation == 90) {
            matrix.postTranslate(height, 0f);
        } else if (rotation == 270) {
            matrix.postTranslate(0f, width);
        } else if (rotation == 180) {
            matrix.postTranslate(width, height);
        }
        Canvas canvas = new Canvas(result);
        canvas.concat(matrix);
        canvas.drawBitmap(mask, 0, 0, null);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        canvas.drawBitmap(photo, 0, 0, paint);
        return result;
    }

    public static int getScreenDensity(Activity activity) {
        return activity.getResources().getDisplayMetrics().densityDpi;
    }

    public static int screenWidthOf(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * One density-independent pixel in pixels.
     */
    public static float getBaseSize(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static void checkBounds(int size, int offset, int length) {
        if ((offset | length) < 0 || offset > size || size - offset < length) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " length=" + length);
        }
    }

    public static void checkRange(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /**
     * The object's identity hash in hex, as in default toString output.
     */
    public static String hexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }

    public static String hexIdentity(Object object) {
        return hexAddress(object);
    }

    /**
     * The composable lambda for block, remembered in the composition under key (Compose's
     * rememberComposableLambda), as a function of (Composer, changed flags); block is a function
     * of those.
     */
    public static kotlin.jvm.functions.Function2 composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /**
     * Compose's changed-flag bits for an argument slot of a composable lambda (bitsForSlot).
     */
    public static int slotBits(int bits, int slot) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.bitsForSlot(bits, slot);
    }

    /**
     * Whether a recorded recompose scope may be replaced by another (Compose's replacableWith).
     */
    public static boolean canReplace(androidx.compose.runtime.RecomposeScope current, androidx.compose.runtime.RecomposeScope other) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.replacableWith(current, other);
    }
}
