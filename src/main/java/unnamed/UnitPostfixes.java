/*
 * Maps a unit id to its display postfix. Ids found in the lazily built lookup map are translated
 * through LocaleManager; a few other ids fall back to fixed symbols, and any other id is logged as
 * severe.
 */
package unnamed;

import java.util.HashMap;

import rs.core.MpLoggerKt;

public abstract class UnitPostfixes {
    public static final LazyValue postfixLookup = new LazyValue(new LazyFactory(19));

    public static final String getPostfix(String str) {
        // Throws NullPointerException for a null id.
        str.getClass();
        String str2 = (String) ((HashMap) postfixLookup.getValue()).get(str);
        if (str2 != null) {
            return LocaleManager.translate(str2);
        }
        // Reached only when the map has no entry, so a map entry for in, c or f takes precedence
        // over these fallbacks.
        if (str.equals("in")) {
            return "\"";
        }
        if (str.equals("c")) {
            return (char) 176 + "C";
        }
        if (str.equals("f")) {
            return (char) 176 + "F";
        }
        // An unknown id returns an empty string after the log.
        MpLoggerKt.severe("Units.getPostfix(), postix not found, unitId=" + str);
        return "";
    }
}
