package unnamed;

import android.content.Intent;

/**
 * Intents that pick a photo from the gallery or documents.
 */
public final class PickIntents {
    public static Intent createPickImageIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return Intent.createChooser(intent, null);
    }
}
