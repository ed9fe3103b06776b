package unnamed;

/**
 * The onDispose of an infinite transition's animation effect (DispatchCallback kind 23 registers
 * the animation on its ComposeEffectHolder and returns this): kind 0 takes the animation off the
 * holder's list again (Compose's InfiniteTransition.removeAnimation).
 */
public final class AnimationDisposer implements Disposable {
    public final int kind;
    public final Object owner;
    public final Object target;

    public AnimationDisposer(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            default:
                ((ComposeEffectHolder) this.owner).effects.remove(this.target);
                break;
        }
    }
}
