package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextStyle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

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

    /**
     * Lays out and draws the text in the style (Compose's BasicText). The served BasicText's JVM
     * name carries a value-class suffix that javac cannot write, so it is looked up by that name.
     */
    public static void Text(String text, Modifier modifier, TextStyleSpec style, Object onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        try {
            BASIC_TEXT.invoke(null, text, modifier, ComposeHelpers.textStyle(style), null, overflow, softWrap, maxLines, minLines, composer, 0, 8);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    private static final Method BASIC_TEXT = basicText();

    private static Method basicText() {
        try {
            return BasicTextKt.class.getMethod("BasicText-4YKlhWE", String.class, Modifier.class, TextStyle.class, Function1.class, int.class, boolean.class, int.class, int.class, Composer.class, int.class, int.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The content of the report dialog's outlined button: its translated "Send" label.
     */
    public static final ComposableLambdaImpl2 outlineColor = new ComposableLambdaImpl2(-1370112826, new SendButtonContent(), false);

    /**
     * The packed Compose colour of an ARGB value (Compose's Color(Long)).
     */
    public static long ofArgb(long argb) {
        return ColorKt.Color(argb);
    }
}
