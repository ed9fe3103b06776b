package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A locale list for the input method's hints; EMPTY means no hint.
 */
public final class Locales extends LocaleList {
    public static final Locales EMPTY = new Locales(Collections.emptyList());

    public Locales(List locales) {
        super(locales);
    }
}
