package unnamed;

public interface ProviderFactory3 {
  /**
   * Builds a ProviderResult from the given LazyImpl.
   */
  public ProviderResult create(LazyImpl lazy);
}
