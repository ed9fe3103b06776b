/*
 * Thread factory that runs each given task on a new NamedThread with a fixed name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new NamedThread("fonts-androidx", runnable);
    }
}
