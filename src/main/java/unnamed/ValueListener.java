/*
 * A callback interface whose single method receives a TaskValue.
 */
package unnamed;

public interface ValueListener {
    void onValue(TaskValue value);
}
