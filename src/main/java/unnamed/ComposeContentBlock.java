/*
 * Builds one column in Jetpack Compose: a padded, painted column, then an optional box that holds
 * the caller's content, then a footer composed in the column's scope. invoke takes the Composer
 * and the changed flags. It caches two objects in the composer's slot table: a painter callback
 * tied to cacheKey, and a SheetStateObserver tied to the sheet inputs. Each layout node follows
 * the same order: start a reusable node, create it or reuse it, set its measure policy, local map,
 * key hash and modifier, compose its children, then end the node.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.concurrent.atomic.AtomicInteger;

public final class ComposeContentBlock extends FunctionBase2 implements BinaryFunction {
    public final SheetController state;
    public final NoArgAction onAction;
    public final NpSource scope;
    public final ComposableContent footer;
    /**
     * Called with the composer and flags 0; the LayoutMeasurer it returns is what gets horizontal
     * padding.
     */
    public final BinaryFunction modifierProvider;
    /**
     * When null, no box and no observer are emitted, and the replace group stays empty.
     */
    public final BinaryFunction optionalContent;
    /**
     * The painter callback is rebuilt whenever this instance differs from the one seen in the last
     * composition.
     */
    public final AnimatedValueState cacheKey;

    public ComposeContentBlock(BinaryFunction modifierProvider, AnimatedValueState cache, BinaryFunction bodyFactory, SheetController state, NoArgAction onSheetTap, NpSource scope, ComposableContent footer) {
        // Arity 2 matches invoke(composer, changed).
        super(2);
        this.modifierProvider = modifierProvider;
        this.cacheKey = cache;
        this.optionalContent = bodyFactory;
        this.state = state;
        this.onAction = onSheetTap;
        this.scope = scope;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        Integer zero = 0;
        Composer skipTarget;
        // When the low two bits of changed equal 2 and the composer is skipping, the whole body is
        // skipped and the column is left as it was.
        if ((changed & 3) == 2 && (skipTarget = composer).getSkipping()) {
            skipTarget.skipToGroupEnd();
        } else {
            Modifier paddedModifier = AnimatableOps.padding(ArrangementModifiers.horizontal, (LayoutMeasurer)this.modifierProvider.invoke(composer, zero));
            Composer target = composer;
            AnimatedValueState cache = this.cacheKey;
            boolean cacheChanged = target.changedInstance(cache);
            Object remembered = target.rememberedValue();
            Object empty = SharedConstants.instance;
            // The slot holds SharedConstants.instance until something is stored, so the TaskLambda
            // is built on first composition and again after each cacheKey change.
            if (cacheChanged || remembered == empty) {
                remembered = new TaskLambda(cache, 16);
                target.updateRememberedValue(remembered);
            }

            Modifier columnModifier = AppUtilsKt.withPainter(paddedModifier, (Callback2)remembered);
            LayoutPolicy measurePolicy = MeasurePolicies.rememberColumnPolicy(Constants2.START_BIAS, target, 0);
            int i = InputStreamSource.currentCompositeKeyHash(target);
            CompositionLocalMap localMap = target.getCurrentCompositionLocalMap();
            Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(target, columnModifier);
            UiNodeFactory.companion.getClass();
            CompositionLocalFactory nodeFactory = ArenaStyles.nodeFactory;
            // On insert a new node comes from nodeFactory; otherwise the existing node is reused.
            // The setters below must run after this step so that they update this node.
            target.startReusableNode();
            if (target.getInserting()) {
                target.createNode(nodeFactory::invoke);
            } else {
                target.useNode();
            }

            NodeSetter setMeasurePolicy = ArenaStyles.setMeasurePolicy;
            Platform.updateNode(setMeasurePolicy, target, measurePolicy);
            NodeSetter setLocalMap = ArenaStyles.setLocalMap;
            Platform.updateNode(setLocalMap, target, localMap);
            NodeSetter setCompositeKeyHash = ArenaStyles.setCompositeKeyHash;
            // The key hash is written only on insert or when the stored value differs from the
            // current hash.
            if (target.getInserting() || !Checks.equalsNullSafe(target.rememberedValue(), i)) {
                MathUtils.bindTo(i, target, i, setCompositeKeyHash);
            }

            NodeSetter setModifier = ArenaStyles.setModifier;
            Platform.updateNode(setModifier, target, modifier);
            // Brackets the optional box, so the slot table stays aligned whether or not content is
            // present. It is closed in both cases.
            target.startReplaceGroup(-1636564008);
            BinaryFunction content = this.optionalContent;
            if (content != null) {
                String label = LayoutInflaters.Companion.getStringResource(target, 2131951918);
                String actionLabel = LayoutInflaters.Companion.getStringResource(target, 2131951919);
                String dismissLabel = LayoutInflaters.Companion.getStringResource(target, 2131951921);
                HorizontalBias centerBias = Constants2.CENTER_HORIZONTAL_BIAS;
                Modifier alignTransform = new FloatKeyWrapper(centerBias);
                SheetController sheetState = this.state;
                // Non-short-circuit | makes every changed() call run, so each input is checked on
                // every pass. Any change rebuilds the observer.
                boolean stateChanged = target.changed(sheetState) | target.changed(actionLabel);
                NoArgAction action = this.onAction;
                boolean actionChanged = stateChanged | target.changed(action) | target.changed(dismissLabel);
                NpSource coroutineScope = this.scope;
                boolean anyChanged = actionChanged | target.changedInstance(coroutineScope) | target.changed(label);
                Object rememberedObserver = target.rememberedValue();
                if (anyChanged || rememberedObserver == empty) {
                    SheetStateObserver observer = new SheetStateObserver(sheetState, actionLabel, dismissLabel, label, action, coroutineScope);
                    target.updateRememberedValue(observer);
                    rememberedObserver = observer;
                }

                ScopeInitializer observerAction = (ScopeInitializer)rememberedObserver;
                AtomicInteger idCounter = ModifierHelper.idCounter;
                // Centers the box horizontally, then attaches the observer through PairKey2.
                Modifier boxModifier = alignTransform.then(new PairKey2(true, observerAction));
                LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(Constants2.TOP_START, false);
                int boxHash = InputStreamSource.currentCompositeKeyHash(target);
                CompositionLocalMap boxLocalMap = target.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(target, boxModifier);
                target.startReusableNode();
                if (target.getInserting()) {
                    target.createNode(nodeFactory::invoke);
                } else {
                    target.useNode();
                }

                Platform.updateNode(setMeasurePolicy, target, boxPolicy);
                Platform.updateNode(setLocalMap, target, boxLocalMap);
                if (target.getInserting() || !Checks.equalsNullSafe(target.rememberedValue(), boxHash)) {
                    MathUtils.bindTo(boxHash, target, boxHash, setCompositeKeyHash);
                }

                Platform.updateNode(setModifier, target, boxMaterialized);
                // Content is composed as the box's only child; endNode closes the box.
                content.invoke(target, zero);
                target.endNode();
            }

            target.endReplaceGroup();
            Integer footerFlags = 6;
            // The footer gets the column scope, so it is laid out below the box. The endNode after
            // it closes the column node opened above.
            this.footer.invoke(ColumnScopeHolder.instance, target, footerFlags);
            target.endNode();
        }

        return UnitValue.INSTANCE;
    }
}
