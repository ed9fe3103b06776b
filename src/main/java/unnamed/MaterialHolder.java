/*
 * Marker2 implementation that only carries one EmptyPlaceholder, fixed at construction.
 */
package unnamed;

public final class MaterialHolder implements Marker2 {

    public final EmptyPlaceholder placeholder;

    public MaterialHolder(EmptyPlaceholder placeholder) {
        this.placeholder = placeholder;
    }
}
