package unnamed;

import androidx.core.graphics.Insets;

/**
 * The window-insets rulers (Compose's WindowInsetsRulers): the inset kinds an owner view provides
 * rulers for, the rulers that merge them all (registry), and how insets become ruler values.
 */
public abstract class InsetsRulers {
    public static final InsetsKind[] kinds = {
            new InsetsKindImpl("status bars"),
            new InsetsKindImpl("navigation bars"),
            new InsetsKindImpl("caption bar"),
            new InsetsKindImpl("ime"),
            new InsetsKindImpl("system gestures"),
            new InsetsKindImpl("mandatory system gestures"),
            new InsetsKindImpl("tappable element"),
            new InsetsKindImpl("display cutout"),
    };

    /**
     * The rulers of all kinds' current insets together.
     */
    public static final RectRulers registry;

    static {
        RectRulers[] current = new RectRulers[kinds.length];
        for (int i = 0; i < kinds.length; i++) {
            current[i] = ((InsetsKindImpl) kinds[i]).currentRuler;
        }
        registry = new RectRulers(current);
    }

    /**
     * Provides rulers for insets within a width by height area: the left and top insets, and the
     * right and bottom edges less their insets.
     */
    public static void provide(RulerScope scope, RectRulers rulers, Insets insets, int width, int height) {
        scope.provide(rulers.getStartRuler(), insets.left);
        scope.provide(rulers.getInnerRuler(), insets.top);
        scope.provide(rulers.getEndRuler(), width - insets.right);
        scope.provide(rulers.getOuterRuler(), height - insets.bottom);
    }
}
