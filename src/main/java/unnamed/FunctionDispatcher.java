/*
 * Packs many small one-argument functions into one class: each instance stores a kind number, and
 * invoke switches on it to run that function on its argument. Most kinds cast the argument, do a
 * small read or side effect, and return either a computed value or the shared UnitValue; a few
 * return a fixed result. The constants below each pass one parameter and a distinct kind from 0 to
 * 29, and the aliases share an instance under a second name. Any Throwable raised inside a case is
 * rethrown unchanged through sneakyThrow, so checked exceptions such as the IOException from
 * getCanonicalFile escape invoke without being declared.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.File;
import java.util.Map;

public final class FunctionDispatcher extends FunctionBase2 implements Callback2 {
    /**
     * Each kind number picks a case in invoke; kind 29 has no case of its own and runs the default
     * branch.
     */
    public static final FunctionDispatcher ACCEPT_ANY = new FunctionDispatcher(1, 0);
    public static final FunctionDispatcher LOOKUP_PROPERTY = new FunctionDispatcher(1, 1);
    public static final FunctionDispatcher CURRENT_RESOURCES = new FunctionDispatcher(1, 2);
    public static final FunctionDispatcher LOOKUP_PROPERTY_COPY = new FunctionDispatcher(1, 3);
    public static final FunctionDispatcher BOOLEAN_IDENTITY = new FunctionDispatcher(1, 4);
    public static final FunctionDispatcher IGNORE_ALIGNMENT = new FunctionDispatcher(1, 5);
    public static final FunctionDispatcher VALUE_SPEC_IDENTITY = new FunctionDispatcher(1, 6);
    public static final FunctionDispatcher APPLY_FLAG_ZERO = new FunctionDispatcher(1, 7);
    public static final FunctionDispatcher IGNORE_LONG = new FunctionDispatcher(1, 8);
    public static final FunctionDispatcher CHECK_NODE_ACTIVE = new FunctionDispatcher(1, 9);
    /**
     * CHECK_NODE_ACTIVE under the name the node setters read.
     */
    public static final FunctionDispatcher CASE_9 = CHECK_NODE_ACTIVE;
    public static final FunctionDispatcher NOT_WRAPPED = new FunctionDispatcher(1, 10);
    public static final FunctionDispatcher FORMAT_VALUE = new FunctionDispatcher(1, 11);
    public static final FunctionDispatcher UNPACK_OFFSET = new FunctionDispatcher(1, 12);
    public static final FunctionDispatcher PACK_OFFSET = new FunctionDispatcher(1, 13);
    public static final FunctionDispatcher ZERO_PACKED = new FunctionDispatcher(1, 14);
    public static final FunctionDispatcher ZERO_PACKED_COPY = new FunctionDispatcher(1, 15);
    public static final FunctionDispatcher EMPTY_FOR_ENTRY = new FunctionDispatcher(1, 16);
    public static final FunctionDispatcher CANONICAL_PATH = new FunctionDispatcher(1, 17);
    public static final FunctionDispatcher IGNORE_CANVAS = new FunctionDispatcher(1, 18);
    public static final FunctionDispatcher IGNORE_CANVAS_COPY = new FunctionDispatcher(1, 19);
    public static final FunctionDispatcher IGNORE_DRAW = new FunctionDispatcher(1, 20);
    public static final FunctionDispatcher FILL_DEFAULT = new FunctionDispatcher(1, 21);
    public static final FunctionDispatcher REFRESH_OBSERVATIONS = new FunctionDispatcher(1, 22);
    public static final FunctionDispatcher MARK_FLAG = new FunctionDispatcher(1, 23);
    public static final FunctionDispatcher ACCEPT_ANY_TARGET = new FunctionDispatcher(1, 24);
    public static final FunctionDispatcher SET_FLAG_PROPERTY = new FunctionDispatcher(1, 25);
    public static final FunctionDispatcher FORMAT_ENTRY = new FunctionDispatcher(1, 26);
    public static final FunctionDispatcher INVALIDATE_LAYER = new FunctionDispatcher(1, 27);
    public static final FunctionDispatcher UPDATE_LAYER = new FunctionDispatcher(1, 28);
    public static final FunctionDispatcher REQUEST_UPDATE = new FunctionDispatcher(1, 29);
    /**
     * REQUEST_UPDATE under the name observeReads reads: told when a read it observed changed.
     */
    public static final FunctionDispatcher READ = REQUEST_UPDATE;
    /**
     * EMPTY_FOR_ENTRY, ACCEPT_ANY_TARGET and SET_FLAG_PROPERTY under the case numbers their users
     * read (AnimatedTextLayoutNode, ExpandingMenu, ComposeLambda2).
     */
    public static final FunctionDispatcher CASE_16 = EMPTY_FOR_ENTRY;
    public static final FunctionDispatcher CASE_24 = ACCEPT_ANY_TARGET;
    public static final FunctionDispatcher CASE_25 = SET_FLAG_PROPERTY;
    /**
     * INVALIDATE_LAYER under the name the layer drawing reads: observeReads calls it when a read
     * that the layer's drawing made changed, and it invalidates the layer.
     */
    public static final FunctionDispatcher LAYER_DRAW = INVALIDATE_LAYER;
    /**
     * Never range-checked, so any value other than 0 to 28, negative ones included, runs the
     * default branch of invoke.
     */
    public final int kind;

    /**
     * parameterCount is handed to FunctionBase2 unchanged; every constant here passes 1, matching
     * the single-argument invoke.
     */
    public FunctionDispatcher(int parameterCount, int function) {
        super(parameterCount);
        this.kind = function;
    }

    @Override
    public final Object invoke(Object param1) {
        // The whole switch sits inside this try, so every failure from any case, checked or not,
        // leaves through sneakyThrow.
        try {
            // Returned by every kind that exists only for its side effect or that ignores its
            // argument.
            UnitValue unitValue = UnitValue.INSTANCE;
            switch (this.kind) {
                // The cast is the only check: a non-FilterCandidate argument throws
                // ClassCastException, while null passes and still yields TRUE.
                case 0: {
                    FilterCandidate candidate = (FilterCandidate) param1;
                    return Boolean.TRUE;
                }
                // Reads the attribute stored under PropertyKeys.lookupKey in the node's config
                // through MapUtils.getValue; case 3 does exactly the same.
                case 1: {
                    SemanticsPropsHolder config = ((SemanticsNodeHolder) param1).getConfig();
                    AccessibilityKey key = PropertyKeys.lookupKey;
                    return MapUtils.getValue(key, config.attributes);
                }
                // The configuration local is read first and its value discarded; only the
                // Resources of the Context local are returned, and getClass throws
                // NullPointerException for a null scope.
                case 2: {
                    androidx.compose.ui.node.CompositionLocalConsumerModifierNode scope = (androidx.compose.ui.node.CompositionLocalConsumerModifierNode) param1;
                    androidx.compose.runtime.CompositionLocal dependencyLocal = AndroidCompositionLocals_androidKt.getLocalConfiguration();
                    androidx.compose.ui.node.CompositionLocalConsumerModifierNode consumer = scope;
                    consumer.getClass();
                    androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt.currentValueOf(consumer, dependencyLocal);
                    androidx.compose.runtime.CompositionLocal contextLocal = AndroidCompositionLocals_androidKt.getLocalContext();
                    return ((Context) androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt.currentValueOf(scope, contextLocal)).getResources();
                }
                case 3: {
                    SemanticsPropsHolder config = ((SemanticsNodeHolder) param1).getConfig();
                    AccessibilityKey key = PropertyKeys.lookupKey;
                    return MapUtils.getValue(key, config.attributes);
                }
                // Unboxing makes a null argument throw NullPointerException; otherwise the same
                // Boolean comes back.
                case 4: {
                    Boolean flag = (Boolean) param1;
                    flag.booleanValue();
                    return flag;
                }
                // Ignores the alignment and returns UnitValue; case 6 below is a cast-only
                // identity that hands the ValueSpec back.
                case 5: {
                    LayoutAlignment align = (LayoutAlignment) param1;
                    return unitValue;
                }
                case 6:
                    return (ValueSpec) param1;
                case 7:
                    SemanticsSetters.applyFlag((EventListener3) param1, 0);
                    return unitValue;
                // longValue throws NullPointerException on null and the cast rejects non-Number
                // arguments; the value itself is discarded.
                case 8: {
                    ((Number) param1).longValue();
                    return unitValue;
                }
                // Only LayoutNode instances are checked; other ComposeUiNode types and null fall
                // through, and a deactivated node is reported through DebugLog.reportError before
                // UnitValue is returned.
                case 9: {
                    androidx.compose.ui.node.ComposeUiNode node = (androidx.compose.ui.node.ComposeUiNode) param1;
                    androidx.compose.ui.node.LayoutNode activeNode = null;
                    if (node instanceof androidx.compose.ui.node.LayoutNode) {
                        activeNode = (androidx.compose.ui.node.LayoutNode) node;
                    }
                    if (activeNode != null && activeNode.isDeactivated()) {
                        DebugLog.reportError("Apply is called on deactivated node " + node);
                    }
                    return unitValue;
                }
                // Returns a Boolean that is the negation of ComposedModifierAccess.isComposed for
                // the modifier.
                case 10:
                    return !androidx.compose.ui.ComposedModifierAccess.isComposed((androidx.compose.ui.Modifier) param1);
                case 11:
                    return AppUtilsKt.format(param1);
                // The high 32 bits hold the float bits of the first value and the low 32 bits the
                // second; for packed 0x3F80000040000000 this yields (1.0f, 2.0f), and the int cast
                // keeps the low half, so sign extension from the shift does not matter.
                case 12: {
                    long packed = ((PackedOffset) param1).packedValue;
                    return new FloatPair(Float.intBitsToFloat((int) (packed >> 32)),
                            Float.intBitsToFloat((int) (packed & 0xffffffffL)));
                }
                // Builds a PackedOffset from the pair's x and y through MemoryUtils.packOffset.
                case 13: {
                    FloatPair pair = (FloatPair) param1;
                    long packed = MemoryUtils.packOffset(pair.x, pair.y);
                    return new PackedOffset(packed);
                }
                // Reading packed makes a null argument throw NullPointerException, but the result
                // is always a zero PackedValue; case 15 behaves identically.
                case 14: {
                    long bits = ((PackedValue) param1).packed;
                    return new PackedValue(0L);
                }
                case 15: {
                    long bits = ((PackedValue) param1).packed;
                    return new PackedValue(0L);
                }
                case 16: {
                    // The offset animation's spec for any transition segment (Compose's
                    // DefaultOffsetAnimationSpec, as TransitionTrackFunction's default case returns).
                    Pair2 scopeEntry = (Pair2) param1;
                    return DefaultFlows.blackColorFlow;
                }
                // Keying the coordinator by the canonical absolute path makes two File objects
                // that reach one file through different relative paths or links yield the same
                // string; an IOException from getCanonicalFile leaves through sneakyThrow.
                case 17: {
                    File file = (File) param1;
                    file.getClass();
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    absolutePath.getClass();
                    return new androidx.datastore.core.SingleProcessCoordinator(absolutePath);
                }
                // Cases 18, 19 and 20 only cast their argument and return UnitValue.
                case 18: {
                    CanvasScope canvasScope = (CanvasScope) param1;
                    return unitValue;
                }
                case 19: {
                    CanvasScope canvasScope = (CanvasScope) param1;
                    return unitValue;
                }
                case 20: {
                    DrawContext drawContext = (DrawContext) param1;
                    return unitValue;
                }
                // Draws a rectangle in LongFormatter.TRANSPARENT through CommonHelpers.drawRectAt,
                // passing 0L, 0.0f, null and the flag value 126 as they stand.
                case 21:
                    CommonHelpers.drawRectAt((DrawScope) param1, LongFormatter.TRANSPARENT, 0L, 0.0f, null, 126);
                    return unitValue;
                // Acts only when the checker reports isCancelled and its host is not disposed:
                // with no initializer it removes every entry of host.p from the host and clears p,
                // otherwise it re-observes the checker on the host and stores the initializer in
                // host.block.
                case 22: {
                    EnabledChecker enabledChecker = (EnabledChecker) param1;
                    if (enabledChecker.isCancelled()) {
                        ObserverHost host = enabledChecker.host;
                        if (!host.isDisposed) {
                            ScopeInitializer scopeInitializer = enabledChecker.sound.getInitializer();
                            ObjectChunkArrays chunkArrays3 = host.p;
                            if (scopeInitializer == null) {
                                if (chunkArrays3 != null) {
                                    Object[] elements = chunkArrays3.elements;
                                    long[] metadata = chunkArrays3.metadata;
                                    // Metadata is read in 8-byte groups; with fewer than two
                                    // metadata words the scan is skipped, but p is still cleared
                                    // afterwards.
                                    int lastGroup = metadata.length - 2;
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        // Walk every occupied slot of the packed table
                                        while (true) {
                                            long word = metadata[group];
                                            // The masked value equals 0x8080808080808080 only when
                                            // every byte of the word has its high bit set and its
                                            // low bit clear, so such groups are skipped without
                                            // looking at slots.
                                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                // group - lastGroup is negative before the last
                                                // group and zero on it, so this yields 8 slots for
                                                // earlier groups and 7 for the last; with three
                                                // metadata words, group 0 scans 8 and group 1 scans
                                                // 7.
                                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                                for (int slot = 0; slot < slotCount; slot++) {
                                                    // A byte below 128 marks an occupied slot, whose
                                                    // element sits at index group * 8 + slot; shifting
                                                    // by 8 moves to the next slot's byte.
                                                    if ((0xffL & word) < 128L) {
                                                        host.remove((ObjectChunkArrays) elements[(group << 3) + slot]);
                                                    }
                                                    word >>= 8;
                                                }
                                                // Only the last group has fewer than 8 slots, so
                                                // this ends the walk after it.
                                                if (slotCount != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break;
                                            }
                                            group++;
                                        }
                                    }
                                    // Runs after the walk, so each removed entry is still read
                                    // from p before p is emptied.
                                    chunkArrays3.clear();
                                }
                            } else {
                                // The fixed mask and 0L are passed to observe as they stand.
                                host.observe(enabledChecker, 9223372034707292159L, 0L);
                                host.block = scopeInitializer;
                            }
                        }
                    }
                    return unitValue;
                }
                case 23:
                    SemanticsSetters.markFlag((EventListener3) param1);
                    return unitValue;
                // Returns TRUE for any target; the cast is the only check.
                case 24: {
                    SheetState target = (SheetState) param1;
                    return Boolean.TRUE;
                }
                // Stores UnitValue under PropertyKeys.flagKey; the delegatedProperties read is not
                // used afterwards.
                case 25: {
                    EventListener3 eventListener3 = (EventListener3) param1;
                    DelegatedProperty[] properties = SemanticsSetters.delegatedProperties;
                    eventListener3.set(PropertyKeys.flagKey, unitValue);
                    return unitValue;
                }
                // Formats an entry as two spaces, the key's value, " = " and the value; for key
                // "k" and bytes {1, -2} it returns "  k = [1, -2]".
                case 26: {
                    Map.Entry entry0 = (Map.Entry) param1;
                    entry0.getClass();
                    Object object0 = entry0.getValue();
                    String text;
                    // Byte arrays are listed element by element in signed decimal, with an empty
                    // array giving "[]"; any other value, null included, goes through
                    // String.valueOf.
                    if (object0 instanceof byte[]) {
                        byte[] bytes = (byte[]) object0;
                        StringBuilder builder = new StringBuilder();
                        ((Appendable) builder).append((CharSequence) "[");
                        int length = bytes.length;
                        int count = 0;
                        for (int index = 0; index < length; index++) {
                            byte value = bytes[index];
                            // The counter puts ", " before every element except the first.
                            if (++count > 1) {
                                ((Appendable) builder).append((CharSequence) ", ");
                            }
                            ((Appendable) builder).append((CharSequence) String.valueOf(value));
                        }
                        ((Appendable) builder).append((CharSequence) "]");
                        text = builder.toString();
                    } else {
                        text = String.valueOf(entry0.getValue());
                    }
                    // The key must be a LandscapeId, or the cast throws ClassCastException.
                    return StringHelpers.concat(new StringBuilder("  "), ((LandscapeId) entry0.getKey()).value, " = ", text);
                }
                // Does nothing when the node has no layer; a layer that is not a LayerDrawNode
                // makes the cast throw.
                case 27: {
                    LayerHandle layer = ((CoordinatorNode) param1).layer;
                    if (layer != null) {
                        ((LayerDrawNode) layer).invalidate();
                    }
                    return unitValue;
                }
                // The layer is updated only while the node is attached; any failure goes to the
                // tree node's rethrow.
                case 28: {
                    CoordinatorNode layoutNode = (CoordinatorNode) param1;
                    ComposeNode treeNode = layoutNode.treeNode;
                    try {
                        if (layoutNode.isAttached()) {
                            layoutNode.updateLayer(true);
                        }
                        return unitValue;
                    } catch (Throwable error) {
                        treeNode.rethrow(error);
                        // Reached only if rethrow returns normally, and then throwing null raises
                        // a NullPointerException.
                        throw null;
                    }
                }
                // Runs for kind 29 and any unlisted kind; the owner is asked to update only when
                // the provider reports isCancelled.
                default: {
                    StateFlagProvider stateFlagProvider = (StateFlagProvider) param1;
                    if (stateFlagProvider.isCancelled()) {
                        stateFlagProvider.owner.requestUpdate();
                    }
                    return unitValue;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the same Throwable object, so callers see the original exception type and
            // stack.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is; the
        // method never returns, and the RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
