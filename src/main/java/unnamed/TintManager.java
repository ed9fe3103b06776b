package unnamed;

import android.graphics.PorterDuff;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.ResourceManagerAccess;
import androidx.appcompat.widget.ResourceManagerInternal;

/**
 * The tree's copy of appcompat's AppCompatDrawableManager: one shared instance over the resource
 * manager, whose appcompat tint hooks the served manager installs. Callers lock this instance
 * around its lookups.
 */
public final class TintManager {

    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    private static TintManager instance;

    public ResourceManagerAccess resourceManager;

    public static synchronized TintManager get() {
        if (instance == null) {
            // Installs appcompat's tint hooks on the shared resource manager.
            AppCompatDrawableManager.get();
            TintManager manager = new TintManager();
            manager.resourceManager = new ResourceManagerAccess(ResourceManagerInternal.get());
            instance = manager;
        }
        return instance;
    }
}
