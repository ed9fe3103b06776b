/*
 * Immutable holder for one ModifierState reference set at construction.
 */
package unnamed;

public final class ModelHolder5 {
    public final ModifierState model;

    public ModelHolder5(ModifierState model) {
        this.model = model;
    }
}
