/*
 * Mutable pair of a label and an integer count, with no behaviour.
 */
package unnamed;

public final class NamedIndex {
	public String label;
	public int count;
}
