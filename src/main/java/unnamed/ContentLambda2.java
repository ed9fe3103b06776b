/*
 * A composable lambda body, called with a Composer and a changed-flags int, that emits one layout
 * node and composes a toggle label and a menu button inside it. The constructor only captures the
 * values that invoke forwards to ExpandingMenu, and invoke reads the sheet's drag state to compute
 * the label's visible flag. It returns UnitValue.INSTANCE whether or not it skipped.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentLambda2 extends LambdaBase implements BinaryFunction {
    public final long containerColor;
    public final NoArgAction state;
    public final SheetController sheetState;
    public final AnimatedValueState valueState;
    public final NpSource source;
    public final Callback2 initializer;
    public final Modifier modifier;
    public final float elevation;
    public final EventSource eventSource;
    public final long anchorA;
    public final long anchorB;
    public final BinaryFunction content;
    public final BinaryFunction footer;
    public final ComposableContent scope;

    public ContentLambda2(long containerColor, NoArgAction state, SheetController sheetState, AnimatedValueState valueState,
            NpSource source, Callback2 initializer, Modifier modifier, float elevation, EventSource eventSource,
            long anchorA, long anchorB, BinaryFunction content, BinaryFunction footer, ComposableContent scope) {
        super(2);
        this.containerColor = containerColor;
        this.state = state;
        this.sheetState = sheetState;
        this.valueState = valueState;
        this.source = source;
        this.initializer = initializer;
        this.modifier = modifier;
        this.elevation = elevation;
        this.eventSource = eventSource;
        this.anchorA = anchorA;
        this.anchorB = anchorB;
        this.content = content;
        this.footer = footer;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        Composer composer = (Composer) var1;
        Composer skipCheck;
        // It skips only when the low two changed bits equal 2 and the composer allows skipping;
        // the group is then jumped over and nothing below runs.
        if ((((Number) var2).intValue() & 3) == 2 && (skipCheck = composer).getSkipping()) {
            skipCheck.skipToGroupEnd();
        } else {
            // The modifier, measure policy, composite key hash, local map and materialized
            // modifier are all gathered before the node starts, and the setters below apply them
            // to it.
            Modifier boxModifier = ModifierChains.then(ModifierFactory.withElement(ArrangementModifiers.both, new ValueConverter2(13)),
                    ModifierElements.base);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxRenderer.createMeasurePolicy(Constants2.defaultAlignment, false);
            int compositeKeyHash = InputStreamSource.currentCompositeKeyHash(composer);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
            CompositionLocalFactory factory = ArenaStyles.defaultEdge;
            Composer composerCore = composer;
            // startReusableNode pairs with the endNode at the end; a node is created only while
            // inserting, otherwise the existing one is reused, and everything composed in between
            // becomes its child.
            composerCore.startReusableNode();
            if (composerCore.getInserting()) {
                composerCore.createNode(factory::invoke);
            } else {
                composerCore.useNode();
            }
            Platform.updateValue(ArenaStyles.idleStyle, composer, measurePolicy);
            Platform.updateValue(ArenaStyles.activeStyle, composer, locals);
            ArenaStyle setCompositeKeyHash = ArenaStyles.disabledStyle;
            // The key hash is written only when inserting or when the remembered value differs, so
            // an unchanged node is left alone.
            if (composerCore.getInserting() || !Checks.equalsNullSafe(composerCore.rememberedValue(), compositeKeyHash)) {
                MathUtils.applyCompositeKeyHash(compositeKeyHash, composerCore, compositeKeyHash, setCompositeKeyHash);
            }
            Platform.updateValue(ArenaStyles.normalStyle, composer, materialized);
            SheetController sheetController = this.sheetState;
            // Reading the State value during composition ties this group to it, so a change in the
            // sheet's state recomposes it; visible is true for every state except Hidden.
            boolean visible = (SheetState) ((androidx.compose.runtime.State) sheetController.dragState.getCategoryToken()).getValue() != SheetState.Hidden;
            long containerColor = this.containerColor;
            NoArgAction state = this.state;
            ExpandingMenu.ToggleLabel(containerColor, state, visible, composer, 0);
            ExpandingMenu.MenuButton(this.valueState, this.source, state, this.initializer, this.modifier, sheetController,
                    this.elevation, this.eventSource, this.anchorA, this.anchorB, 0.0F, this.content, this.footer, this.scope,
                    composer, 70);
            composerCore.endNode();
        }
        return UnitValue.INSTANCE;
    }
}
