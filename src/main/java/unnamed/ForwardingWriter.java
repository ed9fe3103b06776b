/*
 * Writes JSON strings in one of two ways chosen at construction: through the base class's
 * writeJsonString, or by appending the string unchanged to the pooled buffer delegate.
 */
package unnamed;

public final class ForwardingWriter extends TaggedTask {
    public final boolean useBase;

    public ForwardingWriter(PooledBuffer pooledBuffer, boolean useBase) {
        super(pooledBuffer, 1);
        this.useBase = useBase;
    }

    @Override
    public final void writeJsonString(String str) {
        // A null string fails here, before either path is taken.
        str.getClass();
        if (this.useBase) {
            super.writeJsonString(str);
            return;
        }
        ((PooledBuffer) this.delegate).appendString(str);
    }
}
