/*
 * Single-method interface that reports a toggled state through isToggled.
 */
package unnamed;

public interface Togglable {
	boolean isToggled();
}
