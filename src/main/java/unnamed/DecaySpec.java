package unnamed;

/**
 * A decay animation spec over vectors (Compose's DecayAnimationSpec): each component decays with
 * the same float decay.
 */
public final class DecaySpec {
    public final FlingDecay floatSpec;

    public DecaySpec(FlingDecay floatSpec) {
        this.floatSpec = floatSpec;
    }
}
