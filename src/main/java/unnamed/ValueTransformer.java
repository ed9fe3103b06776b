/*
 * Single-method contract that maps one value to another.
 */
package unnamed;

public interface ValueTransformer extends TransformBase {
   Object transform(Object value);
}
