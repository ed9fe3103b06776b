/*
 * Holds one TaskValue in a public mutable field, null until assigned.
 */
package unnamed;

public class ValueTask {
    public TaskValue value;
}
