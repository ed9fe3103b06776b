/*
 * A function type taking six Object arguments and returning an Object.
 */
package unnamed;

public interface SixArgFunction extends Function1Base {
    Object invoke(Object a1, Object a2, Object a3, Object a4, Object a5, Object a6);
}
