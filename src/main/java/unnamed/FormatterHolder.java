package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the shared formatter: EventRouter case 18 clears it, so that the next user builds it anew
 * from the current settings. Nothing in the tree fills it yet.
 */
public final class FormatterHolder {
    public static final AtomicReference<Object> instance = new AtomicReference<>();

    private FormatterHolder() {
    }
}
