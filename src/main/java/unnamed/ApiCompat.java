/*
 * Static one-line bridges to Android framework calls, casts and field writes; they hold no state
 * and can be called in any order, but each needs the running platform to provide the API it
 * touches.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.media.session.MediaSessionManager;
import android.os.StrictMode;
import android.view.ViewStructure;
import android.view.autofill.AutofillManager;

public abstract class ApiCompat {

    public static ApiCompat_androidKt create() {
        return new ApiCompat_androidKt();
    }

    public static AutofillManager.AutofillCallback asAutofillCallback(Object obj) {
        // Unchecked cast: an object of any other type fails with ClassCastException, and null
        // passes through as null.
        return (AutofillManager.AutofillCallback) obj;
    }

    public static void setColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void setTextInputType(ViewStructure viewStructure) {
        viewStructure.setInputType(129);
    }

    public static void noop() {
    }

    /**
     * Builds the platform's remote user info (API 28+) from its package name, pid and uid.
     */
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int pid, int uid, String packageName) {
        // Parameters arrive as pid, uid, packageName, but the constructor takes packageName first,
        // so the order is rearranged here.
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
