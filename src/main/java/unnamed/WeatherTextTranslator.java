/*
 * Translates a comma-separated list of weather phrases into the current locale and caches the
 * joined result for each input string. Each item is peeled in a fixed order: at most one leading
 * key from the first prefix map, then at most one from the second, then a trailing "In Vicinity",
 * then at most one trailing key from the suffix map. The remaining core is looked up in the phrase
 * map. Each part that is found is turned into locale text by LocaleManager.translate, and the
 * pieces are rejoined with spaces in the order first prefix, second prefix, core, suffix,
 * vicinity. The four maps are lazy and built on first use.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class WeatherTextTranslator {

    /**
     * Keyed by the raw input list; once an entry is stored, later calls with the same input return
     * it without parsing again.
     */
    public static final HashMap<String, String> cache = new HashMap<>();
    public static final Lazy phraseMap;
    public static final Lazy suffixMap;
    public static final Lazy firstPrefixMap;
    public static final Lazy secondPrefixMap;
    public static ValueFactory translator;

    static {
        firstPrefixMap = new Lazy(new SwitchSupplier2(28));
        secondPrefixMap = new Lazy(new SwitchSupplier2(29));
        suffixMap = new Lazy(new ValueFactory(0));
        phraseMap = new Lazy(new ValueFactory(1));
    }

    public static final String translate(String weatherList) {
        // The first call creates the translator and connects it to LocaleManager.sync; the field
        // then stays set, so this happens only once.
        if (translator == null) {
            ValueFactory t = new ValueFactory(2);
            translator = t;
            SignalDispatcher signalDispatcher = LocaleManager.sync;
            signalDispatcher.connect(t);
        }

        String cached = cache.get(weatherList);
        if (cached == null) {
            String[] separateByCommas = (String[]) ((Collection) SerialNames.split(weatherList, new String[]{","})).toArray(new String[0]);
            String result = "";
            for (String weather : separateByCommas) {
                String translation = null;
                String prefixTranslation = null;
                String prefixTranslation2 = null;
                String suffixTranslation = null;
                String trim = weather.trim();
                // Only the first key, in the map's iteration order, found at index 0 of the item
                // is stripped; its mapped value is translated and the rest of the item is trimmed.
                Iterator<String> iterator = ((Map<String, String>) firstPrefixMap.getValue()).keySet().iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    String next = iterator.next();
                    if (StringUtil.indexOf(trim, next, 0, 6) == 0) {
                        Map<String, String> mapPrefix = (Map<String, String>) firstPrefixMap.getValue();
                        String value = mapPrefix.get(next);
                        prefixTranslation = LocaleManager.translate(value);
                        String substring = trim.substring(next.length());
                        trim = substring.trim();
                        break;
                    }
                }
                Iterator<String> iterator2 = ((Map<String, String>) secondPrefixMap.getValue()).keySet().iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        break;
                    }
                    String next = iterator2.next();
                    if (StringUtil.indexOf(trim, next, 0, 6) == 0) {
                        Map<String, String> mapPrefix = (Map<String, String>) secondPrefixMap.getValue();
                        String value = mapPrefix.get(next);
                        prefixTranslation2 = LocaleManager.translate(value);
                        String substring = trim.substring(next.length());
                        trim = substring.trim();
                        break;
                    }
                }
                // "In Vicinity" is 11 characters long and counts only when it ends the item. For
                // "Rain In Vicinity", which has 16 characters, the match is at 5 = 16 - 11,
                // leaving "Rain".
                int index = StringUtil.lastIndexOf(trim, 6, "In Vicinity");
                String postfix = null;
                if (index == trim.length() - 11.0f && index != -1) {
                    postfix = LocaleManager.translate("In Vicinity");
                    String substring = trim.substring(0, index);
                    trim = substring.trim();
                }

                // "Snow Showers" skips suffix stripping, so it reaches the phrase lookup whole.
                if (!("Snow Showers".equals(trim))) {
                    Set<String> suffixSet = ((Map<String, String>) suffixMap.getValue()).keySet();
                    for (String key : suffixSet) {
                        int index2 = StringUtil.lastIndexOf(trim, 6, key);
                        int trimLength = trim.length();
                        // A suffix must end the item and may not start at 0, so an item equal to a
                        // suffix key is left for the phrase lookup.
                        if (index2 == trimLength - key.length() && index2 != -1 && index2 != 0) {
                            Map<String, String> mapSuffix = (Map<String, String>) suffixMap.getValue();
                            String value = mapSuffix.get(key);
                            suffixTranslation = LocaleManager.translate(value);
                            String substring = trim.substring(0, index2);
                            trim = substring.trim();
                            break;
                        }
                    }
                }

                if (((Map<String, String>) phraseMap.getValue()).get(trim) != null) {
                    Map<String, String> mapPhrase = (Map<String, String>) phraseMap.getValue();
                    String value = mapPhrase.get(trim);
                    translation = LocaleManager.translate(value);
                }
                // A core with no phrase entry is kept untranslated.
                trim = (translation != null) ? translation : trim;

                String prefix = "";
                if (prefixTranslation != null) {
                    prefix = prefixTranslation + " ";
                }
                if (prefixTranslation2 != null) {
                    prefix = prefix + (prefixTranslation2 + " ");
                }

                // Example: prefixes P1 and P2, core C, suffix S and vicinity V give "P1 P2 C S V";
                // a missing part adds no space.
                String phrase = prefix + trim;
                if (suffixTranslation != null) {
                    phrase = phrase + (" " + suffixTranslation);
                }
                if (postfix != null) {
                    phrase = phrase + (" " + postfix);
                }
                // The separator is added only once result already holds text.
                if (!"".equals(result)) {
                    result = result + ", ";
                }
                result = result + phrase;
            }
            cache.put(weatherList, result);
            return result;
        } else {
            return cached;
        }
    }
}
