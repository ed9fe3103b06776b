package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/**
 * The composed factory of a clickable surface that was given an indication but no event channel:
 * in each composition it remembers its own channel, and shares it between the indication's
 * modifier and the click node.
 */
public final class SurfaceNodeFactory implements Function3 {
    public final ControllerFactory indication;
    public final boolean enabled;
    public final IndicationHolder role;
    public final NoArgAction onClick;

    public SurfaceNodeFactory(ControllerFactory indication, boolean enabled, IndicationHolder role, NoArgAction onClick) {
        this.indication = indication;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(-1525724089);
        Object remembered = c.rememberedValue();
        // the channel is made once and kept across recompositions
        if (remembered == SharedConstants.instance) {
            remembered = new EventChannel();
            c.updateRememberedValue(remembered);
        }
        EventChannel channel = (EventChannel) remembered;
        Modifier result = ModifierFactory.toModifier(channel, this.indication)
                .then(new NodeFactory(channel, null, this.enabled, this.role, this.onClick));
        c.endReplaceGroup();
        return result;
    }
}
