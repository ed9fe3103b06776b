/*
 * Abstract handler contract: subclasses decide which items and search keys they accept, expose
 * items, report readiness, and process items through a callback.
 */
package unnamed;

import java.util.List;

public abstract class AbstractRequestHandler {
    public abstract boolean accepts(LandscapeViewItem eventType);

    public abstract List getItems();

    public abstract boolean canHandle(String searchKey);

    public abstract void process(LandscapeViewItem eventType, ScopeInitializer callback);

    public abstract boolean isReady();
}
