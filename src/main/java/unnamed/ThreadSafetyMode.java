/*
 * Names three thread-safety modes: SYNCHRONIZED, PUBLICATION and NONE.
 */
package unnamed;

public enum ThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
