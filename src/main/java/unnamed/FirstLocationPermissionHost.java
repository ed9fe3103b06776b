package unnamed;

/**
 * The host of the first location permission request: permissionRequestInProgress is set while the
 * request runs, and firstLocationPermissionTask is the task that ends when the answer comes
 * (PermissionResultHandler kind 0 clears the flag and marks the task done, whatever the user chose).
 */
public class FirstLocationPermissionHost {
    public boolean permissionRequestInProgress;
    public Task4 firstLocationPermissionTask;
}
