/*
 * Abstract base with one member, which returns a map of values supplied by subclasses.
 */
package unnamed;

import java.util.Map;

public abstract class ValueHolder5 {

    public abstract Map<?, ?> getValues();
}
