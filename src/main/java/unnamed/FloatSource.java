package unnamed;

import kotlin.coroutines.CoroutineContext.Element;

/**
 * Coroutine context element that supplies a float value.
 */
public interface FloatSource extends Element {
    float getValue();
}
