/*
 * Holds one ValueHolder reference, set at construction and open to replacement later.
 */
package unnamed;

public final class ModelHolder4 {

    public ValueHolder model;

    public ModelHolder4(ValueHolder model) {
        this.model = model;
    }
}
