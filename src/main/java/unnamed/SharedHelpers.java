package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shared helpers (a facade of several parts' top-level functions): asset lookup.
 */
public final class SharedHelpers {
    /**
     * The asset that a path ("assets://" and the asset name) names, or null when the app has no
     * such asset.
     */
    public static String findAsset(String path) {
        String name = path.startsWith("assets://") ? path.substring("assets://".length()) : path;
        try (InputStream stream = AppContextHolder.getContext().getAssets().open(name)) {
            return name;
        } catch (IOException e) {
            return null;
        }
    }
}
