/*
 * Abstract callback that receives an int array; subclasses define what apply does with it.
 */
package unnamed;

public abstract class IntArrayVisitor {
    public abstract void apply(int[] array);
}
