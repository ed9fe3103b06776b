/*
 * Enumerates three states: UNDEF, GRAZE and WALK.
 */
package unnamed;

public enum ChewState {
    UNDEF,
    GRAZE,
    WALK
}
