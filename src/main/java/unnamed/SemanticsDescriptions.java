package unnamed;

import android.content.res.Resources;
import java.util.List;

/**
 * Descriptions of semantics nodes for accessibility and content capture.
 */
public abstract class SemanticsDescriptions {
    /**
     * The node's spoken description: its content descriptions joined with ", ", or null when it
     * has none. The copy's descriptions are plain texts, so nothing is read from resources.
     */
    public static String getDescription(SemanticsNodeHolder node, Resources resources) {
        Object value = node.getConfig().attributes.get(SemanticsKeys.contentDescription);
        if (!(value instanceof List) || ((List) value).isEmpty()) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (Object part : (List) value) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(part);
        }
        return text.toString();
    }
}
