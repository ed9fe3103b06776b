package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * Helpers of Kotlin's coroutine intrinsics and of kotlinx (coroutine contexts, JSON error texts)
 * that the compiled code reaches through one facade.
 */
public class JsonErrors {
    protected JsonErrors() {
    }

    /**
     * The continuation that resumes through the context's dispatcher (intercepted()).
     */
    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static Continuation2 intercept(kotlin.coroutines.Continuation continuation) {
        return BaseContinuation.of(IntrinsicsKt.intercepted(continuation));
    }

    /**
     * A coroutine that, once resumed, runs block with receiver and hands its result to completion
     * (createCoroutineUnintercepted).
     */
    public static Continuation2 createCoroutine(Object receiver, kotlin.coroutines.Continuation completion, Function2 block) {
        return createCoroutine(receiver, BaseContinuation.of(completion), block);
    }

    public static Continuation2 createCoroutine(Object receiver, Continuation2 completion, Function2 block) {
        if (block instanceof BaseContinuationImpl) {
            return BaseContinuation.of(((BaseContinuationImpl) block).create(receiver, completion));
        }
        return new BlockContinuation(completion, block, receiver);
    }

    /**
     * Runs block in the caller's thread until it first suspends; its result, or the suspension
     * marker (startCoroutineUninterceptedOrReturn).
     */
    public static Object startUndispatched(Function2 block, Object receiver, Continuation2 completion) {
        return block.invoke(receiver, completion);
    }

    /**
     * Runs a block that is no compiled suspend lambda under a continuation of its own, which
     * passes its result on to completion.
     */
    public static Object invokeWrapped(Function2 block, Object receiver, Continuation2 completion) {
        return block.invoke(receiver, new BlockContinuation(completion, null, null));
    }

    /**
     * The context of a new coroutine of scope: the scope's context with context added, and the
     * Default dispatcher where neither names one.
     */
    public static CoroutineContext newCoroutineContext(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context) {
        CoroutineContext combined = combineContexts(scope.getCoroutineContext(), context, true);
        if (combined != DefaultDispatcher.INSTANCE && combined.get(Constants2.KEY) == null) {
            return combined.plus(DefaultDispatcher.INSTANCE);
        }
        return combined;
    }

    /**
     * The two contexts joined, appended's elements replacing original's of the same key.
     */
    public static CoroutineContext combineContexts(CoroutineContext original, CoroutineContext appended, boolean newCoroutine) {
        return original.plus(appended);
    }

    /**
     * The message of a JSON decoding error: where it happened, the message, the path, the hint and
     * the input.
     */
    public static String formatMessage(int offset, String message, String path, String hint, String input) {
        StringBuilder sb = new StringBuilder();
        if (offset >= 0) {
            sb.append("Unexpected JSON token at offset ").append(offset).append(": ");
        }
        sb.append(message);
        if (path != null && !path.trim().isEmpty()) {
            sb.append(" at path: ").append(path);
        }
        if (hint != null && !hint.trim().isEmpty()) {
            sb.append('\n').append(hint);
        }
        if (input != null) {
            sb.append("\nJSON input: ").append(input);
        }
        return sb.toString();
    }

    public static String create(int offset, String message, String path, String hint, String input) {
        return formatMessage(offset, message, path, hint, input);
    }

    /**
     * The day length label of the location that holder shows (the weather inspector's "dayLength"
     * item, as its "Moon Phase" item is labelled): "Day length" and the hours and minutes from
     * sunrise to sunset, or the lowercase translated "Absent" when the sun does not rise or set
     * that day (a time of 0, as the sunrise and sunset items show it).
     */
    public static String describe(LandscapeInfoHolder holder) {
        TwilightTimes times = holder.day.getSunRiseSet();
        long sunrise = times.getSunrise();
        long sunset = times.getSunset();
        String value;
        if (sunrise == 0L || sunset == 0L) {
            value = LocaleManager.translate("Absent").toLowerCase(java.util.Locale.ROOT);
        } else {
            long length = sunset - sunrise;
            // A sunset on the next calendar day still closes the same day.
            if (length < 0L) {
                length += 86400000L;
            }
            long minutes = length / 60000L;
            long rest = minutes % 60L;
            value = (minutes / 60L) + ":" + (rest < 10L ? "0" : "") + rest;
        }
        return Strings.join3(LocaleManager.translate("Day length"), " ", value);
    }

