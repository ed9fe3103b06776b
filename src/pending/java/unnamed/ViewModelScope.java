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

    private static final String SCOPE_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY";
    private static final Object SCOPE_LOCK = new Object();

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

    /**
     * The view model's coroutine scope (a supervisor job on the main dispatcher), made on first use
     * and kept as its closeable, so that clearing the model cancels the scope.
     */
    public static NpSource of(androidx.lifecycle.ViewModel viewModel) {
        synchronized (SCOPE_LOCK) {
            ScopeHandle scope = (ScopeHandle) viewModel.getCloseable(SCOPE_KEY);
            if (scope == null) {
                scope = new ScopeHandle(AndroidUtils.createDefaultScope().context);
                viewModel.addCloseable(SCOPE_KEY, scope);
            }
            return scope;
        }
    }
}
