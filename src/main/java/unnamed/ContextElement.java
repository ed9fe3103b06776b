/*
 * Wraps a ComposerState as both an ActionEvent and a coroutine context element stored under the
 * shared static KEY, so it can be added to a context and found again. getItems and isEnabled read
 * the state's entries and dirty flag at call time. Context arithmetic is delegated to ViewBridge
 * helpers.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class ContextElement implements ActionEvent, Element {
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
    public final boolean isEnabled() {
        return this.state.dirty;
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return ViewBridge.withoutKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext callContext) {
        return ViewBridge.combineContext(this, callContext);
    }

    @Override
    public final Element get(CoroutineContext.Key key) {
        return ViewBridge.getElementByKey(this, key);
    }

    @Override
    public final Object fold(Object obj, Function2 binaryFunction) {
        return binaryFunction.invoke(obj, this);
    }
}
