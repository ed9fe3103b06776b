/*
 * Two-value direction flag for a screen transition: entering or leaving.
 */
package unnamed;

public enum ScreenTransition {
   ENTER,
   EXIT;
}
