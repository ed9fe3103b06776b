/*
 * Compose content for one slide in a transition. It compares from and to, and that flag drives two
 * remembered animated values: an alpha starting at 1 when they differ and 0 when equal, and a
 * scale starting at 0.8 when equal and 1 otherwise. Each value is animated by a coroutine effect
 * keyed on the flag. A box node is then emitted whose modifier carries the scale on both axes, the
 * alpha, and a pointer handler built from from, and the caller's content is composed inside it.
 * Compose reads remembered slots in call order, so the order of the rememberedValue calls must
 * stay fixed.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

public final class SlideTransitionContent extends ComposableLambdaBase implements Function3 {
    public final SlideItem from;
    public final ArrayList items;
    public final OnSelectCallback onSelect;
    public final SlideItem to;

    public SlideTransitionContent(SlideItem from2, SlideItem to2, ArrayList<SlideItem> arrayList, OnSelectCallback onSelectCallback) {
        super(3);
        this.from = from2;
        this.to = to2;
        this.items = arrayList;
        this.onSelect = onSelectCallback;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        BinaryFunction content = (BinaryFunction) o;
        Composer composer = (Composer) o1;
        int i = ((Number) o2).intValue();
        int i2;
        int i3;
        // If the caller left bits 6 clear, this records whether content changed (4) or stayed the
        // same (2).
        if ((i & 6) == 0) {
            i2 = (((Composer) composer).changedInstance(content) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // A mask whose 19 bits equal 18 means content is unchanged; with the composer skipping,
        // the whole body is skipped.
        if ((i2 & 19) != 18 || !((Composer) composer).getSkipping()) {
            // The item is shown as selected when it is the transition target.
            boolean z = AppUtilsKt.equalsNullSafe(this.from, this.to);
            // The factory receives 150 and 75 when from equals to, and 75 and 0 otherwise. The
            // second value is 0 when they differ or when there is exactly one item, so three items
            // with from equal to to give 150 and 75.
            int i4 = z ? 150 : 75;
            if (!z || ListUtils.toList(this.items).size() == 1) {
                i3 = 0;
            } else {
                i3 = 75;
            }
            androidx.compose.animation.core.Easing easingType = EasingCurves.defaultCurve;
            RenderTransformFactory renderTransformFactory = new RenderTransformFactory(i4, i3, easingType);
            Composer composerState = (Composer) composer;
            // The select action is rebuilt whenever from or onSelect changes.
            boolean f = composerState.changed(this.from) | composerState.changedInstance(this.onSelect);
            Object remembered = composerState.rememberedValue();
            Object empty = SharedConstants.instance;
            if (f || remembered == empty) {
                remembered = new ActionLambda(13, this.from, this.onSelect);
                composerState.updateRememberedValue(remembered);
            }
            NoArgAction selectAction = (NoArgAction) remembered;
            Object obj = composerState.rememberedValue();
            if (obj == empty) {
                // The starting alpha is set only on the first composition; later changes come from
                // the fade effect.
                obj = CommenterJsonMapper.createAnimatedValue(!z ? 1.0f : 0.0f);
                composerState.updateRememberedValue(obj);
            }
            AnimatedValueState alphaState = (AnimatedValueState) obj;
            // The fade effect restarts when the state, the flag, the transform or the select
            // action changes.
            boolean invalid = composerState.changedInstance(alphaState) | composerState.changed(z)
                    | composerState.changedInstance(renderTransformFactory) | composerState.changed(selectAction);
            Object it = composerState.rememberedValue();
            if (invalid || it == empty) {
                FadeInCoroutine fadeInCoroutine = new FadeInCoroutine(alphaState, z, renderTransformFactory, selectAction, null);
                composerState.updateRememberedValue(fadeInCoroutine);
                it = fadeInCoroutine;
            }
            InputStreamSource.launchEffect((BinaryFunction) it, composerState, Boolean.valueOf(z));
            AnimationStateHolder fadeIn = alphaState.animation;
            androidx.compose.animation.core.Easing easingType2 = EasingCurves.cubicCurve;
            // Uses the same two numbers as the fade, but with the cubic curve.
            RenderTransformFactory renderTransformFactory2 = new RenderTransformFactory(i4, i3, easingType2);
            Object obj2 = composerState.rememberedValue();
            if (obj2 == empty) {
                obj2 = CommenterJsonMapper.createAnimatedValue(z ? 0.8f : 1.0f);
                composerState.updateRememberedValue(obj2);
            }
            AnimatedValueState scaleState = (AnimatedValueState) obj2;
            boolean invalid2 = composerState.changedInstance(scaleState) | composerState.changed(z)
                    | composerState.changedInstance(renderTransformFactory2);
            Object it2 = composerState.rememberedValue();
            if (invalid2 || it2 == empty) {
                it2 = new ScaleAnimationCoroutine(scaleState, z, renderTransformFactory2, null);
                composerState.updateRememberedValue(it2);
            }
            InputStreamSource.launchEffect((BinaryFunction) it2, composerState, Boolean.valueOf(z));
            AnimationStateHolder scale = scaleState.animation;
            Modifier modifier = AppUtilsKt.createSizedModifier(((Number) scale.valueState.getValue()).floatValue(), ((Number) scale.valueState.getValue()).floatValue(), ((Number) fadeIn.valueState.getValue()).floatValue(), 0.0f, null, 131064);
            boolean changedFrom = composerState.changed(this.from);
            Object obj3 = composerState.rememberedValue();
            if (changedFrom || obj3 == empty) {
                // The pointer handler is rebuilt only when from changes.
                obj3 = new SlideSelectCallback(this.from, 0);
                composerState.updateRememberedValue(obj3);
            }
            Modifier modifier2 = ModifierHelper.pointerInputModifier(modifier, (ScopeInitializer) obj3);
            LayoutPolicy layoutPolicy = BoxRenderer.createPolicy(Constants2.defaultAlignment, false);
            int keyHash = InputStreamSource.compositeKeyHash(composerState);
            CompositionLocalMap localMap = composerState.getCurrentCompositionLocalMap();
            Modifier modifier3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerState, modifier2);
            ComposeNodes.companion.getClass();
            CompositionLocalFactory nodeFactory = ArenaStyles.defaultEdge;
            // The node is created while inserting and reused otherwise. The setters then apply the
            // layout policy, the local map, the key hash and the modifier in that order.
            composerState.startNode();
            if (composerState.getInserting()) {
                composerState.createNode(nodeFactory::invoke);
            } else {
                composerState.useNode();
            }
            Platform.applySetter(ArenaStyles.idleStyle, composerState, layoutPolicy);
            Platform.applySetter(ArenaStyles.activeStyle, composerState, localMap);
            CompositionKey keyHashSetter = ArenaStyles.disabledStyle;
            // The key hash is written only on insert or when the stored value differs.
            if (composerState.getInserting() || !Checks.equalsNullSafe(composerState.rememberedValue(), keyHash)) {
                MathUtils.bindTo(keyHash, composerState, keyHash, keyHashSetter);
            }
            Platform.applySetter(ArenaStyles.normalStyle, composerState, modifier3);
            // Only content's own change bits (mask 14) are passed to the inner content call.
            content.invoke(composerState, Integer.valueOf(i2 & 14));
            composerState.endNode();
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
