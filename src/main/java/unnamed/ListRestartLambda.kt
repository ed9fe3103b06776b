/*
 * Composes a vertical lazy grid by hand and restarts it. VerticalList compares each argument with
 * the last composition, packs the results into two dirty words and skips the body when every
 * argument reads Same. Otherwise it remembers, in a fixed slot order, an item-provider lambda, a
 * semantics holder, a scope handle and a ListMeasurePolicy, each rebuilt only when its keyed
 * arguments change. It chains the list's modifiers and passes them with the policy to
 * LazyLayouts.layout. ListRestartLambda keeps the original arguments and flags so the restart
 * scope can call VerticalList again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.Unit
import android.content.Context
import android.content.Intent
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.util.Log
import dragonBones.objects.fb.FbFrame
import dragonBones.objects.fb.FbTransform
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import java.lang.NumberFormatException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import okhttp3.OkHttpClient
import rs.core.severe
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import android.os.Handler as HandlerApi28
import androidx.room.RoomDatabase as ContentResolver2
import androidx.sqlite.db.SupportSQLiteQuery as Uri2
import kotlin.time.DurationUnit as TimeUnitKind
import unnamed.ListItemKind as FrameKind
import unnamed.LayoutAlignmentMap as AlignmentSwitchMap
import unnamed.Vector2 as PivotState
import unnamed.Projection as Viewport
import unnamed.GeoPoint as WorldPoint
import kotlinx.coroutines.flow.Flow as ValueFlow
import kotlinx.coroutines.flow.internal.NULL
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LegacySavedStateHandleController
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.SavedStateHandleController as SavedStateController
import androidx.savedstate.SavedStateRegistry as StateRegistry
import unnamed.RecreatorObserver as ObserverAdapter
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as InputEventScope
import androidx.compose.ui.input.pointer.PointerEventPass as InputPass
import androidx.compose.ui.input.pointer.PointerInputChange as InputChange
import kotlin.coroutines.SafeContinuation as SafeResume
import kotlin.Result
import androidx.compose.ui.input.pointer.PointerInputScope as InputSource
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl as InputSourceImpl
import kotlinx.coroutines.CancellableContinuationImpl
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import androidx.compose.foundation.lazy.grid.LazyGridState as ListState
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider as ListPadding
import androidx.compose.foundation.layout.PaddingValues as ListSpacing
import androidx.compose.foundation.gestures.FlingBehavior as ListFling
import androidx.compose.foundation.OverscrollEffect as OverscrollSpec
import androidx.compose.runtime.Composer as RuntimeComposer
import androidx.compose.runtime.DerivedSnapshotState as DerivedValue
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller as ScopeHandle
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.GraphicsContext as GraphicsHandle
import androidx.compose.foundation.lazy.layout.StickyItemsPlacement as Prefetcher
import androidx.compose.foundation.gestures.Orientation as ListOrientation
import androidx.compose.foundation.lazy.grid.LazyGridBeyondBoundsState as ListScrollBridge
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap

/**
 * Recomposes JsonUtils.VerticalList with the arguments it was called with, when its restart scope
 * is invalidated.
 */
