/*
 * Builds Compose Modifier chains for alignment, padding and spacing by appending element objects
 * with Modifier.then. The static initializer creates three StopWalkFactory instances and four
 * NodeElement alignment elements once, so horizontalAlign and verticalAlign can hand back a shared
 * element instead of allocating one per call. Each padding helper appends a single FloatBounds.
 * createSpacer instead returns a standalone PointElement rather than extending an existing chain.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class ArrangementModifiers {
	public static final NodeElement horizontalStartAlign;
	public static final NodeElement horizontalCenterAlign;
	public static final NodeElement verticalEndAlign;
	public static final NodeElement verticalCenterAlign;
    public static final StopWalkFactory horizontal;
    public static final StopWalkFactory vertical;
    public static final StopWalkFactory both;

    /**
     * Picks the element by comparing alignment constants with Checks.equalsNullSafe. A match on
     * the first test yields horizontalStartAlign and a match on the second yields
     * horizontalCenterAlign. A fresh NodeElement is allocated only when both tests fail.
     */
    public static Modifier horizontalAlign(Modifier $this$horizontalAlign) {
        NodeElement alignment
            = Checks.equalsNullSafe((Object)
                Constants2.HORIZONTAL_START,
                (Object)Constants2.HORIZONTAL_START
        )
                ? horizontalStartAlign
                : Checks.equalsNullSafe((Object)
                    Constants2.HORIZONTAL_START,
                    (Object)
                        Constants2
                            .HORIZONTAL_CENTER
        )
                ? horizontalCenterAlign
                :
            new NodeElement(Direction.Horizontal,
                        new DispatchingLambda2(Constants2.HORIZONTAL_START,
                        27),
                Constants2.HORIZONTAL_START
            );
        return $this$horizontalAlign
            .then((Modifier)alignment);
    }

    /**
     * Same selection as horizontalAlign, applied to the vertical constants: verticalEndAlign is
     * tried first, then verticalCenterAlign, and otherwise a new Direction.Vertical element is
     * built.
     */
    public static Modifier verticalAlign(Modifier $this$verticalAlign) {
        NodeElement alignment
            =
            Checks.equalsNullSafe((Object)Constants2.VERTICAL_END,
                (Object)
                    Constants2.VERTICAL_END
        ) ? verticalEndAlign
                : Checks.equalsNullSafe((Object)
            Constants2.VERTICAL_END,
                (Object)Constants2
                        .VERTICAL_CENTER)
                ? verticalCenterAlign
                :
            (
                new NodeElement(Direction.Vertical, new DispatchingLambda2(
                        Constants2.VERTICAL_END,
                    28),
                        Constants2.VERTICAL_END)
            );
        return $this$verticalAlign.then(
            (Modifier)alignment);
    }

    /**
     * Applies one value to all four sides through the four-argument FloatBounds constructor. The
     * other padding helpers use a five-argument form that adds a trailing int.
     */
    public static Modifier padding(Modifier
            $this$padding, float padding) {
        return $this$padding.then(
            (Modifier)(new FloatBounds(padding, padding,
                    padding, padding)
            )
        );
    }

    /**
     * Argument positions two and four carry the vertical amounts, since paddingHorizontal puts its
     * value in positions one and three. The other two positions stay 0.
     */
    public static Modifier
        paddingVertical(Modifier $this$paddingVertical, float padding) {
        return $this$paddingVertical
            .then((Modifier)(
            new FloatBounds(0.0F, padding, 0.0F,
                padding, 5)));
    }

    public static Modifier paddingHorizontal(Modifier $this$paddingHorizontal, float
            padding) {
        return $this$paddingHorizontal.then((Modifier)
            (new FloatBounds(padding, 0.0F, padding,
                0.0F, 10))
        );
    }

    /**
     * Start and end may differ here, unlike paddingHorizontal, which passes the same value to
     * both. Both vertical positions stay 0.
     */
    public static Modifier paddingStartEnd(Modifier $this$paddingStartEnd, float start, float end) {
        return $this$paddingStartEnd
                .then(((Modifier)(
                    new FloatBounds(start, 0.0F, end, 0.0F, 10)
        ))
        );
    }

    public static Modifier createSpacer(float width, float height) {
        return (Modifier)(new PointElement(width, height));
    }

    static {
        // The factories and the cached alignment elements are built once here. Each cached element
        // pairs a DispatchingLambda2 with the same alignment constant it was created from.
        horizontal = new StopWalkFactory(Direction.Horizontal);
        vertical = new StopWalkFactory(Direction.Vertical);
        both = new StopWalkFactory(Direction.Both);
        HorizontalAlignment horizontalAlignment = Constants2.HORIZONTAL_START;
        horizontalStartAlign
            = new NodeElement(Direction.Horizontal,
            new DispatchingLambda2(horizontalAlignment,
                27),
                horizontalAlignment);
        horizontalAlignment = Constants2.HORIZONTAL_CENTER;
        horizontalCenterAlign
                = new NodeElement(Direction.Horizontal,
            new DispatchingLambda2(horizontalAlignment,
                27), horizontalAlignment);
        VerticalAlignment verticalAlignment = Constants2.VERTICAL_END;
        verticalEndAlign
                = new NodeElement(Direction.Vertical,
            new DispatchingLambda2(verticalAlignment,
                28), verticalAlignment);
        verticalAlignment = Constants2.VERTICAL_CENTER;
        verticalCenterAlign
                = new NodeElement(Direction.Vertical,
            new DispatchingLambda2(verticalAlignment,
                28), verticalAlignment);
    }
}
