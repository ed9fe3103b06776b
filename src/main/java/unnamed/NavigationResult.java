/*
 * Outcome of a navigation step: completed, or went back.
 */
package unnamed;

public enum NavigationResult {
	DONE,
	BACK
}
