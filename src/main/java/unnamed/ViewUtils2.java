/*
 * Static helpers for an Android app that uses both Views and Jetpack Compose, with no instance
 * state apart from the one abstract method. Some helpers pick a code path by API level: below API
 * 29 they fall back to a guarded call or to reflection, and they cache the result in static fields
 * so a failed lookup is not retried. Others do data work. One chooses a JSON write mode from a
 * type descriptor, one binds positional arguments, one parses station JSON, one builds a vector
 * tree from specs, and one removes a key from a lock-free linked persistent map. The two Compose
 * functions emit a three-slot dialog content row and the surface that hosts a content lambda.
 * Several helpers share conventions: awaitTask and getTracerManifest pass failures through
 * rethrow, roundRectOf and isUniformRadius read the same packed two-float radius, and buildStation
 * applies the same prefix rule as stripStationPrefix.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.transition.TransitionValues;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.leanback.transition.FadeAndShortSlide;

import com.google.android.gms.tasks.Task;
import com.vk.id.tracking.tracer.TracerLibraryManifest;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.ServiceConfigurationError;
import java.util.concurrent.CancellationException;

import kotlinx.serialization.json.internal.JsonEncodingException;
import kotlinx.serialization.json.JsonObject;
import androidx.compose.runtime.ProvidedValue;

public abstract class ViewUtils2 {
    /**
     * Holds the manifests collected on the first getTracerManifest call and stays null until then.
     * It is volatile, so a list written by one thread is visible to later callers on other
     * threads.
     */
    public static volatile List manifestCache;
    /**
     * Monitor that guards rebaseMethod and rebaseMethodFetched in rebaseTheme below API 29. The
     * reflective invoke also runs while it is held.
     */
    public static final Object rebaseLock = new Object();
    /**
     * Reflective handle to Theme.rebase(). It is null when the lookup failed or when an earlier
     * invoke threw, and from then on rebaseTheme stops calling it.
     */
    public static Method rebaseMethod;
    /**
     * Set after the first lookup attempt whether or not it succeeded, and never reset, so
     * getDeclaredMethod runs at most once.
     */
    public static boolean rebaseMethodFetched;
    /**
     * Starts true and only ever changes to false, when the pre-29 call in suppressLayout hits
     * NoSuchMethodError.
     */
    public static boolean nativeSuppressAvailable = true;

    public static void suppressLayout(ViewGroup group, boolean suppress) {
        // From API 29 the helper is called without a guard, so any error it raises reaches the
        // caller.
        if (Build.VERSION.SDK_INT >= 29) {
            LocusIdHelper.suppressLayout(group, suppress);
            return;
        }
        // Older platforms may lack the method; stop trying after the first failure.
        if (nativeSuppressAvailable) {
            try {
                LocusIdHelper.suppressLayout(group, suppress);
                return;
            } catch (NoSuchMethodError e) {
                // The flag is a plain static with no lock. Once it is false, every later call
                // below API 29 returns without calling the helper.
                nativeSuppressAvailable = false;
                return;
            }
        }
    }

    /**
     * Picks the write mode from the descriptor's kind, checked in a fixed order: GridSizeConstant
     * kinds first (POLY_OBJ), then SECONDARY (LIST), then TERTIARY (map handling). Every other
     * kind falls through to OBJ.
     */
    public static final JsonWriteMode selectWriteMode(StringFormat format, TypeDescriptor descriptor) {
        // getClass() here only makes a null descriptor fail with NullPointerException before any
        // other work is done.
        descriptor.getClass();
        AppContainer kind = descriptor.getKind();
        if (kind instanceof GridSizeConstant) {
            return JsonWriteMode.POLY_OBJ;
        }
        boolean isList = ObjectUtils.equalsNullSafe(kind, IntConstantKind.SECONDARY);
        JsonWriteMode listMode = JsonWriteMode.LIST;
        if (isList) {
            return listMode;
        }
        if (ObjectUtils.equalsNullSafe(kind, IntConstantKind.TERTIARY)) {
            // The map's key descriptor is element 0. Inline wrappers are peeled off first, so an
            // inline class that wraps a simple key is judged by the type it wraps.
            TypeDescriptor keyDescriptor = unwrapInline(descriptor.getElementType(0), format.serializersModule);
            AppContainer keyKind = keyDescriptor.getKind();
            // A key whose unwrapped kind is a ProgressBarRangeInfo or equals DEFAULT gives MAP.
            // Any other key kind needs allowStructuredMapKeys, or encoding stops with
            // JsonEncodingException.
            if (!(keyKind instanceof ProgressBarRangeInfo) && !ObjectUtils.equalsNullSafe(keyKind, DefaultBufferPool.DEFAULT)) {
                if (!format.config.allowStructuredMapKeys) {
                    String message = "Value of type '" + keyDescriptor.getName()
                            + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '"
                            + keyDescriptor.getKind() + "'";
                    keyDescriptor.getName();
                    // The message has two lines: the first names the key type and its kind, the
                    // second tells how to turn on the list fallback.
                    throw new JsonEncodingException(message + "\n" +
                            "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
                }
                // Structured keys are written as a flat list of alternating keys and values.
                return listMode;
            }
            return JsonWriteMode.MAP;
        }
        return JsonWriteMode.OBJ;
    }

    /**
     * Maps a role integer to a platform widget class name. Only 0, 1, 3, 5, 6 and 7 are mapped, so
     * 2, 4, negatives and anything above 7 return null, and callers must handle that.
     */
    public static final String roleToClassName(int role) {
        if (role == 0) {
            return "android.widget.Button";
        }
        if (role == 1) {
            return "android.widget.CheckBox";
        }
        if (role == 3) {
            return "android.widget.RadioButton";
        }
        if (role == 5) {
            return "android.widget.ImageView";
        }
        if (role == 6) {
            return "android.widget.Spinner";
        }
        if (role == 7) {
            return "android.widget.NumberPicker";
        }
        return null;
    }

    /**
     * The checks run in order, so a cache that reports both loaded and error gives a LOADED state,
     * never ERROR.
     */
    public static final ImageLoadState getLoadState(ParamCache cache) {
        LayerDescriptor param = cache.param;
        // param.highRes is read only after isLoaded() returns true, thanks to short-circuit
        // evaluation, so an unloaded cache never touches param here.
        if (cache.isLoaded() && param.highRes) {
            return ImageLoadState.LOADED_HIGH_RES;
        }
        if (cache.isLoaded() && !param.highRes) {
            return ImageLoadState.LOADED_LOW_RES;
        }
        if (cache.isError()) {
            return ImageLoadState.ERROR;
        }
        // This is an identity comparison with the loading constant. A state that is not loaded,
        // not in error and not loading yields DEFAULT.
        if (cache.state == LoadState2.STATE_LOADING) {
            return ImageLoadState.LOADING;
        }
        return ImageLoadState.DEFAULT;
    }

    /**
     * Emits one row node that holds up to three box children with the layout ids "text", "action"
     * and "dismissAction". The text box is always emitted. The other two appear only when their
     * lambdas are non-null.
     */
    public static final void AlertDialogContent(ComposableContent text, ComposableLambdaImpl2 action, ComposableLambdaImpl2 dismissAction,
            TextStyleSpec actionTextStyle, long actionColor, long dismissActionColor, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-903235475);
        // Each parameter has its own three-bit slot in dirty, and the higher value of each pair
        // marks a change: text 4/2, action 32/16, dismissAction 256/128, the style 2048/1024, and
        // the two colors 16384/8192 and 131072/65536.
        int dirty = changed | (composerImpl.changedInstance(text) ? 4 : 2) | (composerImpl.changedInstance(action) ? 32 : 16)
                | (composerImpl.changedInstance(dismissAction) ? 256 : 128) | (composerImpl.changed(actionTextStyle) ? 2048 : 1024)
                | (composerImpl.changed(actionColor) ? 16384 : 8192) | (composerImpl.changed(dismissActionColor) ? 131072 : 65536);
        // The mask keeps bit 0 plus the "unchanged" bit of each slot. The body is skipped only if
        // all six parameters are unchanged, bit 0 is clear and the composer allows skipping. For
        // example, 2+16+128+1024+8192+65536 = 74898.
        if ((0x12493 & dirty) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Without a dismiss action the row gets 8 dp of end padding. With one it gets 0.
            float endPadding = dismissAction == null ? 8.0F : 0.0F;
            Modifier rowModifier = ComposeHelpers.paddingSides(EmptyModifier.INSTANCE, 16.0F, 0.0F, endPadding, 0.0F, 10);
            // The measure policy is created on the first composition and reused afterwards.
            // rememberedValue returns the EMPTY sentinel only while nothing has been stored in
            // this slot.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == ComposerConstants.EMPTY) {
                remembered = new IndexedMeasurePolicy(5);
                composerImpl.updateRememberedValue(remembered);
            }
            LayoutPolicy rowPolicy = (LayoutPolicy) remembered;
            // Every node follows the same sequence: read the key hash, locals and materialized
            // modifier; open the node; apply the setters in the order measure policy, locals, key
            // hash, modifier; emit the children; then close with endNode. Every start must stay
            // paired with an endNode.
            int rowKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            // getInserting is true on the first composition, so a new node is constructed. On
            // recomposition the existing node is reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor::invoke);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            Platform.applySetter(setMeasurePolicy, composerImpl, rowPolicy);
            NodeSetter setLocalMap = UiNodeSetters.SET_LOCAL_MAP;
            Platform.applySetter(setLocalMap, composerImpl, rowLocals);
            NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
            // The key-hash setter runs only when inserting or when the stored value differs from
            // the current hash.
            if (composerImpl.getInserting() || !ObjectUtils.equalsNullSafe(composerImpl.rememberedValue(), rowKeyHash)) {
                CompositionHelpers.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            Platform.applySetter(setModifier, composerImpl, rowMaterialized);
            Modifier textModifier = ComposeHelpers.paddingWithFlags(androidx.compose.ui.layout.LayoutIdKt.layoutId(Modifier.Companion, "text"), 0.0F, 6.0F, 1);
            Alignment topStart = SharedConstants.TOP_START;
            LayoutPolicy textPolicy = BoxPolicies.boxPolicy(topStart, false);
            int textKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
            CompositionLocalMap textLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier textMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, textModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor::invoke);
            } else {
                composerImpl.useNode();
            }
            Platform.applySetter(setMeasurePolicy, composerImpl, textPolicy);
            Platform.applySetter(setLocalMap, composerImpl, textLocals);
            if (composerImpl.getInserting() || !ObjectUtils.equalsNullSafe(composerImpl.rememberedValue(), textKeyHash)) {
                CompositionHelpers.applyKeyHash(textKeyHash, composerImpl, textKeyHash, setKeyHash);
            }
            Platform.applySetter(setModifier, composerImpl, textMaterialized);
            // dirty & 0xe passes only text's own slot (bits 1 to 3) as the lambda's changed flags.
            text.invoke(composerImpl, Integer.valueOf(dirty & 0xe));
            composerImpl.endNode();
            // Each optional box sits in its own replace group. The group is opened and closed even
            // when the lambda is null, so the group structure is the same on every pass.
            composerImpl.startReplaceGroup(-904778058);
            if (action != null) {
                Modifier actionModifier = androidx.compose.ui.layout.LayoutIdKt.layoutId(Modifier.Companion, "action");
                LayoutPolicy actionPolicy = BoxPolicies.boxPolicy(topStart, false);
                int actionKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
                CompositionLocalMap actionLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier actionMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, actionModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor::invoke);
                } else {
                    composerImpl.useNode();
                }
                Platform.applySetter(setMeasurePolicy, composerImpl, actionPolicy);
                Platform.applySetter(setLocalMap, composerImpl, actionLocals);
                if (composerImpl.getInserting() || !ObjectUtils.equalsNullSafe(composerImpl.rememberedValue(), actionKeyHash)) {
                    CompositionHelpers.applyKeyHash(actionKeyHash, composerImpl, actionKeyHash, setKeyHash);
                }
                Platform.applySetter(setModifier, composerImpl, actionMaterialized);
                // The action content receives actionColor as its content color and actionTextStyle
                // as its text style. Its flags are 8 plus action's slot, bits 4 to 6, passed
                // unshifted.
                LocalProviders.provide(new ProvidedValue[]{ContentColorKt.LocalContentColor.provides(new LongFormatter(actionColor)),
                        TemperatureTextKt.LocalTextStyle.provides(actionTextStyle)}, action, composerImpl, 8 | dirty & 0x70);
                composerImpl.endNode();
            }
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-904766579);
            if (dismissAction != null) {
                Modifier dismissModifier = androidx.compose.ui.layout.LayoutIdKt.layoutId(Modifier.Companion, "dismissAction");
                LayoutPolicy dismissPolicy = BoxPolicies.boxPolicy(topStart, false);
                int dismissKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
                CompositionLocalMap dismissLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier dismissMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, dismissModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor::invoke);
                } else {
                    composerImpl.useNode();
                }
                Platform.applySetter(setMeasurePolicy, composerImpl, dismissPolicy);
                Platform.applySetter(setLocalMap, composerImpl, dismissLocals);
                if (composerImpl.getInserting() || !ObjectUtils.equalsNullSafe(composerImpl.rememberedValue(), dismissKeyHash)) {
                    CompositionHelpers.applyKeyHash(dismissKeyHash, composerImpl, dismissKeyHash, setKeyHash);
                }
                Platform.applySetter(setModifier, composerImpl, dismissMaterialized);
                // The dismiss action is given only a content color, not the text style. dirty >> 3
                // moves its slot from bits 7-9 down to bits 4-6, the position the action used
                // above.
                LocalProviders.provide(new ProvidedValue[]{ContentColorKt.LocalContentColor.provides(new LongFormatter(dismissActionColor))}, dismissAction,
                        composerImpl, 8 | dirty >> 3 & 0x70);
                composerImpl.endNode();
            }
            composerImpl.endReplaceGroup();
            // Closes the row node opened before the text box.
            composerImpl.endNode();
        }
        // endRestartGroup returns a scope only when this call can be invalidated. The restarter
        // calls the function again with the original changed value, not dirty.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScopeUpdateAdapter(new ContentLayoutRestarter(text, action, dismissAction, actionTextStyle, actionColor,
                    dismissActionColor, changed)));
        }
    }

    /**
     * radius packs two floats, x in the high 32 bits and y in the low 32. Splitting and repacking
     * gives back the same 64 bits, so all four corners get exactly the value passed in.
     */
    public static final RoundedRect roundRectOf(float left, float top, float right, float bottom, long radius) {
        float radiusX = Float.intBitsToFloat((int) (radius >> 32));
        float radiusY = Float.intBitsToFloat((int) (radius & 0xffffffffL));
        // Masking y's bits with 0xffffffffL stops the sign extension of a negative int from
        // overwriting the x half.
        long corner = (long) Float.floatToRawIntBits(radiusX) << 32
                | 0xffffffffL & Float.floatToRawIntBits(radiusY);
        return new RoundedRect(left, top, right, bottom, corner, corner, corner, corner);
    }

    /**
     * defaults is a bitmask of omitted parameters: 4 for dismissAction, 8 for an unnamed boolean,
     * and 0x40, 0x80 and 0x100 for the three trailing colors. The content is wrapped in a lambda
     * and handed to SurfaceUtils.Surface.
     */
    public static final void SurfaceWithContent(Modifier modifier, ComposableLambdaImpl2 action, ComposableLambdaImpl2 dismissAction,
            EventSource shape, long containerColor, long contentColor, long actionColor, long dismissActionColor,
            ComposableContent content, Composer composer, int changed, int defaults) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1235788955);
        int dirty;
        // A slot that is already non-zero in changed means the caller knows its state. The
        // composer is asked only when the slot is 0.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(action) ? 32 : 16;
        }
        int dismissDefault = defaults & 4;
        ComposableLambdaImpl2 dismiss;
        // An omitted dismissAction gets both bits of its slot (0x180). Its null default is applied
        // later, inside the defaults group.
        if (dismissDefault != 0) {
            dirty |= 0x180;
            dismiss = dismissAction;
        } else if ((changed & 0x180) == 0) {
            dismiss = dismissAction;
            dirty |= composerImpl.changedInstance(dismissAction) ? 256 : 128;
        } else {
            dismiss = dismissAction;
        }
        // This slot belongs to a boolean that is not a parameter here. When it is not defaulted,
        // the composer compares it against the literal false.
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(shape) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changed(containerColor) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            // A defaulted color is not compared and gets the lower bit. Its slot is cleared later,
            // once the scheme color is resolved.
            dirty |= (defaults & 0x40) == 0 && composerImpl.changed(contentColor) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            int actionColorBits;
            if ((defaults & 0x80) == 0 && composerImpl.changed(actionColor)) {
                actionColorBits = 8388608;
            } else {
                actionColorBits = 4194304;
            }
            dirty |= actionColorBits;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= (defaults & 0x100) == 0 && composerImpl.changed(dismissActionColor) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 536870912 : 268435456;
        }
        // This is the same skip test as in AlertDialogContent, over ten slots. 0x12492493 selects
        // bit 0 and each slot's lower bit, and skipping needs exactly 0x12492492.
        if ((0x12492493 & dirty) == 306783378 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // Bit 0 of changed, together with valid defaults, means the defaults from an earlier
            // pass still hold. The group is skipped and only the slots of defaulted colors are
            // cleared.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                }
                if ((defaults & 0x100) != 0) {
                    dirty &= 0xf1ffffff;
                }
            } else {
                // Defaults are resolved here: dismiss becomes null, contentColor and
                // dismissActionColor both take scheme entry 4, and actionColor takes entry 5.
                if (dismissDefault != 0) {
                    dismiss = null;
                }
                if ((defaults & 0x40) != 0) {
                    contentColor = ColorSchemeKt.colorFor(composerImpl, 4);
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    actionColor = ColorSchemeKt.colorFor(composerImpl, 5);
                    // 0xfe3fffff clears bits 22 to 24 (actionColor's slot), and 0xf1ffffff clears
                    // bits 25 to 27 (dismissActionColor's slot).
                    dirty = 0xfe3fffff & dirty;
                }
                if ((defaults & 0x100) != 0) {
                    dismissActionColor = ColorSchemeKt.colorFor(composerImpl, 4);
                    dirty &= 0xf1ffffff;
                }
            }
            composerImpl.endDefaults();
            // The lambda captures dismiss after defaults are resolved, so an omitted dismissAction
            // reaches it as null.
            kotlin.jvm.functions.Function2 surfaceContent = BitmapUtils.composableLambda(-1829663446,
                    new SurfaceContentLambda(action, content, dismiss, actionColor, dismissActionColor), composerImpl);
            // Shifting right by 9 lines up the shape, containerColor and contentColor slots (bits
            // 13-21) with Surface's slots 1 to 3 (bits 4-12). The modifier slot passes through
            // unchanged via dirty & 0xe.
            int shifted = dirty >> 9;
            SurfaceUtils.Surface(modifier, shape, containerColor, contentColor, 0.0F, surfaceContent, composerImpl,
                    dirty & 0xe | 0xc30000 | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00, 80);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restarter keeps the original changed and defaults, so a restart resolves
            // defaults the same way as the first call.
            scope.updateScope(new ScopeUpdateAdapter(new SurfaceRestarter(modifier, action, dismiss, shape, containerColor, contentColor, actionColor,
                    dismissActionColor, content, changed, defaults)));
        }
    }

    /**
     * For a task that has already finished, it returns or throws without suspending. An exception
     * takes priority over cancellation, and cancellation takes priority over the result.
     */
    public static final Object awaitTask(Task task, Continuation2 continuation) {
        try {
            if (task.isComplete()) {
                Exception exception = task.getException();
                if (exception != null) {
                    throw exception;
                }
                if (task.isCanceled()) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                return task.getResult();
            }
            // Suspend until the task reports completion through the listener.
            kotlinx.coroutines.CancellableContinuationImpl suspended = new kotlinx.coroutines.CancellableContinuationImpl(Coroutines.intercepted(continuation), 1);
            suspended.initCancellability();
            TaskResumeListener listener = new TaskResumeListener(suspended);
            // The immediate executor runs the listener on whichever thread completes the task,
            // without posting to another thread.
            task.addOnCompleteListener(ImmediateExecutor.INSTANCE, listener);
            // While the task is pending, getResult returns the coroutine suspension marker, and
            // the caller stays suspended until the continuation is resumed.
            return suspended.getResult();
        } catch (Throwable thrown) {
            // Any throwable, including the task's checked exception, leaves unwrapped through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Binds each element by position, choosing the writer by runtime type. For example, ["a",
     * null, true] gives writeString(1, "a"), writeInt(2) and writeLong(3, 1). A null array writes
     * nothing.
     */
    public static void bindArguments(DataWriter dataWriter, Object[] arguments) {
        if (arguments != null) {
            int length = arguments.length;
            int index = 0;
            while (index < length) {
                Object argument = arguments[index];
                // Binding positions are one-based.
                index++;
                // A null element writes only its position, with no value.
                if (argument == null) {
                    dataWriter.writeInt(index);
                    continue;
                }
                if (argument instanceof byte[]) {
                    dataWriter.writeBytes(index, (byte[]) argument);
                    continue;
                }
                // A Float is widened to double before it is written, so 0.1f arrives as
                // 0.10000000149011612, not 0.1.
                if (argument instanceof Float) {
                    dataWriter.writeDouble(((Number) argument).floatValue(), index);
                    continue;
                }
                if (argument instanceof Double) {
                    dataWriter.writeDouble(((Number) argument).doubleValue(), index);
                    continue;
                }
                if (argument instanceof Long) {
                    dataWriter.writeLong(index, ((Number) argument).longValue());
                    continue;
                }
                // Integer, Short and Byte are widened to long with the sign kept, so (byte) -1 is
                // written as -1L.
                if (argument instanceof Integer) {
                    dataWriter.writeLong(index, ((Number) argument).intValue());
                    continue;
                }
                if (argument instanceof Short) {
                    dataWriter.writeLong(index, ((Number) argument).shortValue());
                    continue;
                }
                if (argument instanceof Byte) {
                    dataWriter.writeLong(index, ((Number) argument).byteValue());
                    continue;
                }
                if (argument instanceof String) {
                    dataWriter.writeString(index, (String) argument);
                    continue;
                }
                // Boolean is tested last and is written as 1 or 0. Any other type throws, and the
                // message gives the one-based position.
                if (!(argument instanceof Boolean)) {
                    throw new IllegalArgumentException("Cannot bind " + argument + " at index " + index
                            + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
                }
                dataWriter.writeLong(index, ((Boolean) argument).booleanValue() ? 1L : 0L);
            }
        }
    }

    public static final TypeDescriptor unwrapInline(TypeDescriptor descriptor, DebugLog module) {
        descriptor.getClass();
        module.getClass();
        // A descriptor whose kind equals FixedSpec.DEFAULT is validated and returned as it is,
        // even if it is also inline, because this check comes before unwrapping.
        if (ObjectUtils.equalsNullSafe(descriptor.getKind(), FixedSpec.DEFAULT)) {
            AnimatableOps.validate(descriptor);
            return descriptor;
        }
        // Recurses into element 0 for every inline layer, so an inline wrapping an inline wrapping
        // Int resolves to Int's descriptor after two steps.
        return descriptor.isInline() ? unwrapInline(descriptor.getElementType(0), module) : descriptor;
    }

    public static final void tintProgressBar(ProgressBar progressBar) {
        // The color comes from the progress bar's own context, so it follows that context's
        // resources.
        int color = androidx.core.content.ContextCompat.getColor(progressBar.getContext(), 2131100536);
        // One filter object is shared by both drawables. SRC_IN paints the color only where a
        // drawable has coverage, keeping its shape and alpha. Both drawables must be non-null or
        // this throws.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        progressBar.getIndeterminateDrawable().setColorFilter(filter);
        progressBar.getProgressDrawable().setColorFilter(filter);
    }

    /**
     * startX/Y and endX/Y are translation values, while viewPosX/Y is the view's position, and the
     * listener is given positions in the same coordinates as viewPosX/Y.
     */
    public static ObjectAnimator createTranslationAnimator(View view, TransitionValues values, int viewPosX, int viewPosY,
            float startX, float startY, float endX, float endY, TimeInterpolator interpolator, FadeAndShortSlide transition) {
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        // An interrupted transition leaves its last position in this tag.
        int[] position = (int[]) values.view.getTag(2131363047);
        if (position != null) {
            // Example: viewPosX 100, a stored x of 130 and translationX 5 give startX = 130 - 100
            // + 5 = 35.
            startX = position[0] - viewPosX + translationX;
            startY = position[1] - viewPosY + translationY;
        }
        // Continuing the example: round(35 - 5) + 100 = 130, which is the view's apparent start
        // position.
        int startPosX = Math.round(startX - translationX) + viewPosX;
        int startPosY = Math.round(startY - translationY) + viewPosY;
        // The translation is set before the equality check, so the view is left at the start
        // position even when null is returned.
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        if (startX == endX && startY == endY) {
            return null;
        }
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        // A straight two-point Path drives TRANSLATION_X and TRANSLATION_Y together from one
        // animator.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, View.TRANSLATION_Y, path);
        // One listener is added to the transition and to the animator's end and pause callbacks.
        // It receives the translation values read before they were changed.
        TranslationListener listener = new TranslationListener(view, values.view, startPosX, startPosY, translationX, translationY);
        transition.addListener(listener);
        animator.addListener(listener);
        animator.addPauseListener(listener);
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static final Intent createWeatherSettingsIntent(PreferenceStore preferenceStore) {
        Intent intent = new Intent("yo.lib.mp.ui.ACTION_FORECAST_WEATHER_SETTINGS");
        if (preferenceStore != null) {
            // Extras are copied from the store's values map. A null store gives an intent with
            // only the fixed action.
            intent.putExtras(AndroidUtils.mapToBundle(preferenceStore.values));
        }
        return intent;
    }

    /**
     * Walks the spec tree depth first. Each PathSpec or GroupSpec child becomes a component
     * inserted at the child's own index in group. Children of any other type are not added.
     */
    public static final void appendGroupTree(GroupComponent group, GroupSpec spec) {
        ArrayList children = spec.children;
        int size = children.size();
        for (int index = 0; index < size; index++) {
            VectorNodeSpec child = (VectorNodeSpec) children.get(index);
            if (child instanceof PathSpec) {
                VectorPathComponent component = new VectorPathComponent();
                PathSpec pathSpec = (PathSpec) child;
                component.pathData = pathSpec.pathData;
                // Every property write is followed by invalidate(). Geometry writes also raise the
                // matching dirty flag: path, stroke, trim, matrix or clip.
                component.isPathDirty = true;
                component.invalidate();
                int fillType = pathSpec.fillType;
                // A fillType of 1 selects EVEN_ODD. Every other value, including 0, gives WINDING.
                component.path.path.setFillType(fillType == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
                component.invalidate();
                component.invalidate();
                component.fill = pathSpec.fill;
                component.invalidate();
                component.fillAlpha = pathSpec.fillAlpha;
                component.invalidate();
                component.stroke = pathSpec.stroke;
                component.invalidate();
                component.strokeAlpha = pathSpec.strokeAlpha;
                component.invalidate();
                component.strokeLineWidth = pathSpec.strokeLineWidth;
                component.isStrokeDirty = true;
                component.invalidate();
                component.strokeLineCap = pathSpec.strokeLineCap;
                component.isStrokeDirty = true;
                component.invalidate();
                component.strokeLineJoin = pathSpec.strokeLineJoin;
                component.isStrokeDirty = true;
                component.invalidate();
                component.strokeLineMiter = pathSpec.strokeLineMiter;
                component.isStrokeDirty = true;
                component.invalidate();
                component.trimPathStart = pathSpec.trimPathStart;
                component.isTrimPathDirty = true;
                component.invalidate();
                component.trimPathEnd = pathSpec.trimPathEnd;
                component.isTrimPathDirty = true;
                component.invalidate();
                component.trimPathOffset = pathSpec.trimPathOffset;
                component.isTrimPathDirty = true;
                component.invalidate();
                group.insertAt(index, component);
            } else if (child instanceof GroupSpec) {
                GroupComponent childGroup = new GroupComponent();
                GroupSpec groupSpec = (GroupSpec) child;
                childGroup.name = groupSpec.name;
                childGroup.invalidate();
                childGroup.rotation = groupSpec.rotation;
                // Each transform field (rotation, scale, translation, pivot) raises isMatrixDirty.
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.scaleX = groupSpec.scaleX;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.scaleY = groupSpec.scaleY;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.translationX = groupSpec.translationX;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.translationY = groupSpec.translationY;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.pivotX = groupSpec.pivotX;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.pivotY = groupSpec.pivotY;
                childGroup.isMatrixDirty = true;
                childGroup.invalidate();
                childGroup.clipPathData = groupSpec.clipPathData;
                childGroup.isClipPathDirty = true;
                childGroup.invalidate();
                // The nested group is filled before it is inserted, so the parent receives a
                // complete subtree. Recursion depth follows the spec's nesting.
                appendGroupTree(childGroup, groupSpec);
                group.insertAt(index, childGroup);
            }
        }
    }

    public static int toPixels(float dp) {
        // Uses the system display density, not any Context's. The cast truncates toward zero, so
        // 10 dp at density 2.625 gives 26.25, which becomes 26.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static View inflateSizedView(int size, ViewGroup parent) {
        // getClass() on the parent and on the service result only forces a NullPointerException if
        // either is null.
        parent.getClass();
        Object systemService = parent.getContext().getSystemService("layout_inflater");
        systemService.getClass();
        // Inflated with attachToRoot false, so the view is not added to parent, although parent
        // still supplies the layout params type.
        View view = ((LayoutInflater) systemService).inflate(2131558593, parent, false);
        ViewGroup.LayoutParams layoutParams = view.findViewById(2131363003).getLayoutParams();
        float sizeValue = size;
        // Width and height both come from the same dp size, so the sized child is square. The id
        // must exist in the inflated layout, or findViewById returns null and the next call
        // throws.
        layoutParams.width = ViewUtils2.toPixels(sizeValue);
        layoutParams.height = ViewUtils2.toPixels(sizeValue);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * A linear scan in which the first match wins when ids repeat. Returns null when none match.
     * Every element must be an ItemHolder, or the cast throws.
     */
    public static final ItemHolder findById(int id, ArrayList list) {
        int size = list.size();
        for (int index = 0; index < size; index++) {
            if (((ItemHolder) list.get(index)).id == id) {
                return (ItemHolder) list.get(index);
            }
        }
        return null;
    }

    public static ObservationStation buildStation(JsonObject json) {
        ObservationStation station = new ObservationStation(null);
        station.assertThread();
        // A null JSON gives null with nothing reported.
        if (json == null) {
            return null;
        }
        String id = JsonUtils.getJsonString(json, "id");
        if (id == null) {
            // A missing id is sent to the crash reporter with the whole JSON attached as a custom
            // key, and no station is returned.
            CrashlyticsReporter.setCustomKey("json", JsonUtils.jsonToString(json));
            CrashlyticsReporter.logException(new IllegalArgumentException("id is null"));
            return null;
        }
        station.setId(id);
        String type = JsonUtils.getJsonString(json, "type");
        // A missing type defaults to "metar".
        station.type = type == null ? "metar" : type;
        String name = JsonUtils.getJsonString(json, "name");
        // Applies the same prefix rule as stripStationPrefix. A missing name stays null.
        if (name != null) {
            Locale locale = Locale.ROOT;
            String upperName = name.toUpperCase(locale);
            if (StringSearch.indexOf(upperName, "PWS_", 0, 6) == 0) {
                name = name.substring(4);
            }
            String upperRest = name.toUpperCase(locale);
            if (StringSearch.indexOf(upperRest, "MID_", 0, 6) == 0) {
                name = name.substring(4);
            }
        }
        station.assertThread();
        station.stationName = name;
        float latitude = JsonUtils.getJsonFloat(json, "latitude");
        float longitude = JsonUtils.getJsonFloat(json, "longitude");
        // location is set only when neither coordinate is NaN, while distance is stored even when
        // it is NaN.
        if (!Float.isNaN(latitude) && !Float.isNaN(longitude)) {
            SkyPosition position = new SkyPosition(latitude, longitude);
            station.assertThread();
            station.location = position;
        }
        float distance = JsonUtils.getJsonFloat(json, "distance");
        station.assertThread();
        station.distance = distance;
        return station;
    }

    public static final InputStreamSource findOwnerTag(View view) {
        // A null view fails at once with NullPointerException.
        view.getClass();
        // Walk up the view hierarchy until a view carries the owner tag.
        while (view != null) {
            Object tag = view.getTag(2131363117);
            InputStreamSource owner;
            // Tags of any other type are ignored and the walk continues upward.
            if (tag instanceof InputStreamSource) {
                owner = (InputStreamSource) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            ViewParent parent = Platform.getParentOf(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            // The walk ends at the first parent that is not a View, and then null is returned.
            view = null;
        }
        return null;
    }

    public static final long colorFromDouble(double value) {
        // The double is narrowed to float first, so precision beyond float is lost. 4294967296L is
        // 1L << 32, so 1.0 gives 0x1_3F800000.
        return packColor(4294967296L, (float) value);
    }

    public static final long colorFromInt(int value) {
        // The int is converted to float, so values above 2^24 may round, for example 16777217
        // becomes 16777216f.
        return packColor(4294967296L, value);
    }

    public static final TextLayoutInfo findFirstMatchingAccessor(SemanticsNodeHolder node) {
        ArrayList results = new ArrayList<>();
        AccessibilityKey key = SemanticsActionKeys.GET_TEXT_LAYOUT_RESULT;
        // The action is looked up under the text-layout key in the node's semantics attributes. A
        // missing entry gives null.
        Object value = node.getConfig().attributes.get(key);
        AccessibilityAction actionValue = (AccessibilityAction) value;
        if (actionValue != null) {
            ScopeInitializer action = (ScopeInitializer) actionValue.action;
            // The action fills the empty list. On a true return, get(0) is read, so it must have
            // added at least one element or get throws.
            if (action != null && (Boolean) action.invoke(results)) {
                return (TextLayoutInfo) results.get(0);
            }
        }
        return null;
    }

    public static final boolean isUniformRadius(RoundedRect rect) {
        long topLeft = rect.topLeftRadius;
        // Compares raw bits, so x and y must match bit for bit: 0.0f and -0.0f count as different.
        // All four corners must equal topLeft exactly.
        return topLeft >>> 32 == (0xffffffffL & topLeft) && topLeft == rect.topRightRadius
                && topLeft == rect.bottomRightRadius && topLeft == rect.bottomLeftRadius;
    }

    public static boolean isCompatSupported(Context context) {
        // Below API 24 the answer is always true. From 24 it delegates to the helper.
        if (Build.VERSION.SDK_INT >= 24) {
            return PlatformCompat.isUserUnlocked(context);
        }
        return true;
    }

    public static final long packColor(long type, float value) {
        // The mask stops a negative float's bits from sign-extending into the high half, for
        // example -1.0f's 0xBF800000. Any low 32 bits set in type would merge with the float bits.
        long packed = type | Float.floatToRawIntBits(value) & 0xffffffffL;
        UnitType[] types = UnitTypes.VALUES;
        return packed;
    }

    /**
     * This is the only abstract member, so every subclass must supply it.
     */
    public abstract WeightedIndex provideState();

    public static void rebaseTheme(Resources.Theme theme) {
        if (Build.VERSION.SDK_INT >= 29) {
            LocusIdHelper.rebase(theme);
            return;
        }
        // Below API 29, both the lookup and the invoke happen under the lock, so concurrent calls
        // run one at a time.
        synchronized (ViewUtils2.rebaseLock) {
            if (!ViewUtils2.rebaseMethodFetched) {
                try {
                    // A null parameter array means the no-argument overload.
                    Method method = Resources.Theme.class.getDeclaredMethod("rebase", null);
                    ViewUtils2.rebaseMethod = method;
                    method.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    Log.i("ResourcesCompat", "Failed to retrieve rebase() method", e);
                }
                // The flag is set after the try, so a failed lookup is also final.
                ViewUtils2.rebaseMethodFetched = true;
            }
            Method rebaseMethod = ViewUtils2.rebaseMethod;
            if (rebaseMethod != null) {
                try {
                    rebaseMethod.invoke(theme, null);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e);
                    // Clearing the handle makes every later call below API 29 skip the invoke.
                    ViewUtils2.rebaseMethod = null;
                }
            }
        }
    }

    public static void removeKey(TypeTag key) {
        kotlinx.atomicfu.AtomicRef holder;
        Op current;
        Op updated;
        // Optimistic loop: it reads the current snapshot, builds a replacement and tries
        // compareAndSet. If another thread changed the holder meanwhile, it retries from a fresh
        // read.
        do {
            holder = PersistentState.HOLDER;
            current = (Op) holder.getValue();
            PersistentMap map = current.map;
            ObjectPair links = (ObjectPair) map.get(key);
            // When the key is absent, updated stays current, and the loop ends without a
            // compareAndSet.
            if (links == null) {
                updated = current;
            } else {
                // Each value is a pair (previous, next) linking its neighbours in insertion order.
                // NONE marks an end of the chain.
                Object previous = links.first;
                Object next = links.second;
                Storage node = map.root;
                // A null key hashes to 0, and the removal starts at shift 0, the root level.
                Storage newNode = node.remove(key != null ? key.hashCode() : 0, 0, key);
                // A changed trie means the key was removed, so the size drops by one. An empty
                // result uses the shared EMPTY map.
                if (node != newNode) {
                    if (newNode == null) {
                        map = PersistentMap.EMPTY;
                    } else {
                        map = new PersistentMap(newNode, map.size - 1);
                    }
                }
                SharedConstants none = SharedConstants.NONE;
                // Relink the neighbours of the removed entry.
                if (previous != none) {
                    // Example: for A<->B<->C, removing B rewrites A to (A.first, C) and C to (A,
                    // C.second).
                    Object previousValue = map.get(previous);
                    previousValue.getClass();
                    ObjectPair previousLinks = (ObjectPair) previousValue;
                    map = map.put(previous, new ObjectPair(previousLinks.first, next));
                }
                if (next != none) {
                    Object nextValue = map.get(next);
                    nextValue.getClass();
                    ObjectPair nextLinks = (ObjectPair) nextValue;
                    map = map.put(next, new ObjectPair(previous, nextLinks.second));
                }
                // Removing the head makes next the new first. Removing the tail (next is NONE)
                // makes previous the new last. Otherwise first and last stay the same.
                Object first = previous != none ? current.first : next;
                if (next != none) {
                    previous = current.last;
                }
                updated = new Op(first, previous, map);
            }
        } while (current != updated && !holder.compareAndSet(current, updated));
    }

    public static final LibraryManifest getTracerManifest() {
        try {
            List cached = ViewUtils2.manifestCache;
            if (cached == null) {
                ArrayList loaded = new ArrayList();
                Iterator iterator;
                try {
                    // The only source is a one-element array built here. Any failure while
                    // creating it is wrapped in ServiceConfigurationError.
                    iterator = Arrays.asList(new LibraryManifest[]{new TracerLibraryManifest()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                iterator.getClass();
                while (iterator.hasNext()) {
                    Object manifest = iterator.next();
                    manifest.getClass();
                    loaded.add(manifest);
                }
                // The cache is written only after the list is complete. This call then iterates a
                // read-only view, while later calls iterate the cached list.
                ViewUtils2.manifestCache = loaded;
                cached = Platform.toReadOnly(loaded);
            }
            ArrayList matching = new ArrayList<>();
            Iterator iterator = cached.iterator();
            while (iterator.hasNext()) {
                Object manifest = iterator.next();
                // Only manifests that report exactly the tracer namespace string are kept.
                if (ObjectUtils.equalsNullSafe(((LibraryManifest) manifest).namespace(), "com.vk.id.tracking.tracer")) {
                    matching.add(manifest);
                }
            }
            // Exactly one match is returned. Zero matches fall through to the reflective load. Two
            // or more go to the failure below.
            if (matching.size() <= 1) {
                if (matching.size() == 1) {
                    return (LibraryManifest) matching.get(0);
                }
                // Nothing registered: fall back to loading the manifest class by name.
                try {
                    String className = new StringBuilder().append("com.vk.id.tracking.tracer").append(".TracerLibraryManifest")
                            .toString();
                    // newInstance needs a public no-argument constructor on the named class.
                    Object instance = Class.forName(className).newInstance();
                    instance.getClass();
                    LibraryManifest manifest = (LibraryManifest) instance;
                    // The loaded instance must report the same namespace, or the lookup is treated
                    // as failed.
                    if (!ObjectUtils.equalsNullSafe(manifest.namespace(), "com.vk.id.tracking.tracer")) {
                        String message = "Unexpected " + className + ".namespace()";
                        throw new IllegalStateException(message.toString());
                    }
                    return manifest;
                } catch (Throwable e) {
                    // Any failure in the fallback, including a namespace mismatch, becomes
                    // NoSuchElementException with the original failure as its cause.
                    Throwable notFound = new NoSuchElementException("No manifest found for "
                            .concat("com.vk.id.tracking.tracer"));
                    notFound.initCause(e);
                    throw notFound;
                }
            }
            // Two or more matches are reported with all of them joined into the message.
            ThrowHelpers.fail("More then one manifest found for com.vk.id.tracking.tracer: "
                    .concat(CollectionUtils.joinToString(matching, null, null, null, null, 31)));
            return null;
        } catch (Throwable thrown) {
            // Errors created above, such as NoSuchElementException, leave here unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Finds the first entry whose key has this semanticsId and calls Checks.fail() if it maps
     * to a non-null value. No match does nothing.
     */
    public static final void invalidateHolder(ComposeHostView host, int semanticsId) {
        // Each key in the host's map must be a LayoutNodeRef, or the cast in the loop condition
        // throws.
        Iterator iterator = ((Iterable) host.getLayoutNodeToHolder().entrySet()).iterator();
        Object found;
        // The do-while stops at the first entry with the matching id. When the iterator runs out
        // first, found is null.
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (((LayoutNodeRef) ((Map.Entry) found).getKey()).semanticsId != semanticsId);
        Map.Entry entry = (Map.Entry) found;
        if (entry != null && entry.getValue() != null) {
            Checks.fail();
        }
    }

    public static String stripStationPrefix(String name) {
        // A null name fails at once with NullPointerException.
        name.getClass();
        Locale locale = Locale.ROOT;
        String upperName = name.toUpperCase(locale);
        // Matching is case-insensitive because both sides are upper-cased, but substring(4) keeps
        // the original case of the rest.
        if (StringSearch.indexOf(upperName, "PWS_", 0, 6) == 0) {
            name = name.substring(4);
        }
        String upperRest = name.toUpperCase(locale);
        // The two checks run in order, so "pws_mid_Abc" gives "Abc", while "MID_PWS_X" gives
        // "PWS_X", because "PWS_" is tested first.
        return StringSearch.indexOf(upperRest, "MID_", 0, 6) == 0 ? name.substring(4) : name;
    }

    /**
     * Type erasure makes the cast to T unchecked, so any throwable, checked or not, is thrown as
     * it is. The RuntimeException return type lets callers write "throw rethrow(t)" so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
