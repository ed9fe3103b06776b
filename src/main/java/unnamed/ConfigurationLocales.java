/*
 * Static helpers that move locale lists between a platform Configuration and androidx
 * LocaleListCompat. Every conversion goes through language-tag strings.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigurationLocales {
    public static void syncLocales(Configuration overrideIn, Configuration baseline, Configuration target) {
      LocaleList override = overrideIn.getLocales();
      LocaleList base = baseline.getLocales();
      // If the baseline's locales differ from the override's, the target takes the baseline's list
      // and its primary locale. If they match, the target is left unchanged.
      if (!PowerLocaleUtils.isSameLocaleList(base, override)) {
        target.setLocales(base);
        target.locale = baseline.locale;
      }
    }

    public static androidx.core.os.LocaleListCompat toLocaleListCompat(Configuration configuration) {
      LocaleList locales = configuration.getLocales();
      // The list is serialised to tags and parsed back, so the tag order is kept.
      return androidx.core.os.LocaleListCompat.forLanguageTags(locales.toLanguageTags());
    }

    public static void setDefaultLocales(androidx.core.os.LocaleListCompat locales) {
      LocaleList.setDefault(LocaleList.forLanguageTags(locales.toLanguageTags()));
    }

    public static void applyLocales(Configuration configuration, androidx.core.os.LocaleListCompat locales) {
      configuration.setLocales(LocaleList.forLanguageTags(locales.toLanguageTags()));
    }
}
