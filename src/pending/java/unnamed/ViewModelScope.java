package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.text.CharsKt;

import org.json.JSONObject;

/**
 * Small helpers that compiled code reaches through one facade: Kotlin's char helpers (checkRadix,
 * whitespace, equality that may ignore case), the iterator of an array, the string field of a JSON
 * object or null, and the marker of a removed delayed task.
 */
public final class ViewModelScope {
    public static final Object MARKER = new Object() {
        @Override
        public String toString() {
            return "<REMOVED_TASK>";
        }
    };

    private ViewModelScope() {
    }

    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }

    public static boolean isBlankChar(char c) {
        return CharsKt.isWhitespace(c);
    }

    public static boolean startsWith(char c, char other, boolean ignoreCase) {
        return CharsKt.equals(c, other, ignoreCase);
    }

    public static Iterator iteratorOf(Object[] array) {
        return ArrayIteratorKt.iterator(array);
    }

    /**
     * The string value of key in json; null where json has no such key or holds null there.
     */
    public static String getStringOrNull(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }

    public static String getStringField(JSONObject json, String key) {
        return getStringOrNull(json, key);
    }

    public static String optStringValue(JSONObject json, String key) {
        return getStringOrNull(json, key);
    }
}
