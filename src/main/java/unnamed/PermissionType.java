/*
 * Two permission kinds, storage and location, as plain enum constants.
 */
package unnamed;

public enum PermissionType {
    STORAGE,
    LOCATION
}
