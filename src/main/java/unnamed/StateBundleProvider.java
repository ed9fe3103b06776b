package unnamed;

import android.os.Bundle;

/**
 * Supplies the state to save, as a bundle, when its owner's state is saved.
 */
public interface StateBundleProvider {
    Bundle toBundle();
}
