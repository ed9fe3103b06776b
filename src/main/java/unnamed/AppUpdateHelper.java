/*
 * Starts an update flow of a given type from update info, or completes an update.
 */
package unnamed;

public interface AppUpdateHelper {
    void completeUpdate();

    void startUpdateFlow(UpdateInfoResult result, int updateType);
}
