package unnamed;

import android.net.Uri;

import yo.app.YoAppActivity;

/**
 * The camera capture's activity result (request code 26 of NativePickPhotoPage.pickImage): the
 * camera wrote the photo to the uri given with the capture intent, which is read into the photo
 * callback; a cancelled capture gives the callback null, which sends the user back.
 */
public final class CameraResultHandler implements EventHandler5 {
    public final Uri uri;
    public final YoAppActivity activity;
    public final PickPhotoCallback callback;

    public CameraResultHandler(Uri uri, YoAppActivity activity, PickPhotoCallback callback) {
        this.uri = uri;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onEvent(Object event) {
        IntentExtras result = (IntentExtras) event;
        if (!result.flag) {
            this.callback.invoke(null);
            return;
        }
        YoAppActivity.openPhotoUri(this.uri, this.callback);
    }
}
