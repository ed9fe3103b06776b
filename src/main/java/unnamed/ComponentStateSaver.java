package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;

/**
 * A component whose pending activity results are kept across a restart (the saved state provider
 * that AndroidX's ComponentActivity registers for its activity result registry): the registry's
 * state is saved into a bundle of its own.
 */
public interface ComponentStateSaver {
    ActivityResultRegistry getActivityResultRegistry();

    /** A bundle holding the saved state of saver's activity result registry. */
    static Bundle saveState(ComponentStateSaver saver) {
        Bundle outState = new Bundle();
        saver.getActivityResultRegistry().onSaveInstanceState(outState);
        return outState;
    }
}
