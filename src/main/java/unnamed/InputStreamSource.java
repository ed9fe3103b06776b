/*
 * Holds a role base class and a set of static helpers. The instance methods throw by default, so
 * each subclass overrides only the role it plays, and the static members need no instance at all.
 * The helpers cover packed-RGB colour arithmetic, with red in bits 16–23, green in 8–15 and blue
 * in 0–7, and alpha dropped by every colour helper except withAlpha. They also cover Compose
 * plumbing (remembered effects, an image composable that builds a request and emits a clipped
 * layout node), coroutine resumption through a dispatcher or the thread's event loop, chain
 * constraints fed into a linear solver, and a text report of device, GPU and app details. The only
 * state shared between calls is in static fields: constant tables, a sentinel object read by
 * lookupValue, and the mutable activeState.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.opengl.GLES20;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

import kotlinx.serialization.SerializationException;

import rs.core.MpLoggerKt;
import kotlin.coroutines.CoroutineContext;

/**
 * The class is abstract but declares no abstract methods, so it is only ever used through
 * subclasses. A subclass that skips an override inherits a method that throws, not a silent no-op.
 */
public abstract class InputStreamSource {
    /**
     * The one mutable static here. Nothing in this class reads or writes it, so its lifecycle is
     * set entirely by its callers, and no synchronization is applied to it in this class.
     */
    public static ResultHolder activeState;
    /** The one receiver scope that every disposable effect body is run with. */
    public static final DisposableScope scope = new DisposableScope() {
    };
    /**
     * A shared zero-length array that can be handed out wherever an empty continuation array is
     * needed, so no new array has to be allocated each time.
     */
    public static final Continuation2[] emptyContinuations = new Continuation2[0];
    /**
     * accentColors and surfaceColors each hold twelve entries, the same count as weatherEvents.
     * Any code that indexes them together must keep the three tables the same length.
     */
    public static final int[] accentColors = {0, 0, 2827292, 2827292, 2827292, 14598278, 14997663, 6639403, 10190158, 10190158, 8142080, 11103281};
    public static final int[] surfaceColors = {15658734, 15658734, 8487040, 13317172, 6263389, 5397657, 3096176, 8037566, 2907772, 15831371, 14845831, 16771943};
    public static final int[] palette1 = {13684944, 4605766, 4810126, 2570581, 4020028};
    public static final int[] palette2 = {15658734, 15658734, 15658734, 15658734, 14007441, 14007441, 12808960};
    /**
     * In both label tables, index 0 is "unknown", so a code of zero maps to it. weightLabels has
     * four entries (0–3) and severityLabels has five (0–4). An index past the end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] weightLabels = {"unknown", "light", "regular", "heavy"};
    public static final String[] severityLabels = {"unknown", "minor", "moderate", "severe", "extreme"};
    public static final String[] weatherEvents = {"flood", "fire", "frost", "wind", "rain", "snow", "mist", "storm", "thunderstorm", "high_surf", "small_craft_advisory", "heat"};
    public static final LiteralMatcher undefinedState = new LiteralMatcher("UNDEFINED", 9);
    public static final LiteralMatcher reusableClaimed = new LiteralMatcher("REUSABLE_CLAIMED", 9);
    public static final HelperState defaultHelper = new HelperState();
    public static final String[] homeOutPaths = {"home_out/homeout_happy", "home_out/homeout_sad", "home_out/home_out"};
    public static final String[] homeInPaths = {"home_in/scene", "home_in/direct", "home_in", "home_in/scene_pig2"};
    public static final String[] trackPaths = {"tracks/head1/right_profil", "tracks/head1/34", "tracks/head1/34_to_anfas", "tracks/head1/anfas_to_flip34"};
    public static final SortComparator pool = new SortComparator(6);
    public static final ResultHolder emptyState = new ResultHolder(null, null, null);
    public static final StackTraceElement[] emptyStack = new StackTraceElement[0];
    public static final byte[] codeA = {48, 49, 53, 0};
    public static final byte[] codeB = {48, 49, 48, 0};
    public static final byte[] codeC = {48, 48, 57, 0};
    public static final byte[] codeD = {48, 48, 53, 0};
    public static final byte[] codeE = {48, 48, 49, 0};
    public static final byte[] codeF = {48, 48, 49, 0};
    public static final byte[] codeG = {48, 48, 50, 0};
    /**
     * Besides being an object that can be locked on, this instance serves as a marker: lookupValue
     * treats any value slot holding this exact object as an absent entry and returns null for it.
     */
    public static final Object lock = new Object();
    public static final String[] propertyNames = {"alpha", "color", "backgroundAlpha", "backgroundColor", "focusColor", "selectionColor", "minorColor", "darkBackgroundAlpha", "darkBackgroundColor", "highlightColor"};

    // The base is shared by unrelated roles: the stream sources (BitmapStreamSource,
    // ZipEntryStreamSource, InputStreamSource2, EmptyMaskStream) override openStream, the byte
    // consumer (SkyMaskInferenceServerTask.MaskDownloadProcessor, HttpTask.host) overrides process.
    // A subclass overrides only its own role's members; the others are never called on it.
    public InputStream openStream() throws IOException {
        // The message carries the runtime subclass name. A call that reaches the wrong role
        // therefore reports which concrete class was hit rather than just the base.
        throw new UnsupportedOperationException("not a stream source: " + getClass().getName());
    }

    public void scheduleTask(float f, long j, AnimationCallbacks callbacks) {
        // scheduleTask belongs to a role not listed above. Like the other defaults, it throws on
        // any subclass that does not override it.
        throw new UnsupportedOperationException("not a brush: " + getClass().getName());
    }

    public void process(byte[] bArr) {
        throw new UnsupportedOperationException("not a byte consumer: " + getClass().getName());
    }

    public boolean isReady() {
        throw new UnsupportedOperationException("no ready state: " + getClass().getName());
    }

