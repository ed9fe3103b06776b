package unnamed;

/**
 * The coach mark's default (circular reveal) animation factory. CoachMarkView only stores it: it
 * runs its show animation itself.
 */
public final class RevealAnimationFactory {
    public RevealAnimationFactory() {
    }
}