    /**
     * Whether decoding errors of json quote the input (newer kotlinx Json's includeInputInErrors
     * setting); the served Json has no such setting and always quotes it.
     */
    public static boolean includeInputInErrors(kotlinx.serialization.json.Json json) {
        return true;
    }

    /**
     * The input cut to the part around offset (the last 60 characters when offset is -1), for an
     * error message; input shorter than 200 characters is kept whole.
     */
    public static CharSequence shortenInput(CharSequence input, int offset) {
        int length = input.length();
        if (length < 200) {
            return input;
        }
        if (offset == -1) {
            int start = length - 60;
            return start <= 0 ? input : "....." + input.subSequence(start, length);
        }
        int start = offset - 30;
        int end = offset + 30;
        String prefix = start <= 0 ? "" : ".....";
        String suffix = end >= length ? "" : ".....";
        return prefix + input.subSequence(Math.max(start, 0), Math.min(end, length)) + suffix;
    }

    /**
     * The continuation of a block started by createCoroutine or invokeWrapped: the first resume
     * runs the block (when there is one), a later one hands the block's result on.
     */
    static final class BlockContinuation extends ContinuationImpl2 {
        private final Function2 block;
        private final Object receiver;
        private int label;

        BlockContinuation(Continuation2 completion, Function2 block, Object receiver) {
            super(completion);
            this.block = block;
            this.receiver = receiver;
            this.label = block == null ? 1 : 0;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultUtils.throwOnFailure(result);
            if (this.label == 0) {
                this.label = 1;
                return this.block.invoke(this.receiver, this);
            }
            this.label = 2;
            return result;
        }
    }

    /**
     * The Compose key of an Android key code (Compose's Key(nativeKeyCode)).
     */
    public static long keyOf(int keyCode) {
        return androidx.compose.ui.input.key.Key_androidKt.Key(keyCode);
    }

    /**
     * The stream of the content at uri (ContentResolver.openInputStream), or null when it cannot
     * be opened: InputStreamSource2 then tells the user, where its other kind lets the IOException
     * through.
     */
    public static java.io.InputStream openInputStream(android.content.Context context, android.net.Uri uri) {
        try {
            return context.getContentResolver().openInputStream(uri);
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Maps rect through a 4x4 matrix in Compose's layout, as Compose's Matrix.map(MutableRect)
     * does: the four corners are mapped (MatrixMath.mapPoint) and rect becomes their bounds.
     */
    /**
     * The layout node of a modifier node, as the rectangle manager reads it.
     */
    public static UiNode requireNode(ItemKey node) {
        return (UiNode) IndexChecker.requireLayoutNode(node);
    }

    public static void mapRect(float[] matrix, MutableRect rect) {
        long topLeft = MatrixMath.mapPoint(matrix, MemoryUtils.packOffset(rect.left, rect.top));
        long bottomLeft = MatrixMath.mapPoint(matrix, MemoryUtils.packOffset(rect.left, rect.bottom));
        long topRight = MatrixMath.mapPoint(matrix, MemoryUtils.packOffset(rect.r, rect.top));
        long bottomRight = MatrixMath.mapPoint(matrix, MemoryUtils.packOffset(rect.r, rect.bottom));
        float x0 = Float.intBitsToFloat((int) (topLeft >> 32));
        float x1 = Float.intBitsToFloat((int) (bottomLeft >> 32));
        float x2 = Float.intBitsToFloat((int) (topRight >> 32));
        float x3 = Float.intBitsToFloat((int) (bottomRight >> 32));
        float y0 = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
        float y1 = Float.intBitsToFloat((int) (bottomLeft & 0xffffffffL));
        float y2 = Float.intBitsToFloat((int) (topRight & 0xffffffffL));
        float y3 = Float.intBitsToFloat((int) (bottomRight & 0xffffffffL));
        rect.left = Math.min(Math.min(x0, x1), Math.min(x2, x3));
        rect.top = Math.min(Math.min(y0, y1), Math.min(y2, y3));
        rect.r = Math.max(Math.max(x0, x1), Math.max(x2, x3));
        rect.bottom = Math.max(Math.max(y0, y1), Math.max(y2, y3));
    }
}
