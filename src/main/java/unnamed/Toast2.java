package unnamed;

import android.os.Handler;

import yo.app.AndroidNativeUi;

/**
 * A short toast with the application context, shown on the main thread through the native UI's
 * ToastAction (the photo stream source tells the user that no image could be opened).
 */
public abstract class Toast2 {
    public static void show(String text) {
        ((Handler) AppContextHolder.handler.getValue()).post(new AndroidNativeUi.ToastAction(AppContextHolder.getContext(), text));
    }
}
