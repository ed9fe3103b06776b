/*
 * A two-way float mapping: toOutput maps a value forward and toInput maps it back.
 */
package unnamed;

public interface FloatMapper2 {
   float toOutput(float value);

   float toInput(float value);
}
