package unnamed;

/**
 * Maps one float value to another through a single apply method.
 */
public interface FloatMapper3 {
    float apply(float initial);
}
