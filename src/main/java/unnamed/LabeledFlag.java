/*
 * A mutable pair of an on/off flag and its text label, with no behaviour.
 */
package unnamed;

public final class LabeledFlag {
    public boolean enabled;
    public String label;
}
