package unnamed;

public interface ProviderFactory3 {
  /**
   * Builds the animation spec vectorized for the given converter (Compose's AnimationSpec.vectorize).
   */
  public VectorAnimationSpec create(LazyImpl lazy);
}
