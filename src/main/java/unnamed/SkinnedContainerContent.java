/*
 * Composable lambda that draws a clickable surface around some content. It layers onto the
 * caller's modifier a fill color adjusted for elevation, a shaped background, and click handling
 * tied to the event channel. It then emits one layout node with a box measure policy, sets the
 * node's properties, and composes the content inside it before closing the node.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class SkinnedContainerContent extends FunctionBase2 implements BinaryFunction {
    public final ComposableContent $content;
    public final NoArgAction $ctaContent;
    public final float $ctaSpacingDp;
    public final boolean $enabled;
    public final float $elevation;
    public final EventChannel $eventFlow;
    public final long $fillColor;
    public final Modifier $modifier;
    public final EventSource $shape;

    public SkinnedContainerContent(Modifier $modifier, EventSource $shape, long $fillColor, float $elevation, EventChannel $eventFlow, boolean $enabled, NoArgAction $ctaContent, float $ctaSpacingDp, ComposableContent $content) {
        // Arity 2: the composer and the change-flags integer.
        super(2);
        this.$modifier = $modifier;
        this.$shape = $shape;
        this.$fillColor = $fillColor;
        this.$elevation = $elevation;
        this.$eventFlow = $eventFlow;
        this.$enabled = $enabled;
        this.$ctaContent = $ctaContent;
        this.$ctaSpacingDp = $ctaSpacingDp;
        this.$content = $content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i = ((Number) p2).intValue();
        // When the low two flag bits equal 2 and the composer can skip, the earlier output is kept
        // and nothing below runs.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CompositionLocalKey surfaceLocal = SurfaceLocals.LOCAL;
            Modifier modifier = this.$modifier.then(NativeSocket.INSTANCE);
            long color = SurfaceUtils.blendElevation(this.$fillColor, this.$elevation, composer);
            Composer composerImpl = composer;
            // The spacing is converted from dp to pixels using the density from the composition
            // before it goes to the background modifier.
            float spacingPx = ((UnitConverter) composerImpl.consume(LocalValues.localDensity)).fromDp(this.$ctaSpacingDp);
            modifier = SurfaceUtils.withSurfaceBackground(modifier, this.$shape, color, spacingPx);
            SurfaceIndication indication = Compose.rememberIndication(0, composerImpl, 7);
            // The event channel, the remembered indication, the enabled flag and ctaContent are
            // all handed to the clickable modifier.
            modifier = AppUtilsKt.withClickable(modifier, this.$eventFlow, indication, this.$enabled, null, this.$ctaContent, 24);
            MeasurePolicy measurePolicy = BoxRenderer.createMeasurePolicy(Constants2.defaultAlignment, true);
            int compositeKey = InputStreamSource.currentCompositeKey(composerImpl);
            CompositionLocalMap scope = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, modifier);
            // Emit the layout node, apply its properties, then compose the content inside it
            CompositionLocalFactory factory = ArenaStyles.defaultEdge;
            // On first composition a node is created from the factory; on recomposition the
            // existing node is reused.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory::invoke);
            } else {
                composerImpl.useNode();
            }
            Platform.applyUpdate(ArenaStyles.idleStyle, composerImpl, measurePolicy);
            Platform.applyUpdate(ArenaStyles.activeStyle, composerImpl, scope);
            NodeSetter nkSetter = ArenaStyles.disabledStyle;
            // The composite key is bound again only when inserting, or when the remembered value
            // differs from the current key.
            if (composerImpl.getInserting() || !Checks.equalsNullSafe(composerImpl.rememberedValue(), Integer.valueOf(compositeKey))) {
                MathUtils.bindTo(compositeKey, composerImpl, compositeKey, nkSetter);
            }
            Platform.applyUpdate(ArenaStyles.normalStyle, composerImpl, modifier2);
            // The content is composed between the node's start and endNode, which makes it the
            // node's children.
            this.$content.invoke(composerImpl, Integer.valueOf(0));
            composerImpl.endNode();
        }
        return UnitValue.INSTANCE;
    }
}
