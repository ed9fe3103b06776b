/*
 * Static holders shared by the whole process: a raw HashMap of entries and one reporter reference,
 * which starts as null.
 */
package unnamed;

import java.util.HashMap;

public abstract class Registry {
    public static final HashMap entries = new HashMap<>();
    public static CrashlyticsReporter sharedInstance;
}
