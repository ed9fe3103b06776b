/*
 * A mutable value that also exposes a style, typed ArrayUtil.
 */
package unnamed;

public interface ValueProvider5 extends MutableValue {
    ArrayUtil getStyle();
}
