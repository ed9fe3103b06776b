/*
 * Transition group with ordering 1 that adds FadeEffect(2), BoundsEffect and FadeEffect(1) in that
 * order.
 */
package unnamed;

public final class ForecastLayoutSetup extends TransitionGroup {
    public ForecastLayoutSetup() {
        setOrdering(1);
        addTransition(new FadeEffect(2));
        addTransition(new BoundsEffect());
        addTransition(new FadeEffect(1));
    }
}
