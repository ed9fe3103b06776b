/*
 * Three states: on, off, or indeterminate between them.
 */
package unnamed;

public enum TriState2 {
    On,
    Off,
    Indeterminate;
}
