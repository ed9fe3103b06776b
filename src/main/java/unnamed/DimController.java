package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dims the window's content for the daydream (PreloadTask role 2 hands it the dream's brightness
 * setting): a black veil over the window's container with alpha 1 - brightness, so brightness 1
 * shows the landscape as it is and 0 hides it. The GL surface draws under its own layer, which a
 * view's alpha does not reach, hence the veil. The
 * view work is posted to the window's view (main thread), as the preload may call from
 * the GL thread.
 */
public final class DimController {
    public final AndroidWindow window;
    public float brightness = 1.0f;
    private View veil;

    public DimController(AndroidWindow window) {
        this.window = window;
    }

    public final void setBrightness(float value) {
        if (value < 0.0f) {
            value = 0.0f;
        } else if (value > 1.0f) {
            value = 1.0f;
        }
        this.brightness = value;
        View view = window.getView();
        if (view == null) {
            return;
        }
        view.post(this::apply);
    }

    private void apply() {
        ViewGroup parent = window.container;
        if (parent == null && window.getView() instanceof ViewGroup) {
            parent = (ViewGroup) window.getView();
        }
        if (parent == null) {
            return;
        }
        if (veil == null) {
            if (brightness >= 1.0f) {
                return;
            }
            veil = new View(parent.getContext());
            veil.setBackgroundColor(Color.BLACK);
            // Touches pass through to the landscape underneath.
            veil.setClickable(false);
            veil.setFocusable(false);
            parent.addView(veil, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        veil.setAlpha(1.0f - brightness);
        veil.setVisibility(brightness >= 1.0f ? View.GONE : View.VISIBLE);
    }
}
