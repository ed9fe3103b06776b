package unnamed;

/**
 * The fade part of an enter or exit transition (Compose's Fade, TransitionData2.fade): the spec
 * its alpha animates with. The alpha it fades from or to is always 0 here (TransitionSelector
 * starts a faded state at 0 when a fade is set), so only the spec is kept.
 */
public final class TransitionData {
    public final ProviderFactory3 animationSpec;

    public TransitionData(ProviderFactory3 animationSpec) {
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof TransitionData && Checks.equalsNullSafe(this.animationSpec, ((TransitionData) other).animationSpec));
    }

    @Override
    public final int hashCode() {
        return this.animationSpec == null ? 0 : this.animationSpec.hashCode();
    }

    @Override
    public final String toString() {
        return "Fade(alpha=0.0, animationSpec=" + this.animationSpec + ')';
    }
}
