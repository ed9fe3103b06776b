package yo.app;

import android.net.Uri;

import unnamed.AndroidWindow;
import unnamed.PickPhotoCallback;

/**
 * The native UI as the photo pages reach it: it hands a picked photo on to the landscape wizard.
 */
public abstract class YoAppActivity extends AppWindow {

    public YoAppActivity(AndroidWindow window) {
        super(window);
    }

    public static void openPhotoUri(Uri uri, PickPhotoCallback callback) {
        AuthorLandscapeWizard.onPhotoPicked(uri, callback);
    }
}
