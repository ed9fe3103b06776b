/*
 * An item key with a settable label whose transform returns the item itself.
 */
package unnamed;

public final class ChainableItem extends ItemKey implements ValueTransformer {
    public String label;

    @Override
    public final Object transform(Object value) {
        return this;
    }
}
