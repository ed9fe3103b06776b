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
     * and kept as its closeable, so that clearing the model cancels the scope. Where a Kotlin
     * caller's viewModelScope made it first (its own class, under the same key), the handle shares
     * that scope's context.
     */
    public static NpSource of(androidx.lifecycle.ViewModel viewModel) {
        synchronized (SCOPE_LOCK) {
            AutoCloseable scope = viewModel.getCloseable(SCOPE_KEY);
            if (scope == null) {
                scope = new ScopeHandle(AndroidUtils.createDefaultScope().context);
                viewModel.addCloseable(SCOPE_KEY, scope);
            }
            return scope instanceof ScopeHandle ? (ScopeHandle) scope : new ScopeHandle(((kotlinx.coroutines.CoroutineScope) scope).getCoroutineContext());
        }
    }

    /**
     * Puts the data uri of an activity result's intent into the result (its keys, which the
     * organizer's view model reads as the uri); a result without an intent or data keeps none.
     */
    public static void attachIntent(IndexedMinHeap result, android.content.Intent data) {
        if (data != null) {
            result.keys = data.getDataString();
            result.positions = data.getType();
        }
    }

    /**
     * Lays out and draws the text in the style (Compose's BasicText). The served BasicText's JVM
     * name carries a value-class suffix that javac cannot write, so it is looked up by that name.
     */
    public static void Text(String text, Modifier modifier, TextStyleSpec style, Object onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed, int defaults) {
        try {
            BASIC_TEXT.invoke(null, text, modifier, ComposeTextStyles.textStyle(style), null, overflow, softWrap, maxLines, minLines, composer, 0, 8);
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

    /**
     * The ARGB int of a packed Compose colour; its packing is Android's colour long, so a colour of
     * another colour space is converted to sRGB on the way (Compose's Color.toArgb()).
     */
    public static int toArgb(long color) {
        if ((color & 0x3fL) == 0L) {
            // sRGB keeps the ARGB int in the high 32 bits.
            return (int) (color >>> 32);
        }
        return android.graphics.Color.toArgb(color);
    }

    /** The same as toArgb: the colour a Paint takes. */
    public static int toColorInt(long color) {
        return toArgb(color);
    }

    /**
     * The platform blend mode (API 29+) of a Compose blend mode id: 0 Clear, 1 Src, 2 Dst,
     * 3 SrcOver ... 28 Luminosity; an unknown id gives SRC_OVER.
     */
    public static android.graphics.BlendMode toBlendMode(int blendMode) {
        switch (blendMode) {
            case 0: return android.graphics.BlendMode.CLEAR;
            case 1: return android.graphics.BlendMode.SRC;
            case 2: return android.graphics.BlendMode.DST;
            case 3: return android.graphics.BlendMode.SRC_OVER;
            case 4: return android.graphics.BlendMode.DST_OVER;
            case 5: return android.graphics.BlendMode.SRC_IN;
            case 6: return android.graphics.BlendMode.DST_IN;
            case 7: return android.graphics.BlendMode.SRC_OUT;
            case 8: return android.graphics.BlendMode.DST_OUT;
            case 9: return android.graphics.BlendMode.SRC_ATOP;
            case 10: return android.graphics.BlendMode.DST_ATOP;
            case 11: return android.graphics.BlendMode.XOR;
            case 12: return android.graphics.BlendMode.PLUS;
            case 13: return android.graphics.BlendMode.MODULATE;
            case 14: return android.graphics.BlendMode.SCREEN;
            case 15: return android.graphics.BlendMode.OVERLAY;
            case 16: return android.graphics.BlendMode.DARKEN;
            case 17: return android.graphics.BlendMode.LIGHTEN;
            case 18: return android.graphics.BlendMode.COLOR_DODGE;
            case 19: return android.graphics.BlendMode.COLOR_BURN;
            case 20: return android.graphics.BlendMode.HARD_LIGHT;
            case 21: return android.graphics.BlendMode.SOFT_LIGHT;
            case 22: return android.graphics.BlendMode.DIFFERENCE;
            case 23: return android.graphics.BlendMode.EXCLUSION;
            case 24: return android.graphics.BlendMode.MULTIPLY;
            case 25: return android.graphics.BlendMode.HUE;
            case 26: return android.graphics.BlendMode.SATURATION;
            case 27: return android.graphics.BlendMode.COLOR;
            case 28: return android.graphics.BlendMode.LUMINOSITY;
            default: return android.graphics.BlendMode.SRC_OVER;
        }
    }

    /** The name of a Compose blend mode id (toBlendMode's order), "Unknown" for any other id. */
    public static String blendModeName(int blendMode) {
        String[] names = {"Clear", "Src", "Dst", "SrcOver", "DstOver", "SrcIn", "DstIn", "SrcOut", "DstOut",
                "SrcAtop", "DstAtop", "Xor", "Plus", "Modulate", "Screen", "Overlay", "Darken", "Lighten",
                "ColorDodge", "ColorBurn", "HardLight", "Softlight", "Difference", "Exclusion", "Multiply",
                "Hue", "Saturation", "Color", "Luminosity"};
        return blendMode >= 0 && blendMode < names.length ? names[blendMode] : "Unknown";
    }

    /**
     * The Porter-Duff mode of a Compose blend mode id, for platforms before BlendMode; the modes
     * Porter-Duff lacks (the separable and non-separable ones but Modulate) fall back to SRC_OVER.
     */
    public static android.graphics.PorterDuff.Mode toPorterDuffMode(int blendMode) {
        switch (blendMode) {
            case 0: return android.graphics.PorterDuff.Mode.CLEAR;
            case 1: return android.graphics.PorterDuff.Mode.SRC;
            case 2: return android.graphics.PorterDuff.Mode.DST;
            case 3: return android.graphics.PorterDuff.Mode.SRC_OVER;
            case 4: return android.graphics.PorterDuff.Mode.DST_OVER;
            case 5: return android.graphics.PorterDuff.Mode.SRC_IN;
            case 6: return android.graphics.PorterDuff.Mode.DST_IN;
            case 7: return android.graphics.PorterDuff.Mode.SRC_OUT;
            case 8: return android.graphics.PorterDuff.Mode.DST_OUT;
            case 9: return android.graphics.PorterDuff.Mode.SRC_ATOP;
            case 10: return android.graphics.PorterDuff.Mode.DST_ATOP;
            case 11: return android.graphics.PorterDuff.Mode.XOR;
            case 12: return android.graphics.PorterDuff.Mode.ADD;
            case 13: return android.graphics.PorterDuff.Mode.MULTIPLY;
            case 14: return android.graphics.PorterDuff.Mode.SCREEN;
            case 15: return android.graphics.PorterDuff.Mode.OVERLAY;
            case 16: return android.graphics.PorterDuff.Mode.DARKEN;
            case 17: return android.graphics.PorterDuff.Mode.LIGHTEN;
            default: return android.graphics.PorterDuff.Mode.SRC_OVER;
        }
    }

    /**
     * The comments of a comments page as the comment tree the views show: one CommentNode per
     * comment (author from the page's commenters, text from the markdown, or from the rendered
     * HTML when the markdown is empty, likes, state and reply count), the top-level comments
     * (parent "root") in the page's order at depth 1, each reply under its parent one level deeper.
     * A reply whose parent is not in the page is dropped. Gives the top-level comments.
     */
    public static java.util.ArrayList flatten(CommentsPage page) {
        java.util.ArrayList roots = new java.util.ArrayList<>();
        java.util.List records = page.comments;
        if (records == null) {
            return roots;
        }
        java.util.Map commenters = page.commenters;
        java.util.HashMap<String, CommentNode> nodesByHex = new java.util.HashMap<>();
        java.util.ArrayList<Comment> comments = new java.util.ArrayList<>();
        for (Object item : records) {
            Comment record = (Comment) item;
            CommentNode node = new CommentNode();
            CommenterInfo author = commenters != null ? (CommenterInfo) commenters.get(record.commenterHex) : null;
            node.author = author;
            node.authorName = author != null ? author.name : null;
            node.commentHex = record.commentHex;
            node.text = record.markdown;
            if (record.markdown.length() == 0 && record.html.length() > 0) {
                android.text.Spanned spanned = android.os.Build.VERSION.SDK_INT >= 24
                        ? PlatformCompat.fromHtml(record.html) : android.text.Html.fromHtml(record.html);
                node.text = StringSearch.trim(spanned);
            }
            node.likeCount = record.score;
            node.liked = record.direction > 0 ? 1 : 0;
            node.state = record.state;
            node.replyCount = record.repliesCount;
            nodesByHex.put(record.commentHex, node);
            comments.add(record);
        }
        // Parents first: a node's depth is its parent's plus one, so the levels are set from the top.
        for (Comment record : comments) {
            if ("root".equals(record.parentHex)) {
                CommentNode node = nodesByHex.get(record.commentHex);
                node.depth = 1;
                roots.add(node);
            }
        }
        java.util.ArrayList<CommentNode> level = new java.util.ArrayList<>(roots);
        while (!level.isEmpty()) {
            java.util.ArrayList<CommentNode> next = new java.util.ArrayList<>();
            for (CommentNode parent : level) {
                for (Comment record : comments) {
                    if (parent.commentHex.equals(record.parentHex)) {
                        CommentNode child = nodesByHex.get(record.commentHex);
                        child.depth = parent.depth + 1;
                        if (!(parent.children instanceof java.util.ArrayList)) {
                            parent.children = new java.util.ArrayList<>(parent.children);
                        }
                        parent.children.add(child);
                        next.add(child);
                    }
                }
            }
            level = next;
        }
        return roots;
    }
}
