/*
 * Maps one float value to another; each implementation defines the mapping.
 */
package unnamed;

public interface FloatMapper {
    float map(float f);
}
