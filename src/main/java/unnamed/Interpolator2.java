/*
 * Turns a float and two numbers into one result object through evaluate.
 */
package unnamed;

public interface Interpolator2 {
    Object evaluate(float value, Number num, Number num2);
}
