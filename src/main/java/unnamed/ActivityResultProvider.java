/*
 * Exposes an ActivityResultRegistry so callers can register activity result launchers.
 */
package unnamed;

public interface ActivityResultProvider {
    androidx.activity.result.ActivityResultRegistry getActivityResultRegistry();
}
