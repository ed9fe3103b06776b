package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * The sky eraser editor's preview screen (EditorPreviewFragment in its preview mode, the
 * "preview_mode" 0 that the editor's preview button passes): it shows the editor's rotated result,
 * which the button hands over in bitmap before the fragment is added.
 */
public final class PreviewFragment extends EditorPreviewFragment {
    /** The editor's result to preview; it becomes the photo the preview view shows. */
    public Bitmap bitmap;

    /**
     * Runs before the view is created, so the handed bitmap is the photo when onViewCreated shows
     * a photo already held (preview mode).
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        if (this.photo == null && this.bitmap != null) {
            this.photo = this.bitmap;
        }
        return super.onGetLayoutInflater(savedInstanceState);
    }
}
