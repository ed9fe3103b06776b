/*
 * Something with an id whose visibility can be switched on or off.
 */
package unnamed;

public interface VisibilityTarget {
    String getId();

    void setVisible(boolean visible);
}
