/*
 * Abstract base that keeps an immutable integer index set at construction.
 */
package unnamed;

public abstract class IndexHolder2 {
    public final int index;

    public IndexHolder2(int index) {
        this.index = index;
    }
}
