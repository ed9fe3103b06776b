/*
 * Shared map whose keys are held weakly and whose access is synchronized.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakCaches {
	public static final Map weakCache = Collections.synchronizedMap(new WeakHashMap());
}
