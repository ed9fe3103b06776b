package unnamed;

import yo.ui.settings.AboutActivity;

/**
 * The object that the About page's script reaches under the name "javaApi". The page (the
 * about/*.html assets) is not in the tree, so the calls it makes are not known here; the object
 * keeps the activity it serves.
 */
public final class AboutJsApi {
    public final AboutActivity activity;

    public AboutJsApi(AboutActivity activity) {
        this.activity = activity;
    }
}
