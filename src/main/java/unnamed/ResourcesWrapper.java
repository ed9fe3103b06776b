/*
 * Abstract Resources base, built with a null AssetManager, for subclasses.
 */
package unnamed;

import android.content.res.Resources;

public abstract class ResourcesWrapper extends Resources {
    protected ResourcesWrapper() {
        super(null);
    }
}
