/*
 * Compose functions for a bottom-sheet menu driven by a SheetController. MenuContainer resolves
 * defaults and remembers an interaction source, an action, a toggle callback, a show action and an
 * animated value starting at 0. It then hands a content lambda to ExpandingMenuHelper.launchEffect
 * and, while the drag anchors include Expanded, launches a state-keyed effect. MenuButton chains
 * alignment, a width limit, nested scroll, draggable anchors, vertical drag, semantics and a
 * graphics layer, then draws a Surface. rememberMenuState builds a saveable SheetController that
 * starts Hidden, ToggleLabel draws a fading tap-to-dismiss scrim, and the two progress helpers map
 * a fraction against a measured size.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function3;

public abstract class ExpandingMenu {
    public static final long defaultOffset = MemoryUtils.packOffset(0.5F, 0.0F);

    /**
     * Each parameter owns a group of bits in $changed and $dirty, and the higher value of each
     * pair marks that argument as changed: 4 versus 2 for menuAction, 32 versus 16 for modifier,
     * 256 versus 128 for state.
     */
    public static final void MenuContainer(NoArgAction menuAction, Modifier modifier, SheetController state, float cornerRadius, EventSource window, long sheetContentColor, long sheetContentAlpha, long toggleButtonShaderOutput, BinaryFunction bottomSheetContent, BinaryFunction toggleButtonContent, InheritFlag cascadeOffset, ComposableContent body, Composer $composer, int $changed) {
        Composer $composer2 = $composer;
        $composer2.startRestartGroup(2132719801);
        int $dirty = $changed | ($composer2.changedInstance(menuAction) ? 4 : 2);
        // The composer is asked about modifier only when the caller left its 0x30 bits clear; it
        // is always asked about state.
        int $dirty2 = (($changed & 0x30) == 0 ? $dirty | ($composer2.changed(modifier) ? 32 : 16) : $dirty) | ($composer2.changed(state) ? 256 : 128) | 0x2c82c00;
        EventSource window2;
        BinaryFunction toggleButtonContent2;
        InheritFlag cascadeOffset2;
        // The body is skipped only when every masked slot reads as unchanged and the composer
        // allows skipping. Remembered values then stay as they are, and the original arguments go
        // to the restart lambda.
        if ((0x12492493 & $dirty2) == 306783378 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            window2 = window;
            toggleButtonContent2 = toggleButtonContent;
            cascadeOffset2 = cascadeOffset;
        } else {
            $composer2.startDefaults();
            int $dirty3;
            // Bit 0 of $changed, with defaults still valid, means the defaults were resolved in an
            // earlier pass, so that group is skipped and the passed arguments are kept.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                $dirty3 = $dirty2 & 0xf1c71fff;
                window2 = window;
                toggleButtonContent2 = toggleButtonContent;
                cascadeOffset2 = cascadeOffset;
            } else {
                // In this branch every defaultable argument is replaced, whatever the caller
                // passed. The window comes from the typography lookup, the content alpha from the
                // sheet color, and the shader output from colorFor(30) at 0.32 alpha. The toggle
                // content and inherit flag take their defaults, and the corner radius becomes 640.
                window2 = TypographyLookup.getTypography($composer2, 2);
                sheetContentAlpha = ColorSchemeKt.contentColorFor(sheetContentColor, $composer2);
                toggleButtonShaderOutput = LongFormatter.withAlpha(ColorSchemeKt.colorFor($composer2, 30), 0.32F);
                $dirty3 = $dirty2 & 0xf1c71fff;
                ContentDefaults contentDefaults = ContentDefaults.INSTANCE;
                cascadeOffset2 = BitmapUtils.defaultInheritFlag;
                toggleButtonContent2 = contentDefaults;
                cornerRadius = 640.0F;
            }
            $composer2.endDefaults();
            // The interaction source is created on the first composition and then reused from the
            // slot, so callbacks keyed on it are not rebuilt on every pass.
            Object it$iv = $composer2.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (it$iv == empty) {
                NpSource source = ComposeEffects.rememberSource($composer2);
                SourceHolder sourceHolder = new SourceHolder(source);
                $composer2.updateRememberedValue(sourceHolder);
                it$iv = sourceHolder;
            }
            NpSource source2 = ((SourceHolder) it$iv).source;
            // Change test for state. If the caller's state bits are 0x100 (changed), the XOR gives
            // 0x080, so the == 256 test decides and rebuilds. Bits of 0 give 0x180, which is above
            // 256, so the composer is asked. Bits of 0x80 (unchanged) give 0x100, and nothing is
            // rebuilt.
            int stateBits = $dirty3 & 0x380 ^ 0x180;
            int changedFlag = 1;
            boolean invalid = (stateBits > 256 && $composer2.changed(state) || ($dirty3 & 0x180) == 256) | $composer2.changedInstance(source2);
            int actionBits = $dirty3 & 0xe;
            // actionBits equal to 4 means menuAction was reported changed, which also invalidates
            // the remembered action.
            boolean invalid1 = actionBits == 4 | invalid;
            Object it$iv2 = $composer2.rememberedValue();
            if (invalid1 || it$iv2 == empty) {
                // The action object is rebuilt whenever state, source or menuAction change, and
                // the content lambda below captures it.
                it$iv2 = new ViewAttachCleanup(state, 0, source2, menuAction);
                $composer2.updateRememberedValue(it$iv2);
            }
            NoArgAction action = (NoArgAction) it$iv2;
            boolean sourceChanged = $composer2.changedInstance(source2);
            boolean stateChanged;
            if ((stateBits <= 256 || !$composer2.changed(state)) && ($dirty3 & 0x180) != 256) {
                stateChanged = false;
            } else {
                stateChanged = true;
            }
            boolean invalid2 = sourceChanged | stateChanged | actionBits == 4;
            Object it$iv3 = $composer2.rememberedValue();
            if (invalid2 || it$iv3 == empty) {
                // The toggle callback uses the same keys as the action, so the two are rebuilt
                // together.
                it$iv3 = new ActionFunction(source2, 4, state, menuAction);
                $composer2.updateRememberedValue(it$iv3);
            }
            Callback2 toggle = (Callback2) it$iv3;
            Object it$iv4 = $composer2.rememberedValue();
            if (it$iv4 == empty) {
                // The animated value starts at 0 and has no keys, so it persists across
                // recompositions for the life of this slot.
                it$iv4 = CommenterJsonMapper.createAnimatedValue(0.0F);
                $composer2.updateRememberedValue(it$iv4);
            }
            AnimatedValueState active = (AnimatedValueState) it$iv4;
            boolean stateChanged2;
            if ((stateBits <= 256 || !$composer2.changed(state)) && ($dirty3 & 0x180) != 256) {
                stateChanged2 = false;
            } else {
                stateChanged2 = true;
            }
            boolean invalid3 = stateChanged2 | $composer2.changedInstance(source2) | $composer2.changedInstance(active) | actionBits == 4;
            Object it$iv5 = $composer2.rememberedValue();
            if (invalid3 || it$iv5 == empty) {
                // showAction also depends on the animated value instance, and it is the action
                // that launchEffect receives.
                it$iv5 = new ExpandSheetJob(state, source2, active, menuAction);
                $composer2.updateRememberedValue(it$iv5);
            }
            NoArgAction showAction = (NoArgAction) it$iv5;
            AnimatedValueState active2;
            long scrimColor;
            // Everything the sheet needs is captured in one composable lambda under a fixed group
            // key, so the lambda can be passed on as a single value.
            kotlin.jvm.functions.Function2 content = BitmapUtils.composableLambda(-314673510,
                    new ContentLambda2(scrimColor = toggleButtonShaderOutput, action, state, active2 = active, source2, toggle, modifier, cornerRadius, window2, sheetContentColor, sheetContentAlpha, bottomSheetContent, toggleButtonContent2, body), $composer2);
            ExpandingMenuHelper.launchEffect(showAction, cascadeOffset2, active2, content, $composer2, 3632);
            MapDraggableAnchors anchors = state.dragState.getState();
            SheetState expanded = SheetState.Expanded;
            // The state-keyed coroutine effect is launched only while the drag anchors contain
            // Expanded.
            if (anchors.anchors.containsKey(expanded)) {
                // changedFlag holds 1, so invalid4 is 1 exactly when state reads as changed by the
                // same test used above.
                int invalid4 = (stateBits <= 256 || !$composer2.changed(state)) && ($dirty3 & 0x180) != 256 ? 0 : changedFlag;
                Object it$iv6 = $composer2.rememberedValue();
                if (invalid4 != 0 || it$iv6 == empty) {
                    it$iv6 = new PhaseCoroutine(state, null, 2);
                    $composer2.updateRememberedValue(it$iv6);
                }
                ComposeEffects.launchedEffect((BinaryFunction) it$iv6, $composer2, state);
            }
            toggleButtonShaderOutput = scrimColor;
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // On recomposition of this scope, the function is called again with the resolved
            // window, toggle content, inherit flag, colors and radius, together with the caller's
            // original $changed.
            endRestartGroup.updateScope(new ScopeUpdateAdapter(new ContentCallLambda(menuAction, modifier, state, cornerRadius, window2, sheetContentColor, sheetContentAlpha, toggleButtonShaderOutput, bottomSheetContent, toggleButtonContent2, cascadeOffset2, body, $changed)));
        }
    }

    /**
     * The parameters after sheetContentColor do not fit in one int, so their flags go into
     * $dirty3, whose slots restart at bit 0: 4 versus 2 for sheetContentAlpha, 32 versus 16 for
     * elevation, and so on.
     */
    public static final void MenuButton(AnimatedValueState active, NpSource source, NoArgAction menuAction, Callback2 toggle, Modifier modifier, SheetController state, float cornerRadius, EventSource window, long sheetContentColor, long sheetContentAlpha, float elevation, BinaryFunction bottomSheetContent, BinaryFunction toggleButtonContent, ComposableContent body, Composer $composer, int $changed) {
        androidx.compose.foundation.layout.BoxScopeInstance alignScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        Composer $composer2 = $composer;
        $composer2.startRestartGroup(-1676960531);
        int $dirty = $changed | ($composer2.changedInstance(active) ? 32 : 16) | ($composer2.changedInstance(source) ? 256 : 128) | ($composer2.changedInstance(menuAction) ? 2048 : 1024);
        int $dirty2 = $dirty | ($composer2.changedInstance(toggle) ? 16384 : 8192) | ($composer2.changed(modifier) ? 131072 : 65536) | ($composer2.changed(state) ? 1048576 : 524288)
                | ($composer2.changed(cornerRadius) ? 8388608 : 4194304) | ($composer2.changed(window) ? 67108864 : 33554432) | ($composer2.changed(sheetContentColor) ? 536870912 : 268435456);
        // The toggle content pair is written as (!changed ? 1024 : 2048) but uses the same
        // encoding as the others, with 2048 meaning changed.
        int $dirty3 = ($composer2.changed(sheetContentAlpha) ? 4 : 2) | ($composer2.changed(elevation) ? 32 : 16) | ($composer2.changedInstance(bottomSheetContent) ? 256 : 128) | (!$composer2.changedInstance(toggleButtonContent) ? 1024 : 2048)
                | ($composer2.changedInstance(body) ? 16384 : 8192);
        // Skipping requires both words to read as unchanged: $dirty2 masked by 0x12492493 and
        // $dirty3 masked by 0x2493.
        if (($dirty2 & 0x12492493) == 306783378 && ($dirty3 & 0x2493) == 9362 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            $composer2.startDefaults();
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
            }
            $composer2.endDefaults();
            String label = LayoutInflaters.Companion.getStringResource($composer2, 2131951922);
            // The sheet is aligned inside its box and given no minimum width (NaN) with
            // cornerRadius as its maximum width, then FILL_WIDTH is added.
            Modifier sized = SizeModifiers.widthIn(alignScope.align(modifier, AlignScope.ALIGNMENT), Float.NaN, cornerRadius).then(SizeModifiers.FILL_WIDTH);
            // This is the same state change test as in MenuContainer, moved to the state slot at
            // 0x380000: above 1048576 the composer is asked, otherwise the == 1048576 test
            // decides.
            int stateBits = $dirty2 & 0x380000 ^ 0x180000;
            int unchanged = 0;
            int invalid = stateBits > 1048576 && $composer2.changed(state) || ($dirty2 & 0x180000) == 1048576 ? 1 : 0;
            Object it$iv = $composer2.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (invalid != 0 || it$iv == empty) {
                RenderTransformFactory timing = AnimationTiming.DEFAULT_TIMING;
                // The nested-scroll connection is keyed on state only; a new toggle alone does not
                // rebuild it.
                it$iv = new NestedScrollDelegate(state, toggle);
                $composer2.updateRememberedValue(it$iv);
            }
            Modifier scrolled = NestedScrollElement.nestedScroll(sized, (ScrollConnection) it$iv);
            LandscapeItemRepository repository = state.dragState;
            LandscapeItemRepository repository2 = state.dragState;
            int invalid2 = stateBits > 1048576 && $composer2.changed(state) || ($dirty2 & 0x180000) == 1048576 ? 1 : 0;
            Object it$iv2 = $composer2.rememberedValue();
            if (invalid2 != 0 || it$iv2 == empty) {
                it$iv2 = new ComposeLambda2(state, 5);
                $composer2.updateRememberedValue(it$iv2);
            }
            // The remembered lambda computes the anchors, which are attached to the sheet's drag
            // repository.
            Modifier anchored = CommonUtils.draggableAnchors(scrolled, repository, (BinaryFunction) it$iv2);
            androidx.compose.foundation.gestures.DraggableState dragState = (androidx.compose.foundation.gestures.DraggableState) repository2.getLogTag();
            boolean enabled = state.isEnabled();
            // A drag counts as in progress while the repository's state holds a non-null value.
            boolean dragging = ((androidx.compose.runtime.State) repository2.getItemRepositories()).getValue() != null;
            // Bits of 16384 under 0xe000 mean toggle was reported changed, and only that rebuilds
            // the drag-stop handler.
            int invalid3 = ($dirty2 & 0xe000) == 16384 ? 1 : 0;
            Object it$iv3 = $composer2.rememberedValue();
            if (invalid3 != 0 || it$iv3 == empty) {
                it$iv3 = new FloatSuspendLambda(toggle, null);
                $composer2.updateRememberedValue(it$iv3);
            }
            Function3 onDragStopped = (Function3) it$iv3;
            Orientation orientation = Orientation.Vertical;
            // The vertical drag uses the repository's DraggableState and is enabled by
            // state.isEnabled().
            Modifier draggable = anchored.then(new DragModifierElement(dragState, enabled, dragging, orientation, onDragStopped));
            boolean labelChanged = $composer2.changed(label);
            Object it$iv4 = $composer2.rememberedValue();
            if (labelChanged || it$iv4 == empty) {
                it$iv4 = new SemanticsLabel(label, 1);
                $composer2.updateRememberedValue(it$iv4);
            }
            Modifier described = SemanticsModifiers.withSemantics(draggable, (Callback2) it$iv4);
            // The graphics-layer callback depends on both state and active, so a change in either
            // one rebuilds it.
            int invalid4 = (stateBits > 1048576 && $composer2.changed(state) || ($dirty2 & 0x180000) == 1048576 ? 1 : 0)
                    | (($dirty2 & 0x70) == 32 || $composer2.changedInstance(active) ? 1 : unchanged);
            Object it$iv5 = $composer2.rememberedValue();
            if (invalid4 != 0 || it$iv5 == empty) {
                it$iv5 = new MultiCaseCallback(4, state, active);
                $composer2.updateRememberedValue(it$iv5);
            }
            Modifier placed = CommonUtils.graphicsLayer(described, (Callback2) it$iv5);
            kotlin.jvm.functions.Function2 content = BitmapUtils.composableLambda(-692668920, new ComposeContentBlock(toggleButtonContent, active, bottomSheetContent, state, menuAction, source, body), $composer2);
            // The shifts move flag slots into Surface's parameter positions. Under >> 21, window's
            // 0xe000000 slot lands at 0x70 and the color's slot at 0x380. Under << 9, alpha and
            // elevation from $dirty3 land at 0x1c00 and 0xe000.
            int shifted = $dirty2 >> 21;
            int shifted3 = $dirty3 << 9;
            SurfaceUtils.Surface(placed, window, sheetContentColor, sheetContentAlpha, elevation, content, $composer2,
                    shifted & 0x380 | (shifted & 0x70 | 0xc00000) | shifted3 & 0x1c00 | shifted3 & 0xe000, 96);
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScopeUpdateAdapter(new ComposableContentLambda(active, source, menuAction, toggle, modifier, state, cornerRadius, window, sheetContentColor, sheetContentAlpha, elevation, bottomSheetContent, toggleButtonContent, body, $changed)));
        }
    }

    /**
     * Bit 0 of $default makes isGrabbing false, otherwise it is true; bit 1 replaces the
     * orientation callback with FunctionDispatcher.CASE_24.
     */
    public static final SheetController rememberMenuState(Callback2 isPortraitOrientation, Composer $composer, int $changed, int $default) {
        boolean z = true;
        boolean isGrabbing;
        if (($default & 1) != 0) {
            isGrabbing = false;
        } else {
            isGrabbing = true;
        }
        if (($default & 2) != 0) {
            isPortraitOrientation = FunctionDispatcher.CASE_24;
        }
        int $dirty = $changed & 0x70 | ($changed & 0xe | 0x180);
        RenderTransformFactory easing = AnimationTiming.DEFAULT_TIMING;
        ShapeAppearance localDensity = LocalValues.localDensity;
        Composer $composer2 = $composer;
        UnitConverter density = (UnitConverter) $composer2.consume(localDensity);
        // The saveable inputs are the grab flag, the orientation callback and a constant false.
        Object[] inputs = {isGrabbing, isPortraitOrientation, Boolean.FALSE};
        PropertyComparator valueProvider = PropertyComparator.VALUE_PROVIDER;
        WrappingFunction wrappingFunction = new WrappingFunction(isGrabbing, density, isPortraitOrientation);
        Mapper saver = new LazyImpl(13, valueProvider, wrappingFunction);
        // The factory is rebuilt when isGrabbing, density or the orientation callback read as
        // changed.
        boolean invalid = (($dirty & 0xe ^ 6) > 4 && $composer2.changed(isGrabbing) || ($dirty & 6) == 4) | $composer2.changed(density)
                | ((($dirty & 0x70 ^ 0x30) <= 32 || !$composer2.changed(isPortraitOrientation)) && ($dirty & 0x30) != 32 ? false : z) | $composer2.changed(false);
        Object value$iv = $composer2.rememberedValue();
        if (invalid || value$iv == ComposerConstants.EMPTY) {
            // The factory builds a controller that starts Hidden; rememberSaveable receives it
            // along with the saver built from VALUE_PROVIDER and the same settings.
            value$iv = new LazyCreator(isGrabbing, density, SheetState.Hidden, isPortraitOrientation);
            $composer2.updateRememberedValue(value$iv);
        }
        return (SheetController) MemoryUtils.rememberSaveable(inputs, saver, (NoArgAction) value$iv, $composer2, 0, 4);
    }

    /**
     * Draws a scrim that fills its space. It fades to full alpha when visible and to zero when
     * hidden, and calls onDismiss on taps only while visible.
     */
    public static final void ToggleLabel(long scrimColor, NoArgAction onDismiss, boolean visible, Composer $composer, int $changed) {
        Composer $composer2 = $composer;
        $composer2.startRestartGroup(951870469);
        int $dirty = $changed | ($composer2.changed(scrimColor) ? 4 : 2) | ($composer2.changedInstance(onDismiss) ? 32 : 16) | ($composer2.changed(visible) ? 256 : 128);
        if (($dirty & 0x93) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else if (scrimColor != 16L) {
            // The alpha animates with a default tween toward 1 when visible and 0 when hidden, so
            // the scrim fades instead of switching instantly.
            androidx.compose.runtime.State alpha = androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(visible ? 1.0F : 0.0F, new androidx.compose.animation.core.TweenSpec(), 0.0F, null, null, $composer2, 48, 28);
            String label = LayoutInflaters.Companion.getStringResource($composer2, 2131951722);
            // The replace group keeps the remembered values of the visible branch in their own
            // group, apart from the hidden branch.
            $composer2.startReplaceGroup(-1785653838);
            Object empty = ComposerConstants.EMPTY;
            boolean changedResult = true;
            Modifier dismissModifier;
            if (visible) {
                int actionBits = $dirty & 0x70;
                int invalid = actionBits == 32 ? 1 : 0;
                Object it$iv = $composer2.rememberedValue();
                // The gesture is rebuilt only when onDismiss was reported changed, that is, when
                // its action bits equal 32.
                if (invalid != 0 || it$iv == empty) {
                    it$iv = new DismissGesture(onDismiss, null, 17);
                    $composer2.updateRememberedValue(it$iv);
                }
                BinaryFunction gesture = (BinaryFunction) it$iv;
                TouchEventClassifier keys = DefaultsHolder4.defaultSound;
                Modifier pointerInput = new PointerInputElement(onDismiss, null, new PointerInputHandler(gesture), 6);
                // The semantics callback holds both the label and onDismiss, so a change in either
                // rebuilds it.
                boolean invalid2 = actionBits == 32 | $composer2.changed(label);
                Object it$iv2 = $composer2.rememberedValue();
                if (invalid2 || it$iv2 == empty) {
                    it$iv2 = new MultiCaseCallback(5, label, onDismiss);
                    $composer2.updateRememberedValue(it$iv2);
                }
                Callback2 semantics = (Callback2) it$iv2;
                AtomicInteger idCounter = ModifierHelper.idCounter;
                dismissModifier = pointerInput.then(new PairKey2(true, semantics));
            } else {
                // A hidden scrim adds no pointer input or semantics.
                dismissModifier = EmptyModifier.INSTANCE;
            }
            $composer2.endReplaceGroup();
            Modifier fillSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Modifier canvasModifier = fillSize.then(dismissModifier);
            // colorChanged is true when scrimColor's bits read 4, meaning the caller reported it
            // changed; together with the alpha state it keys the drawer.
            boolean colorChanged = ($dirty & 0xe) != 4 ? false : changedResult;
            boolean invalid3 = $composer2.changed(alpha) | colorChanged;
            Object it$iv3 = $composer2.rememberedValue();
            if (invalid3 || it$iv3 == empty) {
                it$iv3 = new ScrimDrawer(scrimColor, alpha);
                $composer2.updateRememberedValue(it$iv3);
            }
            ComposeHelpers.drawCanvas(canvasModifier, (Callback2) it$iv3, $composer2, 0);
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScopeUpdateAdapter(new ToggleLabelRestarter(scrimColor, onDismiss, visible, $changed)));
        }
    }

    /**
     * Example: with height 100 and density scale 2, the cap is min(48, 100) = 48. The value lerp
     * gives between 0 and that cap for f is divided by 100 and subtracted from 1. A NaN or zero
     * height returns 1.
     */
    public static final float getRadialProgress(LayerScope progressSource, float f) {
        LayerScope source = progressSource;
        float howtoHeight = PackedSize.getHeight(source.size);
        if (Float.isNaN(howtoHeight) || howtoHeight == 0.0F) {
            f = 1.0F;
        } else {
            float arcStroke = source.density.getScale() * 24.0F;
            f = 1.0F - CrashReporter.lerp(0.0F, Math.min(arcStroke, howtoHeight), f) / howtoHeight;
        }
        return f;
    }

    /**
     * Same mapping over the width, with a cap of 48 scale units. For example, with width 40 and
     * scale 2 the cap is min(96, 40) = 40. A NaN or zero width returns 1.
     */
    public static final float getInverseProgress(LayerScope progressSource, float f) {
        float frozenWidth = PackedSize.getWidth(progressSource.size);
        if (Float.isNaN(frozenWidth) || frozenWidth == 0.0F) {
            f = 1.0F;
        } else {
            float thickness = progressSource.density.getScale() * 48.0F;
            f = 1.0F - CrashReporter.lerp(0.0F, Math.min(thickness, frozenWidth), f) / frozenWidth;
        }
        return f;
    }
}
