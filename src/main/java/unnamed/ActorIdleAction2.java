/*
 * Runs one of several no-argument actions on a Metrics target, chosen by kind: upload it if not
 * yet created, drop its source reference, or delete its GL texture when glTextureId is not -1.
 * Every branch returns Unit.INSTANCE.
 */
package unnamed;

public final class ActorIdleAction2 implements NoArgAction {
    public final int kind;
    public final Metrics target;

    public ActorIdleAction2(int kind, Metrics target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                if (!target.isCreated()) {
                    target.upload();
                }
                return Unit.INSTANCE;
            case 1:
                target.source = null;
                return Unit.INSTANCE;
            case 2:
                if (target.glTextureId != -1) {
                    target.deleteGlTexture();
                }
                return Unit.INSTANCE;
            // Any kind other than 1 or 2 does the same as kind 0.
            default:
                if (!target.isCreated()) {
                    target.upload();
                }
                return Unit.INSTANCE;
        }
    }
}
