/*
 * Captures the arguments of one call of the owner lambda so that its restart scope can replay it:
 * invoke casts the composer it is handed and calls invokeWithIntegers with the six boxed ints as
 * they were.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Reruns a composable lambda's nine-argument form (a value, six ints, composer and flags) when its
 * restart scope recomposes, with the same arguments.
 */
public final class ComposeIntegersWrapper implements BinaryFunction {
    public final ComposableLambdaImpl2 owner;
    public final Object value;
    public final Integer first;
    public final Integer second;
    public final Integer third;
    public final Integer fourth;
    public final Integer fifth;
    public final Integer sixth;
    /**
     * The caller's changed flags as of the original call, reused on every restart.
     */
    public final int changed;

    public ComposeIntegersWrapper(ComposableLambdaImpl2 owner, Object value, Integer first, Integer second, Integer third, Integer fourth, Integer fifth, Integer sixth, int changed) {
        this.owner = owner;
        this.value = value;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The saved flags go through EasingBase.updateChangedFlags first and bit 0 is set on the
        // result afterwards, the reverse of the order in ComposableLambda.
        return this.owner.invokeWithIntegers(this.value, this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, (Composer) composer, EasingBase.updateChangedFlags(this.changed) | 1);
    }
}
