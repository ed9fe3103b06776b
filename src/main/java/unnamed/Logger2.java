package unnamed;

/**
 * Float comparison and small checks that the engine's views and workers share.
 */
public final class Logger2 {
    /** Turned on by the application for debug builds. */
    public static boolean enabled;

    /**
     * The emoji font config of the device's font provider (emoji2's default config). The tree
     * holds no loader that fetches fonts from a provider (FontRequestLoader is abstract), so there
     * is none: callers then report the font as not available on this device.
     */
    public static FontConfig createFontConfig(android.content.Context context) {
        return null;
    }

    /** Equal as boxed floats are: NaN equals NaN, and 0 and -0 differ. */
    public static boolean floatEquals(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static boolean isSameFloat(float a, float b) {
        return floatEquals(a, b);
    }

    public static boolean isEqual(float a, float b) {
        return floatEquals(a, b);
    }

    public static boolean equal(float a, float b) {
        return floatEquals(a, b);
    }

    /**
     * Emits every element of the channel to the collector (kotlinx's emitAll); the channel is
     * consumed, so it is cancelled when the collector stops early.
     */
    public static Object emitAll(kotlinx.coroutines.flow.FlowCollector collector, kotlinx.coroutines.channels.ReceiveChannel channel, boolean consume, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.flow.FlowKt.emitAll(collector, channel, continuation);
    }

    public static <T> T nonNull(T value) {
        if (value == null) {
            throw new NullPointerException("Required value was null.");
        }
        return value;
    }

    /**
     * The finished future's value, or null when it failed.
     */
    public static Object getResult(WeakOwnerFuture future) {
        try {
            return future.get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Cancels the job of the context, or of the scope's context, with the cause (kotlinx's
     * cancel); a context without a job is left alone.
     */
    public static void cancel(kotlin.coroutines.CoroutineContext context, java.util.concurrent.CancellationException cause) {
        kotlinx.coroutines.JobKt.cancel(context, cause);
    }

    public static void cancel(kotlinx.coroutines.CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        kotlinx.coroutines.JobKt.cancel(scope.getCoroutineContext(), cause);
    }

    public static void cancelJob(kotlin.coroutines.CoroutineContext context, java.util.concurrent.CancellationException cause) {
        cancel(context, cause);
    }

    public static void cancelJob(kotlinx.coroutines.CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        cancel(scope, cause);
    }

    public static void cancelCoroutine(kotlin.coroutines.CoroutineContext context, java.util.concurrent.CancellationException cause) {
        cancel(context, cause);
    }

    /**
     * Throws the job's cancellation where the context's job is no longer active (kotlinx's
     * ensureActive).
     */
    public static void ensureActive(kotlin.coroutines.CoroutineContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context);
    }

    /** The MD5 digest of the text's UTF-8 bytes as lowercase hex (32 characters). */
    public static String md5Hex(String text) {
        return okio.ByteString.encodeUtf8(text).md5().hex();
    }

    /**
     * The share chooser for a landscape file: a SEND intent of the landscape MIME type
     * ("application/yowindow", LandscapeInfo.MIME_TYPE) with the given extras (the file's stream
     * Uri), allowed to read that Uri.
     */
    public static android.content.Intent createShareIntent(android.os.Bundle extras) {
        android.content.Intent intent = new android.content.Intent("android.intent.action.SEND");
        intent.setType("application/yowindow");
        intent.putExtras(extras);
        intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return android.content.Intent.createChooser(intent, null);
    }

    /** The job of the coroutine context (kotlinx's CoroutineContext.job); a context without one fails. */
    public static kotlinx.coroutines.Job getJob(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.JobKt.getJob(context);
    }

    /** Whether node is the root of its lookahead scope (Compose's LayoutNode.isLookaheadRoot). */
    public static boolean isLookaheadRoot(LayoutHostNode node) {
        return node.isLookaheadRoot();
    }
}