class ListRestartLambda(
    val modifier: Modifier,
    val state: LazyGridState,
    val padding: LazyGridSlotsProvider,
    val spacing: PaddingValues,
    val fling: FlingBehavior,
    val userScrollEnabled: Boolean,
    val overscroll: OverscrollEffect,
    val verticalArrangement: Arrangement.Vertical,
    val horizontalArrangement: Arrangement.Horizontal,
    val content: ListContent,
    val changed: Int,
    val changed1: Int
) : (Composer, Int) -> Unit {
    /**
     * The force argument is not read; OR-ing 1 into changed sets the force bit, which the skip
     * test includes, so the restarted body runs even when every argument reads Same.
     */
    override fun invoke(composer: Composer, force: Int) {
        VerticalList(
            modifier, state, padding, spacing, fling, userScrollEnabled, overscroll, verticalArrangement,
            horizontalArrangement, content, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1)
        )
    }

    companion object {
        // JsonUtils.VerticalList before: the list composable that this lambda restarts (moved here,
        // its only caller, so that JsonUtils keeps only its JSON and small helpers).
        @JvmStatic
        fun VerticalList(
            modifier: Modifier,
            state: ListState,
            padding: ListPadding,
            spacing: ListSpacing,
            fling: ListFling,
            userScrollEnabled: Boolean,
            overscroll: OverscrollSpec,
            verticalArrangement: Arrangement.Vertical,
            horizontalArrangement: Arrangement.Horizontal,
            content: ListContent,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            val runtime = composer
            runtime.startRestartGroup(708740370)
            var dirty: Int
            // changed holds a force bit at bit 0, then three bits per argument: modifier 1-3,
            // state 4-6, padding 7-9, spacing 10-12, the constants false and true 13-18, fling
            // 19-21, userScrollEnabled 22-24, overscroll 25-27, verticalArrangement 28-30. An
            // empty slot is compared here and filled with Same or Different in its place, e.g. 2
            // or 4 for modifier, 16 or 32 for state.
            if ((changed and 6) == 0) {
                dirty = (if (runtime.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (runtime.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Bit 0x200, the high bit of padding's slot, picks the comparison: clear uses
                // changed (equality), set uses changedInstance (identity).
                dirty = dirty or (if (if ((changed and 0x200) == 0) runtime.changed(padding) else runtime.changedInstance(padding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (runtime.changed(spacing)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (runtime.changedFlag(false)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (runtime.changedFlag(true)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (runtime.changed(fling)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (runtime.changedFlag(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (runtime.changed(overscroll)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (runtime.changed(verticalArrangement)) 536870912 else 268435456)
            }
            var dirty1: Int
            // dirty1 uses the same layout for the last two arguments: horizontalArrangement in
            // bits 1-3, content in 4-6, content compared by identity.
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (runtime.changed(horizontalArrangement)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (runtime.changedInstance(content)) 32 else 16)
            }
            // The body is skipped only when the force bit is clear and every slot has its Same
            // bit: dirty masked with 0x12492493 must equal that mask minus bit 0, and dirty1
            // masked with 0x13 must equal 18. A Different state (32, not 16) leaves bit 4 clear,
            // so the body runs.
            if (runtime.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
                runtime.startDefaults()
                if ((changed and 1) != 0 && !runtime.isDefaultsInvalid()) {
                    runtime.skipToGroupEnd()
                }
                runtime.endDefaults()
                // shifted moves state's slot down to bits 1-3, so stateBits is the state slot
                // alone; the key test below reads only those bits of contentBits.
                val shifted = dirty shr 3
                val stateBits = shifted and 0xe
                val contentBits = stateBits or (dirty1 and 0x70)
                val contentState = StateUtils.rememberUpdated(content, runtime)
                // With state Different (4) the provider is rebuilt, with Same (2) it is kept, and
                // with any other slot value changed(state) decides, e.g. 0 gives 0 xor 6 = 6 > 4.
                val stateChanged = (contentBits and 0xe xor 6) > 4 && runtime.changed(state) || (contentBits and 6) == 4
                var providerValue = runtime.rememberedValue()
                val empty = Composer.Empty
                // Remembered slots are read in call order, so the provider, semantics, scope and
                // policy must be fetched in this sequence on every run; Composer.Empty marks a
                // slot never written.
                if (stateChanged || providerValue === empty) {
                    val policy = structuralEqualityPolicy<Any?>()
                    // Two derived states chain the work: contentState.value becomes a
                    // LazyGridIntervalContent, which becomes a LazyGridItemProviderImpl with a
                    // key-index map over state.nearestRange. The remembered lambda reads the
                    // second, so callers get the current provider while the lambda stays the same
                    // object.
                    val provider = { LazyGridIntervalContent(contentState.value) }
                    val derived = DerivedValue(provider, policy)
                    val factory = { (derived.value as LazyGridIntervalContent).let { LazyGridItemProviderImpl(state, it, NearestRangeKeyIndexMap(state.nearestRange, it)) } }
                    val derivedFactory = DerivedValue(factory, policy)
                    providerValue = { derivedFactory.value as LazyGridItemProvider }
                    runtime.updateRememberedValue(providerValue)
                }
                val itemProvider = providerValue as () -> LazyGridItemProvider
                // The semantics holder is keyed on state and the constant false: dirty shr 9 moves
                // bits 13-15 into 4-6 beside the state slot.
                val semanticsBits = stateBits or (dirty shr 9 and 0x70)
                val semanticsStateChanged = (semanticsBits and 0xe xor 6) > 4 && runtime.changed(state) || (semanticsBits and 6) == 4
                val semanticsChanged = ((semanticsBits and 0x70 xor 0x30) > 32 && runtime.changedFlag(false) || (semanticsBits and 0x30) == 32) or
                    semanticsStateChanged
                var semanticsValue = runtime.rememberedValue()
                if (semanticsChanged || semanticsValue === empty) {
                    semanticsValue = ListSemanticsState(state)
                    runtime.updateRememberedValue(semanticsValue)
                }
                val semantics = semanticsValue as ListSemanticsState
                var scopeValue = runtime.rememberedValue()
                // The scope handle has no key, so every rebuilt measure policy gets the same
                // coroutine scope.
                if (scopeValue === empty) {
                    scopeValue = CommonHelpers.createScope(runtime)
                    runtime.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as ScopeHandle
                val graphics = runtime.consume(Locals.graphics) as GraphicsHandle
                val prefetcher: Prefetcher? = if (!(runtime.consume(Locals.inspectionMode) as Boolean)) Prefetchers.DEFAULT else null
                // policyBits gathers the policy's inputs into one word: bits 4-18 keep state,
                // padding, spacing and both constants, dirty1 shl 18 puts horizontalArrangement at
                // 19-21, dirty shr 6 moves verticalArrangement to 22-24. Prefetcher and scope are
                // not in the key.
                val policyBits = (dirty and 0x7fff0) or (dirty1 shl 18 and 0x380000) or (dirty shr 6 and 0x1c00000)
                val policyStateChanged = (policyBits and 0x70 xor 0x30) > 32 && runtime.changed(state) || (policyBits and 0x30) == 32
                // Joined with or rather than ||, so every slot test runs, and graphics is compared
                // on each run.
                val policyChanged = ((policyBits and 0x380 xor 0x180) > 256 && runtime.changed(padding) || (policyBits and 0x180) == 256) or
                    policyStateChanged or
                    ((policyBits and 0x1c00 xor 0xc00) > 2048 && runtime.changed(spacing) || (policyBits and 0xc00) == 2048) or
                    ((0xe000 and policyBits xor 0x6000) > 16384 && runtime.changedFlag(false) || (policyBits and 0x6000) == 16384) or
                    ((0x70000 and policyBits xor 0x30000) > 131072 && runtime.changedFlag(true) || (policyBits and 0x30000) == 131072) or
                    ((policyBits and 0x380000 xor 0x180000) > 1048576 && runtime.changed(horizontalArrangement) || (policyBits and 0x180000) == 1048576) or
                    ((policyBits and 0x1c00000 xor 0xc00000) > 8388608 && runtime.changed(verticalArrangement) || (policyBits and 0xc00000) == 8388608) or
                    runtime.changed(graphics)
                val policyRemembered = runtime.rememberedValue()
                val policyValue: Any?
                if (!policyChanged && policyRemembered !== empty) {
                    policyValue = policyRemembered
                } else {
                    // spacing fills the policy's contentPadding position and padding its slots
                    // position.
                    policyValue = ListMeasurePolicy(state, spacing, itemProvider, padding, verticalArrangement, horizontalArrangement, scope, graphics, prefetcher)
                    runtime.updateRememberedValue(policyValue)
                }
                val measurePolicy = policyValue as ListMeasurePolicy
                val orientation = ListOrientation.Vertical
                val scrollModifier: Modifier
                if (userScrollEnabled) {
                    // Separate replace-group keys keep the scroll bridge's remembered slot apart
                    // from the disabled branch, which adds no modifier.
                    runtime.startReplaceGroup(27281635)
                    val bridgeChanged = (stateBits xor 6) > 4 && runtime.changed(state) || (shifted and 6) == 4
                    var bridgeValue = runtime.rememberedValue()
                    if (bridgeChanged || bridgeValue === empty) {
                        bridgeValue = ListScrollBridge(state)
                        runtime.updateRememberedValue(bridgeValue)
                    }
                    scrollModifier = ScrollModifiers.forState(bridgeValue as ListScrollBridge, state.beyondBoundsInfo, orientation)
                    runtime.endReplaceGroup()
                } else {
                    runtime.startReplaceGroup(27577840)
                    runtime.endReplaceGroup()
                    scrollModifier = Modifier
                }
                // The caller's modifier comes first, then the state's remeasurement and
                // await-layout modifiers, semantics, scroll bridge and item animator, all wrapped
                // by the scrollable modifiers with overscroll, fling and the state's interaction
                // source.
                LazyLayouts.layout(
                    itemProvider,
                    CommonHelpers.scrollableModifiers(
                        Internals.semantics(
                            modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                            itemProvider,
                            semantics,
                            orientation,
                            userScrollEnabled
                        ).then(scrollModifier).then(state.itemAnimator.modifier),
                        state,
                        orientation,
                        overscroll,
                        userScrollEnabled,
                        fling,
                        state.internalInteractionSource
                    ),
                    state.prefetchState,
                    measurePolicy,
                    runtime,
                    0
                )
            } else {
                runtime.skipToGroupEnd()
            }
            // The stored lambda carries the incoming changed words, not the computed dirty ones.
            val restartScope = runtime.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(ListRestartLambda(
                    modifier, state, padding, spacing, fling, userScrollEnabled, overscroll,
                    verticalArrangement, horizontalArrangement, content, changed, changed1
                ))
            }
        }
    }
}
