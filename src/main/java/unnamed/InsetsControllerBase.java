/*
 * Keeps a platform WindowInsetsController and a MultiRoleHolder, both fixed at construction, for
 * subclasses, which decide how isLightStatusBars answers.
 */
package unnamed;

import android.view.WindowInsetsController;

public abstract class InsetsControllerBase {
    public final WindowInsetsController controller;
    public final MultiRoleHolder insetsCompat;

    public InsetsControllerBase(WindowInsetsController controller, MultiRoleHolder insetsCompat) {
        this.controller = controller;
        this.insetsCompat = insetsCompat;
    }

    public abstract boolean isLightStatusBars();
}
