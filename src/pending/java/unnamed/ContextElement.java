package unnamed;

import java.util.List;

/**
 * Coroutine-context element under the shared KEY that exposes the composer state's entries and
 * dirty flag.
 */
public final class ContextElement implements ActionEvent, ContextElement3 {
    public static final MultiModeAdapter KEY = new MultiModeAdapter(22);
    public final ComposerState state;

    public ContextElement(ComposerState composerState) {
        this.state = composerState;
    }

    @Override
    public final List getItems(Integer num) {
        return this.state.getEntries();
    }

    @Override
    public final boolean isDirty() {
        return this.state.dirty;
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final CallContext minusKey(ContextKey key) {
        return ViewBridge.withoutKey(this, key);
    }

    @Override
    public final CallContext plus(CallContext callContext) {
        return ViewBridge.combineContext(this, callContext);
    }

    @Override
    public final ContextElement3 get(ContextKey key) {
        return ViewBridge.getElementByKey(this, key);
    }

    @Override
    public final Object fold(BinaryFunction binaryFunction, Object obj) {
        // As a single element, folding applies the function once, with the accumulator and this
        // element.
        return binaryFunction.invoke(obj, this);
    }
}
