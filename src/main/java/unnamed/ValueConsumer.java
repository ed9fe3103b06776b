package unnamed;

import androidx.core.util.Consumer;

/**
 * Accepts values handed to it, such as a changed configuration or a loaded font.
 */
public interface ValueConsumer extends Consumer {
}
