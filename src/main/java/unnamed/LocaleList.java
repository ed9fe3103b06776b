package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * An ordered list of locales for text (Compose's LocaleList). The list is read as locales, list or
 * items, which are the same list.
 */
public class LocaleList {
    public final List locales;
    public final List list;
    public final List items;

    public LocaleList(List locales) {
        List fixed = Collections.unmodifiableList(locales);
        this.locales = fixed;
        this.list = fixed;
        this.items = fixed;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof LocaleList && this.locales.equals(((LocaleList) other).locales);
    }

    @Override
    public final int hashCode() {
        return this.locales.hashCode();
    }

    @Override
    public final String toString() {
        return "LocaleList(localeList=" + this.locales + ')';
    }
}
