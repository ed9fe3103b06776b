package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Hands one of the tree's two-argument composable lambdas to the Compose runtime as the block
 * that recomposes a restart scope (ScopeUpdateScope.updateScope takes a Kotlin function).
 */
public final class ScopeUpdateAdapter implements Function2<Object, Object, kotlin.Unit> {
    public final Function2 block;

    public ScopeUpdateAdapter(Function2 block) {
        this.block = block;
    }

    @Override
    public final kotlin.Unit invoke(Object composer, Object changed) {
        this.block.invoke(composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
