package unnamed;

import java.util.Locale;

/**
 * One locale of a text locale list (Compose's text Locale): it wraps the platform locale; two are
 * equal when their language tags are, and its text form is the language tag.
 */
public final class LocaleEntry {
    public final Locale locale;

    public LocaleEntry(Locale locale) {
        this.locale = locale;
    }

    public String toLanguageTag() {
        return this.locale.toLanguageTag();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LocaleEntry && toLanguageTag().equals(((LocaleEntry) other).toLanguageTag());
    }

    @Override
    public int hashCode() {
        return toLanguageTag().hashCode();
    }

    @Override
    public String toString() {
        return toLanguageTag();
    }
}
