package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/**
 * The application callbacks of a Compose view's layer provider (ViewCompositionHelper): a trim at
 * or above the background level marks the layers' memory as given back by the platform, which
 * drops the render resources it holds for them at that level.
 */
public final class AppComponentCallbacks implements ComponentCallbacks2 {
    public boolean trimmed;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            this.trimmed = true;
        }
    }
}
