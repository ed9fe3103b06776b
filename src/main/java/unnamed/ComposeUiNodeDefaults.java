package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

/**
 * The node constructor and setters of a composed layout node (Compose's ComposeUiNode.Companion)
 * for the Kotlin callers, which cannot see that internal class: the setters are ArenaStyle's.
 */
public final class ComposeUiNodeDefaults {
    public static final Function0 constructor = ComposeUiNode.Companion.getConstructor();
    public static final ArenaStyle setMeasurePolicy = ArenaStyle.IDLE;
    public static final ArenaStyle setCompositionLocals = ArenaStyle.ACTIVE;
    public static final ArenaStyle setCompositeKeyHash = ArenaStyle.DISABLED;
    public static final ArenaStyle setModifier = ArenaStyle.NORMAL;

    private ComposeUiNodeDefaults() {
    }
}
