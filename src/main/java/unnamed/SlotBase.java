/*
 * Base type whose instances carry an index fixed at construction.
 */
package unnamed;

public abstract class SlotBase {
    public final int index;

    public SlotBase(int index) {
        this.index = index;
    }
}
