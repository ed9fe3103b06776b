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
     * The plain colours a street person's beanie may take (AvatarDrawable.plainColor); not in the
     * tree, they take the values of AvatarRenderer's scarf colours.
     */
    public static final int[] PLAIN_COLORS = {5263440, 8089174, 5716238, 3887496, 5205070};
    /** PLAIN_COLORS under the name the person avatar (AvatarRenderer.plainColor) reads them by. */
    public static final int[] palette = PLAIN_COLORS;

    /**
     * The menu's default popup properties (ExpandingMenu takes it when no value is passed); every
     * InheritFlag is equal, so one shared instance serves.
     */
    public static final InheritFlag defaultInheritFlag = new InheritFlag();

    /** A default value that the sky eraser sets back to 0 when it is made; plain field, nothing reads it yet. */
    public static int defaultValue;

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

    /** composableLambda under the name the view bridge's compose block uses. */
    public static kotlin.jvm.functions.Function2 rememberComposableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return composableLambda(key, block, composer);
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

    /**
     * Compose's Arrangement.placeCenter: the items (sizes) are laid one after another, centred as a
     * block in totalSize; each start goes to outPositions, rounded. With reverseInput the items are
     * placed from the last one (right-to-left rows). Example: totalSize 100, sizes {20, 30} gives
     * 25 and 45.
     */
    public static void placeCenter(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        int consumed = 0;
        for (int size : sizes) {
            consumed += size;
        }
        float current = (totalSize - consumed) / 2.0f;
        if (!reverseInput) {
            for (int i = 0; i < sizes.length; i++) {
                outPositions[i] = Math.round(current);
                current += sizes[i];
            }
        } else {
            for (int i = sizes.length - 1; i >= 0; i--) {
                outPositions[i] = Math.round(current);
                current += sizes[i];
            }
        }
    }

    /**
     * Product lhs x rhs of two 3x3 matrices stored column-major in float[9] (Compose's colour-space
     * mul3x3).
     */
    public static float[] multiplyMatrices(float[] lhs, float[] rhs) {
        float[] r = new float[9];
        r[0] = lhs[0] * rhs[0] + lhs[3] * rhs[1] + lhs[6] * rhs[2];
        r[1] = lhs[1] * rhs[0] + lhs[4] * rhs[1] + lhs[7] * rhs[2];
        r[2] = lhs[2] * rhs[0] + lhs[5] * rhs[1] + lhs[8] * rhs[2];
        r[3] = lhs[0] * rhs[3] + lhs[3] * rhs[4] + lhs[6] * rhs[5];
        r[4] = lhs[1] * rhs[3] + lhs[4] * rhs[4] + lhs[7] * rhs[5];
        r[5] = lhs[2] * rhs[3] + lhs[5] * rhs[4] + lhs[8] * rhs[5];
        r[6] = lhs[0] * rhs[6] + lhs[3] * rhs[7] + lhs[6] * rhs[8];
        r[7] = lhs[1] * rhs[6] + lhs[4] * rhs[7] + lhs[7] * rhs[8];
        r[8] = lhs[2] * rhs[6] + lhs[5] * rhs[7] + lhs[8] * rhs[8];
        return r;
    }

    /**
     * Inverse of a 3x3 column-major matrix (Compose's colour-space inverse3x3); the matrix must not
     * be singular.
     */
    public static float[] invertMatrix(float[] m) {
        float a = m[0], b = m[3], c = m[6];
        float d = m[1], e = m[4], f = m[7];
        float g = m[2], h = m[5], i = m[8];
        float xA = e * i - f * h;
        float yA = f * g - d * i;
        float zA = d * h - e * g;
        float det = a * xA + b * yA + c * zA;
        float[] inverted = new float[m.length];
        inverted[0] = xA / det;
        inverted[1] = yA / det;
        inverted[2] = zA / det;
        inverted[3] = (c * h - b * i) / det;
        inverted[4] = (a * i - c * g) / det;
        inverted[5] = (b * g - a * h) / det;
        inverted[6] = (b * f - c * e) / det;
        inverted[7] = (c * d - a * f) / det;
        inverted[8] = (a * e - b * d) / det;
        return inverted;
    }

    /**
     * The von Kries adaptation from srcWhitePoint to dstWhitePoint (XYZ, float[3]) in the cone
     * space of matrix (for example Bradford), as a 3x3 column-major matrix (Compose's colour-space
     * chromaticAdaptation): inverse(matrix) x diag(dstLMS / srcLMS) x matrix.
     */
    public static float[] chromaticAdaptation(float[] matrix, float[] srcWhitePoint, float[] dstWhitePoint) {
        float[] srcLms = multiplyVector(matrix, srcWhitePoint);
        float[] dstLms = multiplyVector(matrix, dstWhitePoint);
        float[] lms = {dstLms[0] / srcLms[0], dstLms[1] / srcLms[1], dstLms[2] / srcLms[2]};
        float[] diagTimesMatrix = {
            lms[0] * matrix[0], lms[1] * matrix[1], lms[2] * matrix[2],
            lms[0] * matrix[3], lms[1] * matrix[4], lms[2] * matrix[5],
            lms[0] * matrix[6], lms[1] * matrix[7], lms[2] * matrix[8]
        };
        return multiplyMatrices(invertMatrix(matrix), diagTimesMatrix);
    }

    /** The 3x3 column-major matrix times the float[3] vector, as a new float[3]. */
    private static float[] multiplyVector(float[] lhs, float[] v) {
        return new float[]{
            lhs[0] * v[0] + lhs[3] * v[1] + lhs[6] * v[2],
            lhs[1] * v[0] + lhs[4] * v[1] + lhs[7] * v[2],
            lhs[2] * v[0] + lhs[5] * v[1] + lhs[8] * v[2]
        };
    }
}
