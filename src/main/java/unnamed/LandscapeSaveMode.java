/*
 * Three plain constants that name landscape save modes: saving, migration and restoration.
 */
package unnamed;

public enum LandscapeSaveMode {
    SAVE_LANDSCAPE, MIGRATION, RESTORATION
}
