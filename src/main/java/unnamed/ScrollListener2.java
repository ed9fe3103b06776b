/*
 * A marker interface that adds nothing beyond Function1Base.
 */
package unnamed;

public interface ScrollListener2 extends Function1Base {
}
