/*
 * Holds one shared default TileProcessor, built with argument 1, for other code to read.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext.Element;

public abstract class TimelineDefaults implements Element {
   public static final TileProcessor defaultValue = new TileProcessor(1);
}