    public static void scanParentViews(InputConnection inputConnection, EditorInfo editorInfo, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            for (ViewParent parent = textView.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    /**
     * The generator's float is scaled by the array length and truncated to an index. For example,
     * 0.5 with four entries gives index 2. An empty array throws, because index 0 does not exist.
     */
    public static int pickRandom(int[] values) {
        int index = (int) (RandomGenerator.PROVIDER.nextFloat() * values.length);
        return values[index];
    }

    /**
     * Returns one ForwardingNode per call site that lasts across recompositions. It is created on
     * first use and read back from the slot afterwards, and its composition-local map is refreshed
     * on every call.
     */
    public static final ForwardingNode rememberState(Composer composer) {
        HostComposer composerImpl = (HostComposer) composer;
        composerImpl.startMovableGroup(206, androidx.compose.runtime.ComposerKt.getReference());
        if (composerImpl.getInserting()) {
            ActionSink.invalidate(composerImpl.slotStorage);
        }
        // If the slot holds anything other than a Pair3, including the composer's empty marker, it
        // counts as missing, and a new holder is built and stored in the slot.
        Object slot = composerImpl.rememberedValue();
        Pair3 pair3 = null;
        if (slot instanceof Pair3) {
            pair3 = (Pair3) slot;
        }
        if (pair3 == null) {
            // The node is built from this composer's compound key hash, applier, parent context
            // and frame clock. It is wrapped first in a CoverCleanupObserver and then in a
            // LinkedNodeHolder, and the outer holder is what gets remembered.
            pair3 = new LinkedNodeHolder(new CoverCleanupObserver(new ForwardingNode(composerImpl, composerImpl.getCompoundKeyHash(), composerImpl.getApplier(), composerImpl.parentContext, composerImpl.getComposition().frameClock)), -1);
            composerImpl.updateRememberedValue(pair3);
        }
        // Whether the holder is new or reused, the node is always reached through the observer's
        // owner field, so both paths return the same object for a call site.
        ForwardingNode forwardingNode = ((CoverCleanupObserver) pair3.source).owner;
        CompositionLocalMap dataMapCurrentDataMap = composerImpl.getCurrentCompositionLocalMap();
        // Runs on every composition, not just the first, so the node sees composition locals that
        // changed after it was created.
        forwardingNode.lazyState.setValue(dataMapCurrentDataMap);
        composerImpl.endReplaceGroup();
        return forwardingNode;
    }

    /**
     * Resumes a continuation in one of three ways. A plain continuation is resumed directly. A
     * resumable one goes to its dispatcher when dispatch is needed, or is queued on the thread's
     * event loop if that loop is already deep in work. Otherwise it runs in place on the current
     * thread and then drains the loop.
     */
    public static final void resumeContinuation(Continuation2 continuation, Object result) {
        if (!(continuation instanceof ResumableContinuation)) {
            continuation.resumeWith(result);
            return;
        }
        ResumableContinuation resumable = (ResumableContinuation) continuation;
        CoroutineDispatcherBase dispatcher = resumable.dispatcher;
        Continuation2 delegate = resumable.delegate;
        Throwable exception = Result.exceptionOrNull(result);
        // A failed result is stored as CompletedExceptionally carrying the exception, with false
        // as its second argument. A successful result is stored unchanged. Both deferred paths
        // store this value as the continuation's state.
        Object completedExceptionally = exception == null ? result : new CompletedExceptionally(exception, false);
        // When the dispatcher asks for a dispatch, the state and a label of 1 are set before
        // handing over, so the continuation finds its result when the dispatcher runs it later.
        if (isDispatchNeededSafely(dispatcher, delegate.getContext())) {
            resumable.state = completedExceptionally;
            resumable.label = 1;
            dispatchSafely(dispatcher, delegate.getContext(), resumable);
            return;
        }
        ParallelismLimiter eventLoop = ThreadLocalHolder.getThreadInstance();
        // The threshold is 2^32 (4294967296). At or above it, the resumption is not run nested on
        // this stack. It is parked on the loop's queue with the same state and label as the
        // dispatch path.
        if (eventLoop.pendingCount >= 4294967296L) {
            resumable.state = completedExceptionally;
            resumable.label = 1;
            eventLoop.enqueue(resumable);
            return;
        }
        // Marks the loop as busy for the nested run. Every exit path below releases it again: the
        // normal end, the caught-throwable path, and the path that rethrows a fatal error.
        eventLoop.acquire(true);
        try {
            // A job looked up under the Constants2.IMAGE key gates the resume. If there is no job,
            // or the job is active, the delegate is resumed. If the job is inactive, the
            // continuation is resumed with a cancellation cause built from the job's cancellation
            // exception.
            kotlinx.coroutines.Job coroutineJob = delegate.getContext().get(Constants2.IMAGE);
            if (coroutineJob == null || coroutineJob.isActive()) {
                Object savedState = resumable.savedState;
                CoroutineContext context = delegate.getContext();
                // The saved thread-context state is installed around the resume. The old value is
                // restored afterwards unless an undispatched-completion record reports that it is
                // still needed. If the old value equals AnimatableOps.UNDEFINED, no record is made
                // and the old value is restored unconditionally.
                Object oldValue = AnimatableOps.updateThreadContext(context, savedState);
                ThreadLocalCoroutine threadLocalCoroutine = oldValue != AnimatableOps.UNDEFINED ? ThreadLocalCoroutine.updateUndispatchedCompletion(delegate, context, oldValue) : null;
                try {
                    delegate.resumeWith(result);
                } finally {
                    if (threadLocalCoroutine == null || threadLocalCoroutine.clearThreadLocal()) {
                        AnimatableOps.restoreContext(context, oldValue);
                    }
                }
            } else {
                resumable.resumeWith(ResultUtils.cancelledCause(coroutineJob.getCancellationException()));
            }
            // The empty loop body keeps running queued tasks until runNextTask reports that none
            // are left. Anything parked by nested resumptions therefore completes before this call
            // returns.
            do {
            } while (eventLoop.runNextTask());
        } catch (Throwable th) {
            // Any throwable from the resume or the drain is routed into the continuation as an
            // exception. Only if that also throws is the loop released early and the second error
            // propagated.
            try {
                resumable.resumeWithException(th);
            } catch (Throwable fatal) {
                eventLoop.release(true);
                throw fatal;
            }
        }
        eventLoop.release(true);
    }

    /**
     * Any failure inside the dispatcher is wrapped in a DispatchException that records the
     * dispatcher and context, then thrown unchecked. The throw keyword only satisfies the
     * compiler, because rethrowUnchecked never returns.
     */
    public static final void dispatchSafely(CoroutineDispatcherBase dispatcher, CoroutineContext context, Runnable runnable) {
        try {
            dispatcher.dispatch(context, runnable);
        } catch (Throwable th) {
            throw rethrowUnchecked(new DispatchException(th, dispatcher, context));
        }
    }

    /**
     * Failures while asking the dispatcher are wrapped the same way as in dispatchSafely, so both
     * kinds of dispatcher fault reach callers as DispatchException.
     */
    public static final boolean isDispatchNeededSafely(CoroutineDispatcherBase dispatcher, CoroutineContext context) {
        try {
            return dispatcher.isDispatchNeeded(context);
        } catch (Throwable th) {
            throw rethrowUnchecked(new DispatchException(th, dispatcher, context));
        }
    }

    /**
     * Clips the modifier to a scrollable container in the matching foundation orientation, then
     * appends a LevelNodeFactory node that carries the scroll inputs, with false as its last flag.
     */
    public static Modifier buildModifier(Modifier modifier, Renderer resultHolder2, Orientation orientation, OverscrollController layoutSource, boolean z, ModelHolder4 padding, EventChannel eventChannelOb) {
        Orientation vertical = Orientation.Vertical;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // Only Vertical maps to the foundation's Vertical. Every other value of the app's
        // Orientation, including any added later, falls through to Horizontal.
        return modifier.then(androidx.compose.foundation.ClipScrollableContainerKt.clipScrollableContainer(emptyModifier, orientation == vertical ? androidx.compose.foundation.gestures.Orientation.Vertical : androidx.compose.foundation.gestures.Orientation.Horizontal)).then(new LevelNodeFactory(layoutSource, padding, eventChannelOb, orientation, resultHolder2, z, false));
    }

    /**
     * Always throws SerializationException and never returns. A null name means the class
     * discriminator was missing. A non-null name means no serializer was registered for that
     * subclass, and the message spells out the registration requirements.
     */
    public static final void throwSubclassNotFound(KClassRef baseClass, String str) {
        String message;
        String scope = "in the polymorphic scope of '" + baseClass.simpleClassName() + "'";
        if (str == null) {
            message = CommonUtils.joinWithChar('.', "Class discriminator was missing and no default serializers were registered ", scope);
        } else {
            message = "Serializer for subclass '" + str + "' is not found " + scope + ".\nCheck if class with serial name '" + str + "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '" + str + "' has to be '@Serializable', and the base class '" + baseClass.simpleClassName() + "' has to be sealed and '@Serializable'.";
        }
        throw new SerializationException(message);
    }

    /**
     * Linear interpolation per channel between from and to. The fraction is clamped to 0–1 first,
     * so values outside that range give exactly from or to.
     */
    public static final int blendColor(float fraction, int from, int to) {
        if (fraction < 0.0f) {
            fraction = 0.0f;
        }
        if (fraction > 1.0f) {
            fraction = 1.0f;
        }
        int red = (from >> 16) & 255;
        int green = (from >> 8) & 255;
        int blue = from & 255;
        // Each channel is computed as (to − from) × fraction + from and then truncated by the int
        // cast. Example: fraction 0.5, red from 10 to 255 gives 245 × 0.5 + 10 = 132.5, which
        // becomes 132. The alpha bits of both inputs are dropped.
        return (((int) (((((to >> 16) & 255) - red) * fraction) + red)) << 16) + (((int) (((((to >> 8) & 255) - green) * fraction) + green)) << 8) + ((int) (((((to >> 0) & 255) - blue) * fraction) + blue));
    }

    // The colour helpers under the other names their callers use.
    public static final int blend(float fraction, int from, int to) {
        // blend, mix and interpolate all forward to blendColor with the same argument order, so
        // they behave identically, including the clamping.
        return blendColor(fraction, from, to);
    }

    public static final int mix(float fraction, int from, int to) {
        return blendColor(fraction, from, to);
    }

    public static final int interpolate(float fraction, int from, int to) {
        return blendColor(fraction, from, to);
    }

    public static final int applyAlpha(float alpha, int color) {
        // Note the argument order: alpha comes first here and in withAlpha. The colour's own alpha
        // bits are not cleared first.
        return withAlpha(alpha, color);
    }

    public static final int multiply(int color, int other) {
        // Same as tint. Both forward to multiplyColors, which drops alpha.
        return multiplyColors(color, other);
    }

    /** Tints a colour by a light colour: the channels multiplied (multiplyColors). */
    public static final int tint(int color, int light) {
        return multiplyColors(color, light);
    }

    public static final int applyBrightness(float brightness, int color) {
        return applyBrightness2(brightness, color);
    }

    /**
     * 0.003921569 is 1/255, so each channel maps from 0–255 to 0.0–1.0. For example, 255 gives 1.0
     * and 128 gives about 0.502. Alpha is ignored.
     */
    public static Vector3 toColorVector(int color) {
        return new Vector3(((color >> 16) & 255) * 0.003921569f, ((color >> 8) & 255) * 0.003921569f, (color & 255) * 0.003921569f);
    }

    /**
     * Resolves source.data into an ImageRequest, validates it, and keeps one remembered
     * DownloadFlowHolder updated with the request, the loader and the display options. It then
     * emits ImageBox to draw it. When the composer reports all inputs unchanged, the body is
     * skipped.
     */
    public static final void ImageContent(WeatherCacheKey source, Modifier modifier, ScopeInitializer contentDescription, BiasAlignment biasAlignment, ImageScale contentScale, Composer composer, int changed, int changed1) {
        Modifier modifier1 = modifier;
        Composer composerImpl = composer;
        composerImpl = composerImpl.startRestartGroup(-421592773);
        // Each parameter owns a 3-bit field in the changed flags. A set field means the caller
        // already knows the state, so the composer is asked only when the field is zero. Within a
        // field, 4 marks a changed value and 2 an unchanged one.
        int dirty = (composerImpl.changed(source) ? 4 : 2) | changed;
        if ((changed & 896) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.changedInstance(contentDescription) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            dirty |= composerImpl.changedInstance(null) ? 16384 : 8192;
        }
        if ((458752 & changed) == 0) {
            dirty |= composerImpl.changed(biasAlignment) ? 131072 : 65536;
        }
        if ((3670016 & changed) == 0) {
            dirty |= composerImpl.changed(contentScale) ? 1048576 : 524288;
        }
        if ((29360128 & changed) == 0) {
            dirty |= composerImpl.changed(1.0f) ? 8388608 : 4194304;
        }
        if ((234881024 & changed) == 0) {
            dirty |= composerImpl.changed((Object) null) ? 67108864 : 33554432;
        }
        if ((1879048192 & changed) == 0) {
            dirty |= composerImpl.changed(1) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 14) == 0) {
            dirty1 = changed1 | (composerImpl.changed(true) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // The mask picks out each field's state bits and compares them with the pattern where
        // every field reads "unchanged". Only when that matches, the one field in changed1 agrees,
        // and the composer is skipping, is the previous output reused.
        if ((dirty & 0x5b6db6db) == 306783378 && (dirty1 & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Object data = source.data;
            SingletonValueProvider defaultHolder = SharedDefaults2.defaultHolder;
            composerImpl.startReplaceGroup(1677680258);
            boolean isRequest = data instanceof ImageRequest;
            Object empty = MultiModeAdapter.instance;
            ImageRequest request;
            // A request whose tags.source is already set is used as given, with no copy or size
            // resolver. Every other case builds or copies a request in the branch below.
            if (isRequest && (request = (ImageRequest) data).tags.source != null) {
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-679565543);
                SizeProvider sizeProvider;
                // With contentScale NONE, the shared default size provider is used. Otherwise a
                // ModifierStateHolder is remembered once per call site. It is later chained onto
                // the modifier so that it can learn the laid-out size.
                if (AppUtilsKt.equalsNullSafe(contentScale, ImageScaleDefaults.NONE)) {
                    sizeProvider = SharedDefaults2.defaultHolder;
                } else {
                    composerImpl.startReplaceGroup(-679565452);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ModifierStateHolder();
                        composerImpl.updateRememberedValue(remembered);
                    }
                    sizeProvider = (ModifierStateHolder) remembered;
                    composerImpl.endReplaceGroup();
                }
                composerImpl.endReplaceGroup();
                if (isRequest) {
                    composerImpl.startReplaceGroup(-679565365);
                    composerImpl.startReplaceGroup(-679565358);
                    // The copied request is rebuilt only when the data or size provider changes,
                    // or when the slot is empty. Placeholder, error and fallback are cleared so
                    // the holder does not show them.
                    boolean zChanged = composerImpl.changed(data) | composerImpl.changed(sizeProvider);
                    Object remembered = composerImpl.rememberedValue();
                    if (zChanged || remembered == empty) {
                        ImageRequestBuilder builder = ImageRequest.toBuilder((ImageRequest) data);
                        builder.sizeResolver = sizeProvider;
                        builder.placeholder = null;
                        builder.error = null;
                        builder.fallback = null;
                        remembered = builder.build();
                        composerImpl.updateRememberedValue(remembered);
                    }
                    request = (ImageRequest) remembered;
                    composerImpl.endReplaceGroup();
                    composerImpl.endReplaceGroup();
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-679565199);
                    Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    composerImpl.startReplaceGroup(-679565153);
                    // Same as the copy path, but a fresh builder is created from the local
                    // Context. A change of Context also rebuilds the request.
                    boolean zChanged = composerImpl.changed(context) | composerImpl.changed(data) | composerImpl.changed(sizeProvider);
                    Object remembered = composerImpl.rememberedValue();
                    if (zChanged || remembered == empty) {
                        ImageRequestBuilder builder = new ImageRequestBuilder(context);
                        builder.data = data;
                        builder.sizeResolver = sizeProvider;
                        builder.placeholder = null;
                        builder.error = null;
                        builder.fallback = null;
                        remembered = builder.build();
                        composerImpl.updateRememberedValue(remembered);
                    }
                    request = (ImageRequest) remembered;
                    composerImpl.endReplaceGroup();
                    composerImpl.endReplaceGroup();
                    composerImpl.endReplaceGroup();
                }
            }
            coil.ImageLoader loader = source.location;
            // dirty >> 6 moves the caller's fields for biasAlignment, contentScale and the next
            // two slots two positions down, to where ImageBox reads them. For example,
            // biasAlignment's mask 458752 becomes 7168, which is ImageBox's biasAlignment field.
            int shifted = dirty >> 6;
            int shiftedMasked = shifted & 0xe000;
            composerImpl.startReplaceGroup(1645646697);
            composerImpl.startReplaceGroup(952940650);
            composerImpl.startReplaceGroup(1087186730);
            ImageRequest resolved;
            // A non-null request is used as is. The fallback builds a request from the local
            // Context with the request itself as its data, remembered against the Context and that
            // value.
            if (request != null) {
                composerImpl.endReplaceGroup();
                resolved = request;
            } else {
                Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                composerImpl.startReplaceGroup(375474364);
                boolean zChanged = composerImpl.changed(context) | composerImpl.changed(request);
                Object remembered = composerImpl.rememberedValue();
                if (zChanged || remembered == empty) {
                    ImageRequestBuilder builder = new ImageRequestBuilder(context);
                    builder.data = request;
                    remembered = builder.build();
                    composerImpl.updateRememberedValue(remembered);
                }
                resolved = (ImageRequest) remembered;
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
            }
            // Builders, ImageBitmap, ImageVector and Painter are rejected as request data, and so
            // is a request with a target. Each of these calls throws, so the code after them runs
            // only for accepted requests.
            Object resolvedData = resolved.data;
            if (resolvedData instanceof ImageRequestBuilder) {
                Checks.throwIllegalArgument("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?");
                return;
            }
            if (resolvedData instanceof androidx.compose.ui.graphics.ImageBitmap) {
                AppUtilsKt.throwUnsupportedType("ImageBitmap");
                throw null;
            }
            if (resolvedData instanceof androidx.compose.ui.graphics.vector.ImageVector) {
                AppUtilsKt.throwUnsupportedType("ImageVector");
                throw null;
            }
            if (resolvedData instanceof Painter) {
                AppUtilsKt.throwUnsupportedType("Painter");
                throw null;
            }
            if (resolved.target != null) {
                Checks.throwIllegalArgument("request.target must be null.");
                return;
            }
            // The holder is created only once per call site and is not keyed on the request. Later
            // compositions mutate its fields and states instead of replacing it, so a new request
            // or loader reaches it through the setters below.
            composerImpl.startReplaceGroup(294038899);
            Object remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
                remembered = new DownloadFlowHolder(resolved, loader);
                composerImpl.updateRememberedValue(remembered);
            }
            DownloadFlowHolder downloadFlowHolder = (DownloadFlowHolder) remembered;
            composerImpl.endReplaceGroup();
            downloadFlowHolder.transform = contentDescription;
            downloadFlowHolder.contentScale = contentScale;
            downloadFlowHolder.filterQuality = 1;
            // isPreview is read from the ProjectorListener.LOCAL composition local on every
            // composition. The filter-quality field is fixed at 1.
            downloadFlowHolder.isPreview = (Boolean) composerImpl.consume(ProjectorListener.LOCAL);
            downloadFlowHolder.loaderState.setValue(loader);
            downloadFlowHolder.requestState.setValue(resolved);
            // Called after every update, not only on first creation. The holder can therefore
            // react to a changed request or loader in the same composition.
            downloadFlowHolder.onRemembered();
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            SizeProvider requestSizeProvider = request.sizeResolver;
            // When the request's size resolver is the remembered ModifierStateHolder, it is placed
            // on the modifier chain so that it measures the box. The flags fill ImageBox's third
            // field with a fixed 3 and move changed1's field up to ImageBox's eighth slot.
            ImageBox(requestSizeProvider instanceof ModifierStateHolder ? modifier.then((Modifier) requestSizeProvider) : modifier1, downloadFlowHolder, biasAlignment, contentScale, composerImpl, shifted & 0x380000 | (shiftedMasked | (0x180 | shifted & 0x1c00) | shifted & 0x70000) | dirty1 << 21 & 0x1c00000);
        }
        ScopeUpdateScope scopeRecord = composerImpl.endRestartGroup();
        if (scopeRecord != null) {
            // If this group can restart, the same arguments and flags are captured, so that only
            // this composable is recomposed when its state is invalidated.
            scopeRecord.updateScope(new ScopeUpdateAdapter(new ModifiedContentLambda(source, modifier, contentDescription, biasAlignment, contentScale, changed, changed1)));
        }
    }

