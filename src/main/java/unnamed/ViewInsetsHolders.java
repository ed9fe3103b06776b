package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.WeakHashMap;

/**
 * The window insets holder of each view (Compose's WindowInsetsHolder.current): one StateHolder a
 * view, whose current is the keyboard's insets (an InsetsValues of the ime type). The insets are
 * taken from the view's root window insets each time a composition asks for the holder.
 */
public final class ViewInsetsHolders {
    /** WindowInsetsCompat.Type.ime(). */
    public static final int IME = 8;

    public static final WeakHashMap<View, StateHolder> holders = new WeakHashMap<>();

    private ViewInsetsHolders() {
    }

    /** The holder of the composition's view (LocalView), its insets brought up to date. */
    public static StateHolder current(Composer composer) {
        View view = composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
        StateHolder holder = holders.get(view);
        if (holder == null) {
            holder = new StateHolder();
            holder.current = new InsetsValues(IME, "ime");
            holders.put(view, holder);
        }
        WindowInsetsCompat insets = WindowInsetsHelper2.getRootWindowInsetsCompat(view);
        if (insets != null) {
            ((InsetsValues) holder.current).update(insets, 0);
        }
        return holder;
    }
}
