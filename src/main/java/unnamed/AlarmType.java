/*
 * Enumerates three alarm kinds: EXACT, INEXACT and AUTOMATIC.
 */
package unnamed;

public enum AlarmType {
    EXACT,
    INEXACT,
    AUTOMATIC
}
