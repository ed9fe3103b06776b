package unnamed;

/**
 * A VectorAnimationSpec that ends (isInfinite is false).
 */
public interface FiniteVectorAnimationSpec extends VectorAnimationSpec {
}
