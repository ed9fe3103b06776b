package unnamed;

import android.net.Uri;

import yo.app.YoAppActivity;

/**
 * The gallery pick's activity result (request code 24 of NativePickPhotoPage.pickImage): the picked
 * image's uri is read into the photo callback; a cancelled pick or one without an image gives the
 * callback null, which sends the user back.
 */
public final class GalleryResultHandler implements EventHandler5 {
    public final YoAppActivity activity;
    public final PickPhotoCallback callback;

    public GalleryResultHandler(YoAppActivity activity, PickPhotoCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onEvent(Object event) {
        IntentExtras result = (IntentExtras) event;
        Uri uri = result.flag && result.intent != null ? result.intent.getData() : null;
        if (uri == null) {
            this.callback.invoke(null);
            return;
        }
        YoAppActivity.openPhotoUri(uri, this.callback);
    }
}
