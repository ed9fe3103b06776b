/*
 * Keeps the app's current locale, the device locale and per-locale translation tables in static
 * state. translate looks a key up in the current locale's table, then in the "en" table, then
 * returns the key itself, and format fills {n} placeholders in the result. normalizeLocale turns a
 * language and country into the keys these tables use. setLocale changes the active locale,
 * recomputes the right-to-left flags, raises UiFlags.localeChanged and fires sync.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rs.core.MpLoggerKt;

public abstract class LocaleManager {
    /**
     * True for Arabic, Persian and Hebrew language codes; setLocale always sets it equal to
     * rtlLayout.
     */
    public static boolean rtl;
    public static boolean rtlLayout;
    /**
     * Fired with no payload each time setLocale switches to a different locale.
     */
    public static final ActionDispatcher sync = new ActionDispatcher(false);

    public static String locale = "en-US";
    public static String deviceLocale = "en-US";

    /**
     * Keyed by locale name such as "chs" or "en"; each inner map goes from source text to its
     * translation.
     */
    public static final HashMap<String, Map<String, String>> translations = new HashMap<>();

    // The locale load task (cache) is held by LocaleLoadHolder.
    public static String[] supportedLocales = new String[0];

    /**
     * Joins language and country with "-", changes "_" to "-", then maps a few tags to table keys.
     * For example "zh" with "TW" gives "zh-TW", which becomes "cht", while "pt" with an empty
     * country stays "pt".
     */
    public static String normalizeLocale(String lang, String country) {
        String locale = !country.equals("") ? TextJoin.joinThree(lang, "-", country) : lang;

        locale = StringUtil.replace(locale, "_", "-");

        if ("zh-CN".equals(locale)) {
            locale = "chs";
        }

        if ("zh-HK".equals(locale)) {
            locale = "cht";
        }

        if ("zh-TW".equals(locale)) {
            locale = "cht";
        }

        if ("nb-NO".equals(locale)) {
            locale = "no-NO";
        }

        // "in" and "iw" are the older Java codes that Locale can report for Indonesian and Hebrew.
        if ("in-ID".equals(locale)) {
            locale = "id";
        }

        if (locale.equals("iw-IL")) {
            locale = "he-IL";
        }

        return locale;
    }

    /**
     * Reads the translated text one character at a time, collecting digits after "{" and, at "}",
     * appending the argument with that index. For example "Unlock for {0} days" with argument "3"
     * gives "Unlock for 3 days". An index out of range is logged and writes nothing.
     */
    public static final String format(String key, String... arguments) {
        key.getClass();
        String text = translate(key);
        StringBuilder result = new StringBuilder();
        StringBuilder idBuffer = new StringBuilder();
        boolean idStarted = false;

        for (int i = 0; i < text.length(); i++) {
            String c = text.substring(i, i + 1);
            int digit = -1;
            try {
                digit = Integer.parseInt(c);
            } catch (NumberFormatException ignored) {
            }

            if (idStarted) {
                if (digit != -1) {
                    idBuffer.append(digit);
                    continue;
                }
                if ("}".equals(c)) {
                    idStarted = false;
                    int index = -1;
                    try {
                        index = Integer.parseInt(idBuffer.toString());
                    } catch (NumberFormatException ignored) {
                    }

                    if (index < 0 || index + 1 > arguments.length) {
                        MpLoggerKt.severe("Unexpected index value, index=" + index + ", arguments.length=" + arguments.length + ", key=" + key);
                    } else {
                        result.append(arguments[index]);
                        idBuffer = new StringBuilder();
                    }
                    continue;
                }
            }
            // A "{" outside a placeholder opens one, and a "{" inside a placeholder starts it
            // over.
            if ("{".equals(c)) {
                idStarted = true;
                continue;
            }

            // Ordinary characters, and digits outside braces, are copied as they are.
            result.append(c);
            idStarted = false;
        }

        return result.toString();
    }

    public static String getWatchVideoMessage() {
        // The count is fixed at 3, and in Russian that number takes the form "дня" rather than
        // "дней".
        String message = format("Watch a short video to unlock the landscape for {0} days", String.valueOf(3));
        if (getLanguageCode(locale).equals("ru")) {
            message = StringUtil.replace(message, "дней", "дня");
        }
        return message;
    }

    public static final String get(String key) {
        return translate(key);
    }

    /**
     * An empty translation counts as missing. If both the current and the "en" tables lack the
     * key, the key itself comes back, so the result is never null.
     */
    public static final String translate(String key) {
        key.getClass();
        String text = lookupTranslation(key);
        if (text == null || text.equals("")) {
            Map<String, String> translations = LocaleManager.translations.get("en");
            if (translations != null) {
                text = translations.get(key);
            }
        }
        if (text == null || text.equals("")) {
            text = key;
        }
        return text;
    }

    /**
     * If "Done" has no translation, translate returns "Done" itself, and "Finish" is tried next;
     * that can also come back untranslated.
     */
    public static final String getDoneText() {
        if ("en".equals(getLanguageCode(locale))) {
            return "Done";
        }
        String text = translate("Done");
        if (text.equals("Done")) {
            text = translate("Finish");
        }
        return text;
    }

    /**
     * Checks the system configuration, not deviceLocale. Before API 24 only the default locale is
     * seen; from API 24 every configured locale is checked, in Locale.toString form such as
     * "ru_RU", which getLanguageCode also accepts.
     */
    public static boolean hasRussianLocale() {
        String[] deviceLocales;
        if (Build.VERSION.SDK_INT < 24) {
            Locale locale = Locale.getDefault();
            String str = locale.getLanguage();
            str.getClass();
            String str2 = locale.getCountry();
            str2.getClass();
            deviceLocales = new String[] {normalizeLocale(str, str2)};
        } else {
            ArrayList localeList = new ArrayList();
            LocaleList locales = AppContextHolder.getContext().getResources().getConfiguration().getLocales();
            locales.getClass();
            int size = locales.size();

            for (int i = 0; i < size; i++) {
                Locale item = locales.get(i);
                String tag = item.toString();
                tag.getClass();
                localeList.add(tag);
            }

            String[] collected = (String[]) localeList.toArray(new String[0]);
            deviceLocales = collected;
        }

        String ruDeviceLocale = null;

        for (String deviceLocale : deviceLocales) {
            if (getLanguageCode(deviceLocale).equals("ru")) {
                ruDeviceLocale = deviceLocale;
                break;
            }
        }
        return ruDeviceLocale != null;
    }

    /**
     * Returns the first two characters only when the separator sits at position 2, checking "-"
     * first and "_" only if there is no "-". So "en-US" gives "en", while "fil-PH" and "chs" come
     * back unchanged.
     */
    public static final String getLanguageCode(String localeName) {
        localeName.getClass();
        if (!"".equals(localeName)) {
            int dashIndex = StringSearch.indexOf(localeName, "-", 0, 6);
            if ((dashIndex == -1 ? StringSearch.indexOf(localeName, "_", 0, 6) : dashIndex) == 2) {
                return localeName.substring(0, 2);
            }
        }
        return localeName;
    }

    /**
     * The java.util.Locale of a locale name such as "en-US" or "pt_BR".
     */
    public static final Locale getLocale(String localeName) {
        // forLanguageTag accepts only hyphens, so underscores are replaced first.
        return Locale.forLanguageTag(localeName.replace('_', '-'));
    }

    /**
     * The locale's own pattern for a short month-and-day date.
     */
    public static final String getDatePattern(String localeName) {
        // The "MMMd" skeleton lets the platform choose field order and separators for the locale.
        return android.text.format.DateFormat.getBestDateTimePattern(getLocale(localeName), "MMMd");
    }

    /**
     * Returns null when the current locale has no table or the table lacks the key.
     */
    public static final String lookupTranslation(String key) {
        key.getClass();
        Map<String, String> translation = translations.get(locale);
        return translation != null ? translation.get(key) : null;
    }

    public static final String getSettingsText() {
        String settings = translate("Options");
        // An untranslated "Options" is shown as "Settings".
        if ("Options".equals(settings)) {
            settings = "Settings";
        }
        return settings;
    }

    /**
     * Uses deviceLocale, not the app locale, and compares the lower-cased language code against
     * ten fixed codes.
     */
    public static final boolean isCisLocale() {
        String language = getLanguageCode(deviceLocale).toLowerCase(Locale.ROOT);
        language.getClass();
        if (language.equals("ru") || language.equals("uk") || language.equals("be") || language.equals("uz") || language.equals("hy") || language.equals("ka") || language.equals("kk") || language.equals("az") || language.equals("ky") || language.equals("tg")) {
            return true;
        }
        return false;
    }

    public static final boolean isRussianLocale() {
        String language = getLanguageCode(deviceLocale).toLowerCase(Locale.ROOT);
        language.getClass();
        if (language.equals("ru")) {
            return true;
        }
        return false;
    }

    /**
     * Setting the same value again does nothing, so sync fires only on a real change.
     */
    public static final void setLocale(String value) {
        value.getClass();
        if (kotlin.jvm.internal.Intrinsics.areEqual(locale, value)) {
            return;
        }
        locale = value;
        String langCode = LocaleManager.getLanguageCode(value);
        rtlLayout = langCode.equals("ar") || langCode.equals("fa") || langCode.equals("he");
        rtl = rtlLayout;
        UiFlags.localeChanged = true;
        sync.fireEmpty();
    }
}
