/*
 * Lets any implementing object supply a string label through getLabel.
 */
package unnamed;

public interface Labeled {
    String getLabel();
}
