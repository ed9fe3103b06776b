/*
 * Holds one static, insertion-ordered set shared by every user of the class.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class SharedRegistry {
    public static final LinkedHashSet entries = new LinkedHashSet<>();
}
