/*
 * Abstract marker base class that makes subclasses Kotlin coroutine context elements.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext.Element;

public abstract class AbstractTransitionListener implements Element {

}
