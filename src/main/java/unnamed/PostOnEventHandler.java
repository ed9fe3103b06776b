/*
 * Ignores the payload and posts a LazyValueSupplier(25) to EngineLocator.main().
 */
package unnamed;

public final class PostOnEventHandler implements EventHandler5 {
    @Override
    public final void onEvent(Object obj) {
        ThreadBoundObject engine = EngineLocator.main();
        engine.post(new LazyValueSupplier(25));
    }
}
