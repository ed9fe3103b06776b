/*
 * Abstract holder of a boxed Float that subclasses read and write through getValue and setValue.
 */
package unnamed;

public abstract class FloatValue2 {
    public abstract Float getValue();

    public abstract void setValue(Float f);
}