    /**
     * Emits one layout node that is clipped to its bounds, paints through a ContentPainterElement
     * bound to the holder, and uses MaxSizeMeasurePolicy. When every input field reads "unchanged"
     * and the composer is skipping, it skips.
     */
    public static final void ImageBox(Modifier modifier, DownloadFlowHolder downloadFlowHolder, BiasAlignment biasAlignment, ImageScale contentScale, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl = composerImpl.startRestartGroup(777774312);
        int dirty;
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(downloadFlowHolder) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.changed((Object) null) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.changed(biasAlignment) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= composerImpl.changed(contentScale) ? 16384 : 8192;
        }
        if ((458752 & changed) == 0) {
            dirty |= composerImpl.changed(1.0f) ? 131072 : 65536;
        }
        if ((3670016 & changed) == 0) {
            dirty |= composerImpl.changed((Object) null) ? 1048576 : 524288;
        }
        int dirtyAll = dirty;
        if ((29360128 & changed) == 0) {
            dirtyAll |= composerImpl.changed(true) ? 8388608 : 4194304;
        }
        // 23967451 covers the eight 3-bit fields checked above, and 4793490 is the all-unchanged
        // pattern over them. Any changed or unknown field makes the node be emitted again.
        if ((23967451 & dirtyAll) != 4793490 || !composerImpl.getSkipping()) {
            SingletonValueProvider defaultHolder = SharedDefaults2.defaultHolder;
            Modifier modifierWrapModifier = androidx.compose.ui.draw.ClipKt.clipToBounds(modifier).then(new ContentPainterElement(downloadFlowHolder, biasAlignment, contentScale));
            MaxSizeMeasurePolicy layoutState = MaxSizeMeasurePolicy.INSTANCE;
            composerImpl.startReplaceGroup(544976794);
            // The composer's compound key hash is folded to 32 bits here. It is stored on the node
            // below only when inserting or when it differs from the remembered value, so an
            // unchanged node is not rebound.
            int iCurrentCompositeKeyHash = currentCompositeKeyHash(composerImpl);
            Modifier modifierMaterialize = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, modifierWrapModifier);
            CompositionLocalMap dataMapCurrentDataMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor().getClass();
            CompositionLocalFactory compositionLocalFactory = ArenaStyles.defaultEdge;
            composerImpl.startReplaceGroup(1405779621);
            // The node constructor is applied only on insertion. On recomposition the existing
            // node is kept and reused.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(compositionLocalFactory::invoke);
            } else {
                composerImpl.useNode();
            }
            // The measure policy, the current composition locals and the materialized modifier are
            // pushed to the node through Platform.update on every pass. Each style key picks which
            // property is set.
            Platform.update(ArenaStyles.idleStyle, composerImpl, layoutState);
            Platform.update(ArenaStyles.activeStyle, composerImpl, dataMapCurrentDataMap);
            Platform.update(ArenaStyles.normalStyle, composerImpl, modifierMaterialize);
            StyleKey styleKey = ArenaStyles.disabledStyle;
            if (composerImpl.getInserting() || !Checks.equalsNullSafe(composerImpl.rememberedValue(), Integer.valueOf(iCurrentCompositeKeyHash))) {
                MathUtils.bindTo(iCurrentCompositeKeyHash, composerImpl, iCurrentCompositeKeyHash, styleKey);
            }
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeRecord = composerImpl.endRestartGroup();
        if (scopeRecord == null) {
            return;
        }
        // Captures the arguments and flags so that a restart of this group recomposes only the
        // box.
        scopeRecord.updateScope(new ScopeUpdateAdapter(new ComposeLambda5(modifier, downloadFlowHolder, biasAlignment, contentScale, changed, 0)));
    }

    /**
     * A new DisposableEffectHolder is remembered when the key changes or the slot still holds the
     * composer's empty marker (MultiModeAdapter.instance). Otherwise the earlier holder and its
     * initializer stay in place.
     */
    public static final void rememberEffect(Object obj, ScopeInitializer scopeInitializer, Composer composer) {
        Composer composerImpl = composer;
        boolean z = composerImpl.changed(obj);
        Object objRememberedValue = composerImpl.rememberedValue();
        if (z || objRememberedValue == MultiModeAdapter.instance) {
            objRememberedValue = new DisposableEffectHolder(scopeInitializer);
            composerImpl.updateRememberedValue(objRememberedValue);
        }
        DisposableEffectHolder effectHolder = (DisposableEffectHolder) objRememberedValue;
    }

    public static final void rememberKeyedEffect(Object obj, Object obj2, ScopeInitializer scopeInitializer, Composer composer) {
        Composer composerImpl = composer;
        // Same as rememberEffect, but either key changing replaces the holder. The two changed
        // calls are joined with a non-short-circuit OR, so both keys are always compared and their
        // slots stay in step.
        boolean z = composerImpl.changed(obj) | composerImpl.changed(obj2);
        Object objRememberedValue = composerImpl.rememberedValue();
        if (z || objRememberedValue == MultiModeAdapter.instance) {
            objRememberedValue = new DisposableEffectHolder(scopeInitializer);
            composerImpl.updateRememberedValue(objRememberedValue);
        }
        DisposableEffectHolder effectHolder = (DisposableEffectHolder) objRememberedValue;
    }

    /**
     * rememberLaunchedScope under the name some callers use (Compose's LaunchedEffect(key, block)).
     */
    public static final void launchEffect(BinaryFunction block, Composer composer, Object key) {
        rememberLaunchedScope(block, composer, key);
    }

    /**
     * The apply coroutine context is read before the key comparison, so every composition asks for
     * it. Only a changed key or an empty slot creates a new ScopedEffect with that context and
     * block.
     */
    public static final void rememberLaunchedScope(BinaryFunction elementFolder, Composer composer, Object obj) {
        CoroutineContext coroutineContext = composer.getApplyCoroutineContext();
        Composer composerImpl = composer;
        boolean z = composerImpl.changed(obj);
        Object objRememberedValue = composerImpl.rememberedValue();
        if (z || objRememberedValue == MultiModeAdapter.instance) {
            objRememberedValue = new ScopedEffect(coroutineContext, elementFolder);
            composerImpl.updateRememberedValue(objRememberedValue);
        }
        ScopedEffect scopedEffect = (ScopedEffect) objRememberedValue;
    }

    /**
     * Runs the action after every successful composition (Compose's SideEffect), on the served
     * runtime.
     */
    public static final void runSideEffect(NoArgAction noArgAction, Composer composer) {
        // Adapts the no-argument action into a Kotlin function that returns Unit. The 0 passed as
        // changed flags means no parameter state is known in advance.
        androidx.compose.runtime.EffectsKt.SideEffect(() -> {
            noArgAction.invoke();
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
    }

    /**
     * Blends a cover colour over a base colour. Alpha is the weight given to the cover. Values
     * outside 0–1 are logged as severe and then clamped, so the result is still a valid blend.
     */
    public static final int applyAlphaCover(float alpha, int color, int cover) {
        if (alpha < 0.0f) {
            MpLoggerKt.severe("ColorUtil.applyAlphaCover() alpha out of range, alpha=" + alpha);
            alpha = 0.0f;
        }
        if (alpha > 1.0f) {
            MpLoggerKt.severe("ColorUtil.applyAlphaCover() alpha out of range, alpha=" + alpha);
            alpha = 1.0f;
        }
        float inverse = 1.0f - alpha;
        // Each channel is cover × alpha + color × (1 − alpha), truncated to an int. Example: alpha
        // 0.25, cover red 200, base red 100 gives 50 + 75 = 125. Alpha bits of both inputs are
        // dropped.
        return (((int) ((((cover >> 16) & 255) * alpha) + (((color >> 16) & 255) * inverse))) << 16) + (((int) ((((cover >> 8) & 255) * alpha) + (((color >> 8) & 255) * inverse))) << 8) + ((int) ((alpha * (cover & 255)) + (inverse * (color & 255))));
    }

    public static final int applyBrightness2(float brightness, int color) {
        int red = (color >> 16) & 255;
        int green = (color >> 8) & 255;
        int blue = color & 255;
        // Zero or negative brightness darkens by scaling each channel by 1 + brightness. Positive
        // brightness lightens by adding brightness × 255 to each channel, capped at 255.
        if (brightness <= 0.0f) {
            float factor = 1.0f + brightness;
            // A value below −1 is logged, and then the factor 1 + brightness is used as is.
            if (brightness < -1.0f) {
                MpLoggerKt.severe("applyBrightness(), unexpected br value, br < -1, br=" + brightness);
            }
            // Math.rint rounds half to even. Example: brightness −0.5 on red 101 gives 50.5, which
            // rounds to 50, while red 103 gives 51.5, which rounds to 52.
            int newRed = Math.min(255, (int) ((float) Math.rint(red * factor)));
            int newGreen = Math.min(255, (int) ((float) Math.rint(green * factor)));
            int newBlue = Math.min(255, (int) ((float) Math.rint(blue * factor)));
            red = newRed;
            green = newGreen;
            blue = newBlue;
        } else {
            // Example: brightness 0.2 on red 100 gives 100 + 51 = 151. Red 220 gives 271, which is
            // capped at 255.
            int newRed = (int) Math.min(255.0f, red + (255.0f * brightness));
            int newGreen = (int) Math.min(255.0f, green + (brightness * 255.0f));
            int newBlue = (int) Math.min(255.0f, blue + (brightness * 255.0f));
            red = newRed;
            green = newGreen;
            blue = newBlue;
        }
        // Alpha is not carried over, so the result's top byte is zero whatever alpha the input
        // had.
        return (red << 16) + (green << 8) + blue;
    }

    /**
     * Turns each chain in one orientation into solver rows. The first pass over a chain walks its
     * links once and caches the members and counts in its NodeInfo. The second pass adds margins,
     * wrap-content ties, weighted sizes and placement for the chain's style.
     */
    public static void applyChainConstraints(LandscapeLayout container, LinearSystem system, ArrayList widgets, int orientation) {
        int offset;
        NodeInfo[] chainsArray;
        int chainsSize;
        // Orientation 0 reads the horizontal chains, whose begin and end anchors sit at indices 0
        // and 1. Any other value reads the vertical chains, with anchors at 2 and 3. Every anchor
        // access below adds this offset.
        if (orientation == 0) {
            chainsSize = container.horizontalChainsSize;
            chainsArray = container.horizontalChainsArray;
            offset = 0;
        } else {
            chainsSize = container.verticalChainsSize;
            chainsArray = container.verticalChainsArray;
            offset = 2;
        }
        for (int chainIndex = 0; chainIndex < chainsSize; chainIndex++) {
            NodeInfo nodeInfo = chainsArray[chainIndex];
            boolean defined = nodeInfo.dirty;
            ConstraintWidget first = nodeInfo.source;
            ConstraintAnchor[] firstAnchors = first.anchorArray;
            SolverVariable lastTargetVariable = null;
            // The walk runs only while the chain's dirty flag is false. The flag is set to true
            // afterwards, so later calls reuse the cached first, last and match-constraint data
            // without walking again.
            if (!defined) {
                int layer = nodeInfo.layer;
                int anchorIndex = layer * 2;
                ConstraintWidget widget = first;
                ConstraintWidget previous = widget;
                int done = 0;
                while (done == 0) {
                    nodeInfo.index++;
                    ConstraintWidget[] nextChain = widget.nextChainWidget;
                    ConstraintAnchor[] anchors = widget.anchorArray;
                    // Each visited widget's chain link and match link for this layer are cleared
                    // first. They are then rebuilt from scratch during the walk, so stale links
                    // from an earlier layout cannot survive.
                    nextChain[layer] = null;
                    widget.nextMatchConstraintsWidget[layer] = null;
                    // Widgets with visibility 8 are walked and linked but do not count toward the
                    // visible first and last, the match counts or the weights.
                    if (widget.visibility != 8) {
                        widget.prepareForChain(layer);
                        anchors[anchorIndex].getMargin();
                        int endIndex = anchorIndex + 1;
                        anchors[endIndex].getMargin();
                        anchors[anchorIndex].getMargin();
                        anchors[endIndex].getMargin();
                        if (nodeInfo.primary == null) {
                            nodeInfo.primary = widget;
                        }
                        nodeInfo.tertiary = widget;
                        int behavior = widget.dimensionBehaviors[layer];
                        // Behavior 3 with match default 0, 2 or 3 counts as a match-constraint
                        // widget. It adds to depth, its positive weight adds to the chain total,
                        // and it is appended to the septenary-linked list of match widgets.
                        if (behavior == 3) {
                            int matchDefault = widget.matchConstraintDefault[layer];
                            if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                                nodeInfo.depth++;
                                float weight = widget.horizontalAncestorDistance[layer];
                                if (weight > 0.0f) {
                                    nodeInfo.weight += weight;
                                }
                                // Only match defaults 0 and 3 go into the children list used for
                                // weighted sizing. A negative weight sets enabled and a weight of
                                // zero or more sets visible, so a chain with both kinds gets
                                // tertiaryFlag below.
                                if (widget.visibility != 8 && behavior == 3 && (matchDefault == 0 || matchDefault == 3)) {
                                    if (weight < 0.0f) {
                                        nodeInfo.enabled = true;
                                    } else {
                                        nodeInfo.visible = true;
                                    }
                                    ArrayList children = nodeInfo.children;
                                    if (children == null) {
                                        children = new ArrayList<>();
                                        nodeInfo.children = children;
                                    }
                                    children.add(widget);
                                }
                                if (nodeInfo.senary == null) {
                                    nodeInfo.senary = widget;
                                }
                                ConstraintWidget lastMatch = nodeInfo.septenary;
                                if (lastMatch != null) {
                                    lastMatch.nextMatchConstraintsWidget[layer] = widget;
                                }
                                nodeInfo.septenary = widget;
                            }
                            if (layer == 0) {
                                if (widget.wrapMode == 0 && widget.minWidth == 0) {
                                    int type = widget.matchConstraintsType;
                                }
                            } else if (widget.heightMode == 0 && widget.widthMode == 0) {
                                int bias = widget.totalHorizontalBias;
                            }
                        }
                    }
                    if (previous != widget) {
                        previous.nextChainWidget[layer] = widget;
                    }
                    // The next widget is the owner of this widget's end target, but only if that
                    // owner's begin anchor points back at this widget. A one-way link ends the
                    // chain, which keeps the walk from following a reference that is not a real
                    // chain link.
                    ConstraintAnchor target = anchors[anchorIndex + 1].target;
                    ConstraintWidget next;
                    if (target != null) {
                        next = target.owner;
                        ConstraintAnchor backTarget = next.anchorArray[anchorIndex].target;
                        if (backTarget == null || backTarget.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next == null) {
                        next = widget;
                        done = 1;
                    }
                    previous = widget;
                    widget = next;
                }
                ConstraintWidget firstVisible = nodeInfo.primary;
                if (firstVisible != null) {
                    firstVisible.anchorArray[anchorIndex].getMargin();
                }
                ConstraintWidget lastVisible = nodeInfo.tertiary;
                if (lastVisible != null) {
                    ConstraintAnchor[] lastAnchors = lastVisible.anchorArray;
                    anchorIndex++;
                    lastAnchors[anchorIndex].getMargin();
                }
                // After the walk, secondary is the last widget reached. Quaternary, the chain head
                // whose style and bias are used later, is that last widget only for layer 0 with
                // enabledFlag set. Otherwise it is the first widget.
                nodeInfo.secondary = widget;
                if (layer == 0 && nodeInfo.enabledFlag) {
                    nodeInfo.quaternary = widget;
                } else {
                    nodeInfo.quaternary = first;
                }
                nodeInfo.tertiaryFlag = nodeInfo.visible && nodeInfo.enabled;
            }
            nodeInfo.dirty = true;
            // A null list means all chains get constraints. Otherwise only chains whose first
            // widget is in the list get constraints, though every chain's walk above still ran and
            // was marked done.
            if (widgets == null || widgets.contains(first)) {
                ConstraintWidget last = nodeInfo.secondary;
                ConstraintWidget firstVisible = nodeInfo.primary;
                ConstraintWidget lastVisible = nodeInfo.tertiary;
                ConstraintWidget chainHead = nodeInfo.quaternary;
                float totalWeight = nodeInfo.weight;
                int[] containerBehaviors = container.dimensionBehaviors;
                ConstraintAnchor[] containerAnchors = container.anchorArray;
                int wrapContent;
                // A container behaviour of 2 in this orientation sets wrapContent. Each widget is
                // then tied to the container's begin anchor, and the container's end is tied to
                // the last widget's end.
                if (containerBehaviors[orientation] == 2) {
                    wrapContent = 1;
                } else {
                    wrapContent = 0;
                }
                ConstraintWidget widget;
                int spreadInside;
                int spread;
                int packed;
                // The chain head's style selects the placement: 0 sets spread, 1 spreadInside and
                // 2 packed. Any other value leaves all three off, so only the margin and wrap rows
                // are added for that chain.
                if (orientation == 0) {
                    int style = chainHead.horizontalChainStyle;
                    spread = style == 0 ? 1 : 0;
                    spreadInside = style == 1 ? 1 : 0;
                    if (style == 2) {
                        packed = 1;
                    } else {
                        packed = 0;
                    }
                    widget = first;
                } else {
                    int style = chainHead.verticalChainStyle;
                    spread = style == 0 ? 1 : 0;
                    spreadInside = style == 1 ? 1 : 0;
                    if (style == 2) {
                        packed = 1;
                    } else {
                        packed = 0;
                    }
                    widget = first;
                }
                int done = 0;
                while (done == 0) {
                    ConstraintAnchor[] anchors = widget.anchorArray;
                    int[] behaviors = widget.dimensionBehaviors;
                    ConstraintAnchor begin = anchors[offset];
                    // The default strength is 4, or 1 for packed chains. In a packed chain every
                    // widget after the first visible one uses 8, so the members stay against each
                    // other.
                    int strength = packed != 0 ? 1 : 4;
                    int margin = begin.getMargin();
                    int matchSpread = behaviors[orientation] == 3 && widget.matchConstraintDefault[orientation] == 0 ? 1 : 0;
                    ConstraintAnchor beginTarget = begin.target;
                    // For every widget except the first, the target anchor's own margin is added
                    // to this anchor's margin, so the gap on both sides of a link is kept.
                    if (beginTarget != null && widget != first) {
                        margin = beginTarget.getMargin() + margin;
                    }
                    if (packed != 0 && widget != first && widget != firstVisible) {
                        strength = 8;
                    }
                    ConstraintAnchor target = begin.target;
                    if (target != null) {
                        SolverVariable beginVariable = begin.solverVariable;
                        SolverVariable targetVariable = target.solverVariable;
                        // The begin anchor gets an equality row and a greater-or-equal row against
                        // its target. The equality uses 6 for the first visible widget and 8 for
                        // the rest. The inequality strength is 5 for spread match widgets, and
                        // also for a packed chain's first visible widget that has a fixed
                        // position.
                        if (widget == firstVisible) {
                            system.addEquality(beginVariable, targetVariable, margin, 6);
                        } else {
                            system.addEquality(beginVariable, targetVariable, margin, 8);
                        }
                        if (matchSpread != 0 && packed == 0) {
                            strength = 5;
                        }
                        int finalStrength = widget == firstVisible && packed != 0 && widget.fixedPosition[orientation] ? 5 : strength;
                        system.addGreaterOrEqual(begin.solverVariable, begin.target.solverVariable, margin, finalStrength);
                    }
                    if (wrapContent != 0) {
                        if (widget.visibility != 8 && behaviors[orientation] == 3) {
                            system.addEquality(anchors[offset + 1].solverVariable, anchors[offset].solverVariable, 0, 5);
                        }
                        system.addEquality(anchors[offset].solverVariable, containerAnchors[offset].solverVariable, 0, 8);
                    }
                    ConstraintAnchor endTarget = anchors[offset + 1].target;
                    ConstraintWidget next;
                    if (endTarget != null) {
                        next = endTarget.owner;
                        ConstraintAnchor backTarget = next.anchorArray[offset].target;
                        if (backTarget == null || backTarget.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    // Uses the same back-link test as the first walk, so this pass visits the same
                    // widgets in the same order and stops at the same last one.
                    if (next != null) {
                        widget = next;
                    } else {
                        done = 1;
                    }
                }
                // When the last widget's end is attached, the last visible end is kept inside its
                // target with a less-or-equal row. A match widget against the container (in a
                // non-packed chain) or a packed chain's end against the container also gets a
                // greater-or-equal row.
                if (lastVisible != null) {
                    ConstraintAnchor[] lastAnchors = last.anchorArray;
                    int endIndex = offset + 1;
                    if (lastAnchors[endIndex].target != null) {
                        ConstraintAnchor end = lastVisible.anchorArray[endIndex];
                        ConstraintAnchor endTarget;
                        if (lastVisible.dimensionBehaviors[orientation] == 3 && lastVisible.matchConstraintDefault[orientation] == 0 && packed == 0 && (endTarget = end.target).owner == container) {
                            system.addGreaterOrEqual(end.solverVariable, endTarget.solverVariable, -end.getMargin(), 5);
                        } else if (packed != 0) {
                            ConstraintAnchor target = end.target;
                            if (target.owner == container) {
                                system.addGreaterOrEqual(end.solverVariable, target.solverVariable, -end.getMargin(), 4);
                            }
                        }
                        system.addLessOrEqual(end.solverVariable, last.anchorArray[endIndex].target.solverVariable, -end.getMargin(), 6);
                    }
                }
                if (wrapContent != 0) {
                    int endIndex = offset + 1;
                    SolverVariable containerEnd = containerAnchors[endIndex].solverVariable;
                    ConstraintAnchor lastEnd = last.anchorArray[endIndex];
                    system.addEquality(containerEnd, lastEnd.solverVariable, lastEnd.getMargin(), 8);
                }
                ArrayList matchWidgets = nodeInfo.children;
                if (matchWidgets != null) {
                    int size = matchWidgets.size();
                    if (size > 1) {
                        // If the chain has only unweighted match widgets, the total weight is
                        // replaced by their count (depth). Each unset weight then acts as 1. For
                        // example, three unweighted widgets share a total of 3.
                        if (nodeInfo.enabled && !nodeInfo.tertiaryFlag) {
                            totalWeight = nodeInfo.depth;
                        }
                        ConstraintWidget lastMatch = null;
                        float lastWeight = 0.0f;
                        for (int index = 0; index < size; index++) {
                            ConstraintWidget match = (ConstraintWidget) matchWidgets.get(index);
                            float[] weights = match.horizontalAncestorDistance;
                            ConstraintAnchor[] matchAnchors = match.anchorArray;
                            float weight = weights[orientation];
                            // An unset (negative) weight is treated as 1, unless the chain mixes
                            // weighted and unweighted widgets. In that case the widget only gets a
                            // non-negative size and takes no part in the ratios.
                            if (weight < 0.0f) {
                                if (nodeInfo.tertiaryFlag) {
                                    system.addGreaterOrEqual(matchAnchors[offset + 1].solverVariable, matchAnchors[offset].solverVariable, 0, 4);
                                    continue;
                                }
                                weight = 1.0f;
                            }
                            int sign = weight > 0.0f ? 1 : weight == 0.0f ? 0 : -1;
                            if (sign == 0) {
                                system.addGreaterOrEqual(matchAnchors[offset + 1].solverVariable, matchAnchors[offset].solverVariable, 0, 8);
                            } else {
                                // Each weighted widget is linked to the previous one by one row:
                                // (lastBegin − lastEnd) + ratio × (matchEnd − matchBegin) = 0,
                                // which means lastSize = ratio × matchSize. With equal weights, or
                                // a zero total, the ratio is 1 and the sizes are equal.
                                if (lastMatch != null) {
                                    ConstraintAnchor[] lastMatchAnchors = lastMatch.anchorArray;
                                    SolverVariable lastBegin = lastMatchAnchors[offset].solverVariable;
                                    int endIndex = offset + 1;
                                    SolverVariable lastEnd = lastMatchAnchors[endIndex].solverVariable;
                                    SolverVariable matchBegin = matchAnchors[offset].solverVariable;
                                    SolverVariable matchEnd = matchAnchors[endIndex].solverVariable;
                                    SolverRow solverRowCreateRow = system.createRow();
                                    solverRowCreateRow.constantValue = 0.0f;
                                    if (totalWeight != 0.0f && lastWeight != weight) {
                                        SparseValueList variables = solverRowCreateRow.entries;
                                        if (lastWeight == 0.0f) {
                                            variables.setValue(lastBegin, 1.0f);
                                            solverRowCreateRow.entries.setValue(lastEnd, -1.0f);
                                        } else if (sign == 0) {
                                            variables.setValue(matchBegin, 1.0f);
                                            solverRowCreateRow.entries.setValue(matchEnd, -1.0f);
                                        } else {
                                            // The total cancels out, so the ratio is lastWeight /
                                            // weight. Example: weights 2 then 1 give a ratio of 2,
                                            // so the previous widget is twice the size of this
                                            // one.
                                            float ratio = lastWeight / totalWeight / (weight / totalWeight);
                                            variables.setValue(lastBegin, 1.0f);
                                            solverRowCreateRow.entries.setValue(lastEnd, -1.0f);
                                            solverRowCreateRow.entries.setValue(matchEnd, ratio);
                                            solverRowCreateRow.entries.setValue(matchBegin, -ratio);
                                        }
                                    } else {
                                        solverRowCreateRow.entries.setValue(lastBegin, 1.0f);
                                        solverRowCreateRow.entries.setValue(lastEnd, -1.0f);
                                        solverRowCreateRow.entries.setValue(matchEnd, 1.0f);
                                        solverRowCreateRow.entries.setValue(matchBegin, -1.0f);
                                    }
                                    system.addRowScaled(solverRowCreateRow);
                                }
                                lastWeight = weight;
                                lastMatch = match;
                            }
                        }
                    }
                }
                placement:
                {
                    // Packed chains, and chains with a single visible widget, are centred as one
                    // block. The begin of the first visible widget and the end of the last visible
                    // widget are placed between the chain's outer targets, using the head's
                    // horizontal or vertical bias.
                    if (firstVisible != null && (firstVisible == lastVisible || packed != 0)) {
                        ConstraintAnchor begin = firstAnchors[offset];
                        ConstraintAnchor[] lastAnchors = last.anchorArray;
                        int endIndex = offset + 1;
                        ConstraintAnchor end = lastAnchors[endIndex];
                        ConstraintAnchor beginTarget = begin.target;
                        SolverVariable beginTargetVariable = beginTarget != null ? beginTarget.solverVariable : null;
                        ConstraintAnchor endTarget = end.target;
                        SolverVariable endTargetVariable = endTarget != null ? endTarget.solverVariable : null;
                        ConstraintAnchor firstVisibleBegin = firstVisible.anchorArray[offset];
                        if (lastVisible != null) {
                            end = lastVisible.anchorArray[endIndex];
                        }
                        if (beginTargetVariable != null && endTargetVariable != null) {
                            float bias = orientation == 0 ? chainHead.horizontalBiasPercent : chainHead.verticalBiasPercent;
                            int beginMargin = firstVisibleBegin.getMargin();
                            int endMargin = end.getMargin();
                            system.addCentering(firstVisibleBegin.solverVariable, beginTargetVariable, beginMargin, bias, endTargetVariable, end.solverVariable, endMargin, 7);
                        }
                    } else {
                        if (spread != 0 && firstVisible != null) {
                            int matchCount = nodeInfo.depth;
                            // applyFixed is set when every widget counted in the walk is a
                            // match-constraint widget (depth equals the visited count). The
                            // per-widget centring then uses strength 8 instead of 5.
                            int applyFixed = matchCount > 0 && nodeInfo.index == matchCount ? 1 : 0;
                            ConstraintWidget current = firstVisible;
                            ConstraintWidget previousVisible = current;
                            while (true) {
                                ConstraintAnchor[] previousAnchors = previousVisible.anchorArray;
                                if (current == null) {
                                    break placement;
                                }
                                ConstraintAnchor[] currentAnchors = current.anchorArray;
                                ConstraintWidget next;
                                // Skips widgets with visibility 8 when looking for the next
                                // neighbour. Gaps are therefore measured to the next visible
                                // widget, and hidden ones take no space.
                                for (next = current.nextChainWidget[orientation]; next != null && next.visibility == 8; next = next.nextChainWidget[orientation]) {
                                }
                                if (next != null || current == lastVisible) {
                                    ConstraintAnchor begin = currentAnchors[offset];
                                    SolverVariable beginVariable = begin.solverVariable;
                                    ConstraintAnchor beginTarget = begin.target;
                                    SolverVariable beginTargetVariable = beginTarget != null ? beginTarget.solverVariable : null;
                                    // After the first visible widget, each one is centred between
                                    // the previous visible widget's end and the next widget's
                                    // begin. The first visible one uses the chain head's begin
                                    // target instead, and the last uses the last widget's end
                                    // target.
                                    if (previousVisible != current) {
                                        beginTargetVariable = previousAnchors[offset + 1].solverVariable;
                                    } else if (current == firstVisible) {
                                        ConstraintAnchor firstTarget = firstAnchors[offset].target;
                                        beginTargetVariable = firstTarget != null ? firstTarget.solverVariable : null;
                                    }
                                    int beginMargin = begin.getMargin();
                                    int endIndex = offset + 1;
                                    int endMargin = currentAnchors[endIndex].getMargin();
                                    ConstraintAnchor nextAnchor;
                                    SolverVariable nextVariable;
                                    if (next != null) {
                                        nextAnchor = next.anchorArray[offset];
                                        nextVariable = nextAnchor.solverVariable;
                                    } else {
                                        nextAnchor = last.anchorArray[endIndex].target;
                                        nextVariable = nextAnchor != null ? nextAnchor.solverVariable : null;
                                    }
                                    SolverVariable endVariable = currentAnchors[endIndex].solverVariable;
                                    if (nextAnchor != null) {
                                        endMargin += nextAnchor.getMargin();
                                    }
                                    int margin = previousAnchors[endIndex].getMargin() + beginMargin;
                                    if (beginVariable != null && beginTargetVariable != null && nextVariable != null && endVariable != null) {
                                        // At the chain ends, only the widget's own outer margin is
                                        // used, without the neighbour's. The first and last
                                        // widgets therefore keep their exact distance from the
                                        // chain's outer targets.
                                        if (current == firstVisible) {
                                            margin = firstVisible.anchorArray[offset].getMargin();
                                        }
                                        if (current == lastVisible) {
                                            endMargin = lastVisible.anchorArray[endIndex].getMargin();
                                        }
                                        system.addCentering(beginVariable, beginTargetVariable, margin, 0.5f, nextVariable, endVariable, endMargin, applyFixed != 0 ? 8 : 5);
                                    }
                                }
                                if (current.visibility != 8) {
                                    previousVisible = current;
                                }
                                current = next;
                            }
                        }
                        // For spread-inside, only interior widgets are centred between their
                        // neighbours. When next is the last visible widget, its begin anchor is
                        // used with this widget's end as the second variable. The outer widgets
                        // are pinned afterwards.
                        if (spreadInside != 0 && firstVisible != null) {
                            int matchCount = nodeInfo.depth;
                            int applyFixed = matchCount > 0 && nodeInfo.index == matchCount ? 1 : 0;
                            ConstraintWidget previousVisible = firstVisible;
                            ConstraintWidget current = previousVisible;
                            while (true) {
                                ConstraintAnchor[] previousAnchors = previousVisible.anchorArray;
                                if (current == null) {
                                    break;
                                }
                                ConstraintAnchor[] currentAnchors = current.anchorArray;
                                ConstraintWidget next;
                                for (next = current.nextChainWidget[orientation]; next != null && next.visibility == 8; next = next.nextChainWidget[orientation]) {
                                }
                                if (current != firstVisible && current != lastVisible && next != null) {
                                    if (next == lastVisible) {
                                        next = null;
                                    }
                                    ConstraintAnchor begin = currentAnchors[offset];
                                    SolverVariable beginVariable = begin.solverVariable;
                                    int endIndex = offset + 1;
                                    SolverVariable previousEnd = previousAnchors[endIndex].solverVariable;
                                    int beginMargin = begin.getMargin();
                                    int endMargin = currentAnchors[endIndex].getMargin();
                                    ConstraintAnchor nextAnchor;
                                    SolverVariable nextVariable;
                                    SolverVariable nextTargetVariable;
                                    if (next != null) {
                                        nextAnchor = next.anchorArray[offset];
                                        nextVariable = nextAnchor.solverVariable;
                                        ConstraintAnchor nextTarget = nextAnchor.target;
                                        nextTargetVariable = nextTarget != null ? nextTarget.solverVariable : null;
                                    } else {
                                        nextAnchor = lastVisible.anchorArray[offset];
                                        nextVariable = nextAnchor != null ? nextAnchor.solverVariable : null;
                                        nextTargetVariable = currentAnchors[endIndex].solverVariable;
                                    }
                                    if (nextAnchor != null) {
                                        endMargin += nextAnchor.getMargin();
                                    }
                                    int margin = previousAnchors[endIndex].getMargin() + beginMargin;
                                    int strength = applyFixed != 0 ? 8 : 4;
                                    if (beginVariable != null && previousEnd != null && nextVariable != null && nextTargetVariable != null) {
                                        system.addCentering(beginVariable, previousEnd, margin, 0.5f, nextVariable, nextTargetVariable, endMargin, strength);
                                    }
                                }
                                if (current.visibility != 8) {
                                    previousVisible = current;
                                }
                                current = next;
                            }
                            ConstraintAnchor begin = firstVisible.anchorArray[offset];
                            ConstraintAnchor beginTarget = firstAnchors[offset].target;
                            ConstraintAnchor[] lastVisibleAnchors = lastVisible.anchorArray;
                            int endIndex = offset + 1;
                            ConstraintAnchor end = lastVisibleAnchors[endIndex];
                            ConstraintAnchor endTarget = last.anchorArray[endIndex].target;
                            // The first and last visible widgets are pushed against the chain's
                            // outer targets with greater-or-equal rows at strength 5. A chain with
                            // a single visible widget is centred at 0.5 between both targets
                            // instead.
                            if (beginTarget != null) {
                                if (firstVisible != lastVisible) {
                                    system.addGreaterOrEqual(begin.solverVariable, beginTarget.solverVariable, begin.getMargin(), 5);
                                } else if (endTarget != null) {
                                    system.addCentering(begin.solverVariable, beginTarget.solverVariable, begin.getMargin(), 0.5f, end.solverVariable, endTarget.solverVariable, end.getMargin(), 5);
                                }
                            }
                            if (endTarget != null && firstVisible != lastVisible) {
                                system.addGreaterOrEqual(end.solverVariable, endTarget.solverVariable, -end.getMargin(), 5);
                            }
                        }
                    }
                }
                // For spread and spread-inside chains with more than one visible widget, the whole
                // span is also centred at 0.5. When trailing widgets are gone, the end target is
                // taken from the last widget rather than the last visible one.
                if ((spread != 0 || spreadInside != 0) && firstVisible != null && firstVisible != lastVisible) {
                    ConstraintAnchor[] firstVisibleAnchors = firstVisible.anchorArray;
                    ConstraintAnchor begin = firstVisibleAnchors[offset];
                    if (lastVisible == null) {
                        lastVisible = firstVisible;
                    }
                    ConstraintAnchor[] lastVisibleAnchors = lastVisible.anchorArray;
                    int endIndex = offset + 1;
                    ConstraintAnchor end = lastVisibleAnchors[endIndex];
                    ConstraintAnchor beginTarget = begin.target;
                    SolverVariable beginTargetVariable = beginTarget != null ? beginTarget.solverVariable : null;
                    ConstraintAnchor endTarget = end.target;
                    SolverVariable endTargetVariable = endTarget != null ? endTarget.solverVariable : null;
                    if (last != lastVisible) {
                        ConstraintAnchor lastTarget = last.anchorArray[endIndex].target;
                        if (lastTarget != null) {
                            lastTargetVariable = lastTarget.solverVariable;
                        }
                        endTargetVariable = lastTargetVariable;
                    }
                    if (firstVisible == lastVisible) {
                        end = firstVisibleAnchors[endIndex];
                    }
                    if (beginTargetVariable != null && endTargetVariable != null) {
                        int beginMargin = begin.getMargin();
                        int endMargin = lastVisibleAnchors[endIndex].getMargin();
                        system.addCentering(begin.solverVariable, beginTargetVariable, beginMargin, 0.5f, endTargetVariable, end.solverVariable, endMargin, 5);
                    }
                }
            }
        }
    }

    /**
     * Red, green and blue are scaled by factor, rounded to the nearest integer and capped at 255. Alpha
     * bits of color are dropped.
     */
    public static final int applyDarken(float factor, int color) {
        // Example: factor 1.5 on red 200 gives 300, which is capped at 255. Factor 0.5 on red 101
        // gives 50.5, which rint rounds to 50.
        return (Math.min(255, (int) ((float) Math.rint(((color >> 16) & 255) * factor))) << 16) + (Math.min(255, (int) ((float) Math.rint(((color >> 8) & 255) * factor))) << 8) + Math.min(255, (int) ((float) Math.rint((color & 255) * factor)));
    }

    public static Modifier addRedrawEffect(Modifier modifier) {
        // Appends a fresh RedrawModifier instance each time. The given modifier's existing
        // elements keep their order ahead of it.
        return modifier.then(new RedrawModifier());
    }

    public static final int withAlpha(float alpha, int color) {
        // The alpha byte is alpha × 255, truncated, shifted into bits 24–31 and added to the
        // colour. Example: 0.5 gives 127 << 24. The sum only matches a clean combine when the
        // colour's top byte is zero.
        return (((int) (alpha * 255.0f)) << 24) + color;
    }

    public static boolean canScheduleExactAlarms2(Context context) {
        // From API 31 the AlarmManager is asked whether exact alarms are allowed. On older
        // releases the answer is always true.
        if (Build.VERSION.SDK_INT >= 31) {
            return ((AlarmManager) context.getSystemService("alarm")).canScheduleExactAlarms();
        }
        return true;
    }

    /**
     * A null closeable does nothing. With no pending cause, a close error propagates, thrown
     * unchecked. With a pending cause, a close error is attached to it as suppressed and
     * swallowed, so the original exception stays primary.
     */
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        try {
            if (closeable == null) {
                return;
            }
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeError) {
                AndroidUtils.addSuppressedSafely(cause, closeError);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static final Object lookupValue(SparseObjectArray sparseObjectArray, int key) {
        sparseObjectArray.getClass();
        // Keys are binary-searched over the first size entries, which must be sorted. A negative
        // index means the key is absent. A slot holding the shared lock sentinel counts as
        // deleted. Both cases return null.
        int index = EmptyContainers.binarySearch(sparseObjectArray.keys, sparseObjectArray.size, key);
        if (index < 0 || sparseObjectArray.values[index] == lock) {
            return null;
        }
        return sparseObjectArray.values[index];
    }

    public static final NpSource rememberCoroutineContext(Composer composer) {
        // A new LazyContextHolder wraps the composer's apply context on every call, so the result
        // is not shared across compositions.
        CoroutineContext coroutineContext = composer.getApplyCoroutineContext();
        return new LazyContextHolder(coroutineContext);
    }

    /**
     * Builds a multi-section text report of OS, kernel, root status, CPU, display, memory,
     * battery, app version, time and GL details. Any throwable, checked or not, is rethrown
     * unchanged. The GL strings need a current GL context on the calling thread.
     */
    public static final String getDeviceInfo() {
        try {
            Context context = AppContextHolder.getContext();
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            Object systemService = context.getSystemService("activity");
            systemService.getClass();
            ((ActivityManager) systemService).getMemoryInfo(memoryInfo);
            String release = Build.VERSION.RELEASE;
            String property = System.getProperty("os.arch");
            int sdk = Build.VERSION.SDK_INT;
            StringBuilder sb = new StringBuilder("========= Android info =========\nAndroid " + release + " " + property + " (sdk:");
            sb.append(sdk);
            sb.append(")\n");
            sb.append("Kernel: ");
            sb.append(System.getProperty("os.name"));
            sb.append(" ");
            sb.append(System.getProperty("os.version"));
            sb.append("\n");
            String tags = Build.TAGS;
            boolean superuserFound;
            // The device counts as rooted if the build tags contain "test-keys" or the Superuser
            // app file exists. Failing those checks, a `which su` probe runs. A failed probe
            // counts as not rooted.
            if (tags != null && SerialNames.containsText(tags, "test-keys")) {
                superuserFound = true;
            } else {
                try {
                    superuserFound = new File("/system/app/Superuser.apk").exists();
                } catch (Exception unused) {
                    superuserFound = false;
                }
            }
            String rooted;
            if (superuserFound) {
                rooted = "yes";
            } else {
                boolean suFound;
                try {
                    // su counts as found when `which su` prints a line; the process is destroyed
                    // afterwards.
                    Process process = Runtime.getRuntime().exec("/system/xbin/which su");
                    try {
                        suFound = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null;
                    } finally {
                        process.destroy();
                    }
                } catch (Exception unused2) {
                    suFound = false;
                }
                if (suFound) {
                    rooted = "yes";
                } else {
                    rooted = "no";
                }
            }
            sb.append("Rooted: ");
            sb.append(rooted);
            sb.append("\n");
            sb.append("Device: ");
            sb.append(Build.MANUFACTURER);
            sb.append(" ");
            sb.append(Build.MODEL);
            sb.append("\n");
            String string = sb.toString();
            // The CPU name starts as "unknown" and the core count at zero. The line callback fills
            // both while /proc/cpuinfo is read. A missing file leaves the defaults, and " (n
            // cores)" is added only when the count is above zero.
            Holder holder = new Holder();
            holder.value = "unknown";
            IntBox intBox = new IntBox();
            File file = new File("/proc/cpuinfo");
            boolean exists = file.exists();
            int glesVersion = 3;
            if (exists) {
                Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);
                AngleMath.forEachLine(new BufferedReader(reader, 8192), new CallbackDispatcher4(3, holder, intBox));
            }
            int cores = intBox.value;
            if (cores > 0) {
                holder.value = holder.value + " (" + cores + " cores)";
            }
            String cpuInfo = string + "CPU: " + ((String) holder.value) + "\n";
            Object systemService2 = context.getSystemService("window");
            systemService2.getClass();
            WindowManager windowManager = (WindowManager) systemService2;
            int width;
            // From API 30 the size comes from the current window bounds minus the system-bar
            // insets. For example, a 1080-wide window with 0 left and 0 right insets gives 1080.
            // Older releases use the default display's metrics instead.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
                currentWindowMetrics.getClass();
                Insets insetsIgnoringVisibility = currentWindowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                insetsIgnoringVisibility.getClass();
                width = (currentWindowMetrics.getBounds().width() - insetsIgnoringVisibility.left) - insetsIgnoringVisibility.right;
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                width = displayMetrics.widthPixels;
            }
            Object systemService3 = context.getSystemService("window");
            systemService3.getClass();
            WindowManager windowManager2 = (WindowManager) systemService3;
            int height;
            if (Build.VERSION.SDK_INT >= 30) {
                WindowMetrics currentWindowMetrics2 = windowManager2.getCurrentWindowMetrics();
                currentWindowMetrics2.getClass();
                Insets insetsIgnoringVisibility2 = currentWindowMetrics2.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                insetsIgnoringVisibility2.getClass();
                height = (currentWindowMetrics2.getBounds().height() - insetsIgnoringVisibility2.top) - insetsIgnoringVisibility2.bottom;
            } else {
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                windowManager2.getDefaultDisplay().getMetrics(displayMetrics2);
                height = displayMetrics2.heightPixels;
            }
            StringBuilder sb2 = new StringBuilder(cpuInfo);
            sb2.append("Display: ");
            sb2.append(width);
            sb2.append("x");
            sb2.append(height);
            sb2.append("\n");
            sb2.append("RAM: ");
            sb2.append(Diagnostics.formatFileSize(memoryInfo.availMem));
            sb2.append(" / ");
            sb2.append(Diagnostics.formatFileSize(memoryInfo.totalMem));
            sb2.append("\n");
            Object systemService4 = context.getSystemService("power");
            systemService4.getClass();
            PowerManager powerManager = (PowerManager) systemService4;
            BatteryManager batteryManager = (BatteryManager) context.getSystemService("batterymanager");
            // A missing BatteryManager leaves the level null, so the line reads "null%". The value
            // after the "Safe mode:" label is the power-save state.
            Integer batteryLevel = batteryManager != null ? Integer.valueOf(batteryManager.getIntProperty(4)) : null;
            String powerSave = powerManager.isPowerSaveMode() ? "yes" : "no";
            sb2.append("Battery: ");
            sb2.append(batteryLevel);
            sb2.append("% ");
            sb2.append("Safe mode:");
            sb2.append(powerSave);
            sb2.append("\n");
            String deviceInfo = sb2.toString();
            String glRenderer = GLES20.glGetString(7937);
            StringBuilder sb3 = new StringBuilder("============= App =============\n");
            sb3.append("Version: ");
            sb3.append("" + BuildInfo.versionCode());
            sb3.append("\n");
            String formattedTime = Clock2.formatDateTime(Clock2.getCurrentLocalTime());
            StringBuilder sb6 = new StringBuilder(sb3.toString());
            sb6.append("System time: ");
            sb6.append(formattedTime);
            sb6.append("\n");
            sb6.append("========= Render info =========\n");
            sb6.append("GPU: ");
            sb6.append(GLES20.glGetString(7936));
            sb6.append(" ");
            sb6.append(glRenderer);
            sb6.append("\n");
            sb6.append(GLES20.glGetString(7938));
            sb6.append("\n");
            sb6.append(GLES20.glGetString(35724));
            sb6.append("\n");
            String renderInfo = sb6.toString();
            // The report assumes version 3 unless the version string lacks "OpenGL ES 3.", in
            // which case it switches to 2. Each version lists its own extension checks. A null
            // version or extension string leaves out the capability and GPU sections.
            String glVersion = GLES20.glGetString(7938);
            if (glVersion != null) {
                if (!SerialNames.containsText(glVersion, "OpenGL ES 3.")) {
                    glesVersion = 2;
                }
                String glExtensions = GLES20.glGetString(7939);
                if (glExtensions != null) {
                    StringBuilder sb7 = new StringBuilder(renderInfo);
                    if (glesVersion == 2) {
                        sb7.append("3D textures: ");
                        sb7.append(SerialNames.containsText(glExtensions, "texture3D") | SerialNames.containsText(glExtensions, "texture_3D") ? "yes" : "no");
                        sb7.append("\n");
                        sb7.append("F16 attribs: ");
                        sb7.append(SerialNames.containsText(glExtensions, "OES_vertex_half_float") ? "yes" : "no");
                        sb7.append("\n");
                        sb7.append("F16 support: ");
                        sb7.append(SerialNames.containsText(glExtensions, "OES_texture_half_float") ? "yes" : "no");
                        sb7.append("\n");
                        sb7.append("F32 textures: ");
                        sb7.append(SerialNames.containsText(glExtensions, "OES_texture_float") ? "yes" : "no");
                        sb7.append("\n");
                        sb7.append("Instancing: ");
                        sb7.append(SerialNames.containsText(glExtensions, "EXT_draw_instanced") ? "yes" : "no");
                        sb7.append("\n");
                        sb7.append("VAO: ");
                        sb7.append(SerialNames.containsText(glExtensions, "OES_vertex_array_object") ? "yes" : "no");
                        sb7.append("\n");
                    } else {
                        sb7.append("F16 attribs: ");
                        sb7.append(SerialNames.containsText(glExtensions, "OES_vertex_half_float") ? "yes" : "no");
                        sb7.append("\n");
                        sb7.append("Render to float: ");
                        sb7.append(SerialNames.containsText(glExtensions, "color_buffer_float") ? "yes" : "no");
                        sb7.append("\n");
                        sb7.append("Render to half float: ");
                        sb7.append(SerialNames.containsText(glExtensions, "color_buffer_half_float") ? "yes" : "no");
                        sb7.append("\n");
                    }
                    int[] maxTextureSize = new int[1];
                    GLES20.glGetIntegerv(3379, maxTextureSize, 0);
                    int maxSize = maxTextureSize[0];
                    sb7.append("Max texture size: ");
                    sb7.append(maxSize);
                    sb7.append("\n");
                    renderInfo = sb7.toString();
                    if (glRenderer != null) {
                        // GPU details are looked up by renderer string. When there is no match,
                        // the section is left out. Otherwise its three fields are printed under
                        // the Year, GP/s and GFLOPS labels.
                        ValueBox valueBoxLookupGpuInfo = AndroidUtils.lookupGpuInfo(glRenderer);
                        if (valueBoxLookupGpuInfo != null) {
                            StringBuilder sb10 = new StringBuilder(renderInfo);
                            sb10.append("========= GPU info =========\n");
                            sb10.append("Year: ");
                            sb10.append(valueBoxLookupGpuInfo.pointerId);
                            sb10.append("\n");
                            sb10.append("GP/s: ");
                            sb10.append(valueBoxLookupGpuInfo.offsetX);
                            sb10.append("\n");
                            sb10.append("GFLOPS: ");
                            sb10.append(valueBoxLookupGpuInfo.offsetY);
                            sb10.append("\n");
                            renderInfo = sb10.toString();
                        }
                    }
                }
            }
            // The device section comes first, followed by the app, render and optional GPU
            // sections, and the footer line ends the report.
            return deviceInfo.concat(renderInfo).concat("===============================\n");
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static final int getBitmapSize(Bitmap bitmap) {
        int allocationByteCount;
        // A recycled bitmap throws IllegalStateException. The message carries the width, height
        // and config.
        if (bitmap.isRecycled()) {
            throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
        }
        try {
            allocationByteCount = bitmap.getAllocationByteCount();
        } catch (Exception unused) {
            // If getAllocationByteCount throws, the size is estimated as width × height × bytes
            // per pixel. Bytes per pixel is 1 for ALPHA_8, 2 for RGB_565 or ARGB_4444, 8 for
            // RGBA_F16 on API 26 and above, and 4 otherwise. Example: 100 × 50 RGB_565 gives
            // 10000.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap.Config config = bitmap.getConfig();
            if (config == Bitmap.Config.ALPHA_8) {
                allocationByteCount = 1;
            } else {
                Bitmap.Config config2 = Bitmap.Config.RGB_565;
                allocationByteCount = (config == config2 || config == Bitmap.Config.ARGB_4444) ? 2 : (Build.VERSION.SDK_INT < 26 || config != Bitmap.Config.RGBA_F16) ? 4 : 8;
            }
            allocationByteCount = height * width * allocationByteCount;
        }
        return allocationByteCount;
    }

    public static final int currentCompositeKeyHash(Composer composer) {
        long key = composer.getCompoundKeyHash();
        // Folds the 64-bit hash to 32 bits by XOR-ing its halves. Example: key 2^32 + 2 has a high
        // half of 1 and a low half of 2, which gives 3.
        return (int) (key ^ (key >>> 32));
    }

    public static final float luminance(int color) {
        // Uses the Rec. 601 weights 0.299, 0.587 and 0.114, which sum to 1. The result runs from
        // 0.0 for black to 1.0 for white, and alpha is ignored.
        return (((color & 255) * 0.114f) + ((((color >> 8) & 255) * 0.587f) + (((color >> 16) & 255) * 0.299f))) / 255.0f;
    }

    public static final int precipitationLevel(String str) {
        if (str != null) {
            // The switch on hashCode picks a candidate, and equals confirms it, so a different
            // string with the same hash falls through to 1. "snowAndRain", "hail" and "rain" give
            // 2. Any other value, or null, gives 1.
            switch (str.hashCode()) {
                case -1653279992:
                    if (!str.equals("snowAndRain")) {
                        break;
                    }
                    return 2;
                case 3194844:
                    if (!str.equals("hail")) {
                        break;
                    }
                    return 2;
                case 3492756:
                    if (str.equals("rain")) {
                        return 2;
                    }
                    break;
            }
        }
        return 1;
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        // The version check runs first and short-circuits, so Bitmap.Config.HARDWARE is only read
        // on API 26 and above, where it exists.
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    /**
     * Both axes are checked inclusively against the packed minimum and maximum. A width equal to
     * the maximum still fits, and a width one below the minimum does not.
     */
    public static final boolean fitsConstraints(int width, int height, long constraints) {
        int minWidth = PackedConstraints.minWidth(constraints);
        if (width <= PackedConstraints.maxWidth(constraints) && minWidth <= width) {
            int minHeight = PackedConstraints.minHeight(constraints);
            if (height <= PackedConstraints.maxHeight(constraints) && minHeight <= height) {
                return true;
            }
        }
        return false;
    }

    public static final int multiplyColors(int color, int other) {
        int red = (other >> 16) & 255;
        int green = (other >> 8) & 255;
        int blue = other & 255;
        // Each channel is a × b / 255 with integer division. Example: 200 × 128 / 255 = 100.39,
        // which gives 100. Multiplying by 255 leaves a channel unchanged, and alpha is dropped.
        return (((((color >> 16) & 255) * red) / 255) << 16) + (((((color >> 8) & 255) * green) / 255) << 8) + (((color & 255) * blue) / 255);
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the original throwable, even a checked one,
        // leaves as it was. The RuntimeException return type lets callers write `throw
        // rethrowUnchecked(x)` so the compiler sees the branch end.
        throw (T) thrown;
    }

    /**
     * The hash of the composer's current group keys (Compose's currentCompositeKeyHash), which
     * identifies a layout node's place in the composition.
     */
    public static int compositeKeyHash(Composer composer) {
        // Unlike currentCompositeKeyHash, which folds the composer's 64-bit compound key itself,
        // this asks Compose's own helper for the value.
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }

    /** The same composite key hash under the name that the layout emitters call. */
    public static int currentCompositeKey(Composer composer) {
        return compositeKeyHash(composer);
    }

    /**
     * Resumes the continuation with the value, through its dispatcher, unless its job was
     * cancelled meanwhile (kotlinx's resumeCancellableWith).
     */
    public static void resumeCancellable(kotlin.coroutines.Continuation continuation, Object value) {
        // The value is passed to resumeCancellableWith as the result, so callers pass a success
        // value or a failure result in Kotlin's Result form.
        kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(continuation, value);
    }

    /**
     * The store build's features, one "name=value" a line, for the launch log (written after
     * "Store=<type>").
     */
    public static String describe() {
        // Each flag is joined through string concatenation, so booleans print as true or false.
        // The lines are separated by a newline, and no newline follows the last one.
        return "license=" + StoreFeatures.licenseType
                + "\nbilling=" + StoreFeatures.isBillingAllowed()
                + "\npurchase=" + StoreFeatures.isPurchaseAllowed()
                + "\npremium=" + StoreFeatures.isPremiumAvailable()
                + "\ninAppUpdate=" + StoreFeatures.supportsInAppUpdate()
                + "\nrussianMarket=" + StoreFeatures.isRussianMarketStore();
    }
}
