/*
 * Builds locale lists either from an Android platform LocaleList or from a single
 * java.util.Locale, and stores plain Locale objects rather than LocaleEntry wrappers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The locale list built from the platform's locales.
 */
public final class LocaleSet extends LocaleList {
    public LocaleSet(List locales) {
        super(locales);
    }

    public static LocaleSet wrap(android.os.LocaleList platformLocales) {
        int size = platformLocales.size();
        ArrayList entries = new ArrayList(size);
        // Copying by index keeps the platform's preference order, with position 0 first; an empty
        // platform list gives an empty LocaleSet.
        for (int i = 0; i < size; i++) {
            entries.add(platformLocales.get(i));
        }
        return new LocaleSet(entries);
    }

    public static LocaleSet of(Locale locale) {
        ArrayList entries = new ArrayList(1);
        entries.add(locale);
        return new LocaleSet(entries);
    }
}
