package unnamed;

import androidx.appcompat.view.ActionMode;

/**
 * The callback of a support action mode (the served ActionMode.Callback).
 */
public interface ActionModeCallback extends ActionMode.Callback {
}
