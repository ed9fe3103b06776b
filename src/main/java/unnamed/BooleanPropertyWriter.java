/*
 * Copies a boolean read from a StateValue at a fixed index into an AttrAccessor, then returns that
 * boolean.
 */
package unnamed;

public final class BooleanPropertyWriter extends FunctionBase2 implements ScopeInitializer {
    public final AttrAccessor setContent;

    public final int $index;

    public BooleanPropertyWriter(AttrAccessor attrAccessor, int n) {
        super(1);
        this.setContent = attrAccessor;
        this.$index = n;
    }

    @Override
    public final Object invoke(Object object) {
        // A boxed Boolean is read, so the same object is both stored and returned.
        Boolean value = ((StateValue) object).getBoolean(this.$index);
        this.setContent.value = value;

        return value;
    }
}
