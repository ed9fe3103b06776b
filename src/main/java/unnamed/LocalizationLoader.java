/*
 * Loads one locale's JSON resource from disk. Once it is loaded, each top-level entry is reduced
 * to its primitive string content, and the resulting map is stored in LocaleManager.translations
 * under the locale key.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LocalizationLoader extends JsonDiskLoad {
    public final String locale;

    public LocalizationLoader(String locale) {
        super(new LocaleResourceLoader(locale, DebugFlags3.resourceMode));
        this.locale = locale;
    }

    @Override
    public final void onLoaded(kotlinx.serialization.json.JsonObject json) {
        // Determine the effective locale name
        String requestedLocale = locale;
        // With no locale given, the key is built from the device default's language and country,
        // normalized by LocaleManager.
        if (requestedLocale == null) {
            Locale defaultLocale = Locale.getDefault();
            String language = defaultLocale.getLanguage();
            language.getClass();
            
            String country = defaultLocale.getCountry();
            country.getClass();
            
            requestedLocale = LocaleManager.normalizeLocale(language, country);
        }

        if (json != null) {
            // LinkedHashMap keeps the entries in the JSON object's iteration order.
            Map translations = new LinkedHashMap<>();
            for (Map.Entry entry : json.entrySet()) {
                translations.put(entry.getKey(), JsonElements.toPrimitive((kotlinx.serialization.json.JsonElement) entry.getValue()).getContent());
            }
            LocaleManager.translations.put(requestedLocale, translations);
            return;
        }
        // A null JSON object is reported through throwIllegalState, and no translations are
        // stored.
        ThrowHelpers.throwIllegalState("Required value was null.");
    }
}
