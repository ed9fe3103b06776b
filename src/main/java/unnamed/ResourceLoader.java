package unnamed;

import android.content.Context;

/**
 * Loads a resource for a property reference using an Android Context.
 */
public interface ResourceLoader {
    Object loadResource(Context context, PropertyRef property);
}
