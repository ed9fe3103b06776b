/*
 * Builds once, at class load, a static list of coroutine exception handler providers, which holds
 * a single AndroidExceptionPreHandler.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public class ServiceRegistry {

    public static final Collection providers;
    public boolean initialized;

    // Collects the built-in service providers once.
    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new kotlinx.coroutines.CoroutineExceptionHandler[]{new kotlinx.coroutines.android.AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            // Any failure while building the list becomes a ServiceConfigurationError, which makes
            // class initialization fail.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }

        SequenceAdapter adapter = new SequenceAdapter(iterator, 3);
        providers = (Collection) SequenceUtils.toList(new OnceSequence(adapter));
    }
}
