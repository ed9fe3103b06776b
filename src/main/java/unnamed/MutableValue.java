/*
 * Extends ValueHolder7 with one setter that takes any Object value.
 */
package unnamed;

public interface MutableValue extends ValueHolder7 {
  void setValue(Object value);
}
