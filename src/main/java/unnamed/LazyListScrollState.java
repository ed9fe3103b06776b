/*
 * An abstract holder of public state fields plus five abstract hooks; all of its behaviour comes
 * from subclasses.
 */
package unnamed;

public abstract class LazyListScrollState {
    /**
     * Field g and method g() are separate in Java, so this.g is this float and g() is the abstract
     * hook.
     */
    public float g;
    public boolean b;
    public PagedRange c;
    public androidx.compose.runtime.State e;
    public androidx.compose.runtime.MutableState r;
    public Job2 j;

    public abstract boolean b();

    public abstract boolean c();

    public abstract void f(PagedRange result, boolean lookingAhead, boolean visibleItemsStayedTheSame);

    public abstract PagedRange g();

    public abstract void h(float delta, PagedRange layoutInfo);
}
