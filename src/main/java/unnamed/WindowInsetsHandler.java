/*
 * Passes each window-insets dispatch for a view to a callback in WindowInsetsCompat form and
 * returns what the callback gives back. Below API 30 it also saves the raw insets, remembers the
 * last insets seen and asks the view to apply insets again after any change.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

public final class WindowInsetsHandler implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsCallback delegate;
    public WindowInsetsCompat lastInsets;

    public WindowInsetsHandler(View view, InsetsCallback delegate) {
        this.view = view;
        this.delegate = delegate;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(insets, view);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsCallback callback = this.delegate;

        if (sdkInt < 30) {
            InsetsStore.save(insets, this.view);
            // Unchanged insets are passed on without being stored again
            if (compat.equals(this.lastInsets)) {
                WindowInsetsCompat result = callback.onApplyWindowInsets(view, compat);
                return result.toWindowInsets();
            }
        }

        this.lastInsets = compat;
        WindowInsetsCompat result = callback.onApplyWindowInsets(view, compat);

        if (sdkInt >= 30) {
            return result.toWindowInsets();
        } else {
            WeakHashMap weakhashmap = ViewPropertyRegistry.views;
            // The repeat dispatch this request causes arrives with equal insets and takes the
            // early return above, so requests stop after one round.
            androidx.core.view.ViewCompat.requestApplyInsets(view);
            return result.toWindowInsets();
        }
    }
}
