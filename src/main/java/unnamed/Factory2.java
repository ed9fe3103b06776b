/*
 * Four-argument function type whose apply takes and returns plain Objects.
 */
package unnamed;

public interface Factory2 extends Function1Base {
   Object apply(Object first, Object second, Object third, Object fourth);
}
