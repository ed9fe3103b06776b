/*
 * Mapper whose one-argument apply and two-argument applyWith forward to two separately supplied
 * functions, holding no other state.
 */
package unnamed;

/**
 * Adapts a one-argument and a two-argument function to {@link Mapper}.
 */
public final class LambdaAdapter implements Mapper {
  /**
   * Called by applyWith with the script state and the value; nodeBuilder is the one called by the
   * single-argument apply.
   */
  public final BinaryFunction lambdaAdapter;
  public final ScopeInitializer nodeBuilder;

  public LambdaAdapter(
      BinaryFunction builder,
      ScopeInitializer nodeBuilder) {
    this.lambdaAdapter = builder;
    this.nodeBuilder = nodeBuilder;
  }

  @Override
  public Object apply(Object obj) {
    return this.nodeBuilder.invoke(obj);
  }

  @Override
  public Object applyWith(ScriptState scriptState, Object obj) {
    return this.lambdaAdapter.invoke(scriptState, obj);
  }
}
