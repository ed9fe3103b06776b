/*
 * Holds a TaskValue and a ValueListener in public mutable fields, both null until set.
 */
package unnamed;

public class ValueReceiver {
    public TaskValue value;
    public ValueListener listener;
}
