/*
 * Passes the window's system-gesture insets to the owning fragment's preview view and reports the
 * insets as consumed. On API 30 and above it reads them by type and returns WindowInsets.CONSUMED.
 * Below that it uses the older getter and returns what consumeSystemWindowInsets gives.
 */
package unnamed;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import yo.skyeraser.ui.view.PreviewPhotoView;

public final class SystemGestureInsetsListener implements View.OnApplyWindowInsetsListener {
    public final EditorPreviewFragment owner;

    public SystemGestureInsetsListener(EditorPreviewFragment editorPreviewFragment) {
        this.owner = editorPreviewFragment;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Insets systemGestures;
        view.getClass();
        windowInsets.getClass();
        // Both branches yield an Insets; the getClass call after each throws NullPointerException
        // if it is null.
        if (Build.VERSION.SDK_INT >= 30) {
            systemGestures = windowInsets.getInsets(WindowInsets.Type.systemGestures());
            systemGestures.getClass();
        } else {
            systemGestures = windowInsets.getSystemGestureInsets();
            systemGestures.getClass();
        }
        PreviewPhotoView previewPhotoView = this.owner.previewView;
        // A missing previewView goes to throwUninitialized; the throw null after it ends the path
        // even if that call returns.
        if (previewPhotoView == null) {
            AppUtilsKt.throwUninitialized("previewView");
            throw null;
        }
        previewPhotoView.setInsets(systemGestures);
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsets windowInsetsCompat = WindowInsets.CONSUMED;
            windowInsetsCompat.getClass();
            return windowInsetsCompat;
        }
        WindowInsets windowInsetsCompat2 = windowInsets.consumeSystemWindowInsets();
        windowInsetsCompat2.getClass();
        return windowInsetsCompat2;
    }
}
