package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects drag anchors (Compose's DraggableAnchorsConfig): each anchor value with its position, in
 * the order they are added; MapDraggableAnchors is built from the collected map.
 */
public final class AnchorCollector {
    public final Map anchors = new LinkedHashMap();
}
