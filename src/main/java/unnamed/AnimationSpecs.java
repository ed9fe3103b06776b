/*
 * Chooses how an animated float moves to a target index from the markers on either side of the
 * move. A target marker, when present, decides alone; otherwise the current marker decides; an
 * unmatched or absent marker makes the value snap. The three shared specs are built once in the
 * static block.
 */
package unnamed;

public abstract class AnimationSpecs {
    public static final RenderTransformFactory DEFAULT_SPEC;
    public static final RenderTransformFactory EMPHASIZED_SPEC;
    public static final RenderTransformFactory STANDARD_SPEC;

    static {
        // Symmetric ease-in-out cubic Bezier, shared by the emphasized and standard specs; the
        // default spec uses linear easing instead.
        androidx.compose.animation.core.CubicBezierEasing easing = new androidx.compose.animation.core.CubicBezierEasing(0.4F, 0.0F, 0.6F, 1.0F);
        DEFAULT_SPEC = new RenderTransformFactory(120, EasingCurves.LINEAR, 2);
        EMPHASIZED_SPEC = new RenderTransformFactory(150, easing, 2);
        STANDARD_SPEC = new RenderTransformFactory(120, easing, 2);
    }

    public static final Object animateWithSpec(AnimatedValueState $this$animateWithSpec, float targetIndex, Marker2 currentMarker, Marker2 targetMarker, ContinuationImpl2 $completion) {
        RenderTransformFactory spec = null;

        if (targetMarker != null) {
            // A target marker of any other type leaves spec null, so the value snaps even if the
            // current marker would have matched.
            if (!(targetMarker instanceof Page2) && !(targetMarker instanceof EmptyPlaceholder) && !(targetMarker instanceof NoOpMarker) && !(targetMarker instanceof PlaceholderCallback)) {
                spec = null;
            } else {
                spec = DEFAULT_SPEC;
            }
        } else if (currentMarker != null) {
            // With no target marker, Page2, EmptyPlaceholder and PlaceholderCallback get
            // EMPHASIZED_SPEC and NoOpMarker gets STANDARD_SPEC. Null on both sides leaves spec
            // null and snaps.
            if ((currentMarker instanceof Page2) || (currentMarker instanceof EmptyPlaceholder)) {
                spec = EMPHASIZED_SPEC;
            } else if (currentMarker instanceof NoOpMarker) {
                spec = STANDARD_SPEC;
            } else if (currentMarker instanceof PlaceholderCallback) {
                spec = EMPHASIZED_SPEC;
            }
        }

        Object result;
        if (spec != null) {
            result = AnimatedValueState.animateTo($this$animateWithSpec, new FloatUtils(targetIndex), spec, $completion, 12);
            // A suspended call hands back the suspension marker; a call that ends at once drops
            // its result and returns Unit.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            result = $this$animateWithSpec.snapTo(new FloatUtils(targetIndex), $completion);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }

        return Unit.INSTANCE;
    }
}
