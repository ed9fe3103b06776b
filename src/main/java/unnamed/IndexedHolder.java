/*
 * Adds a second index and an arbitrary payload to IndexHolder2, which receives index.
 */
package unnamed;

public final class IndexedHolder extends IndexHolder2 {
    public final int index2;
    public final Object payload;

    public IndexedHolder(int index2, int index, Object payload) {
        super(index);
        this.payload = payload;
        this.index2 = index2;
    }
}
