/*
 * Reacts to a changed setting of a sky model. Each kind checks the new value's type, then sets a
 * flag on the model's sky part or runs its validator.
 */
package unnamed;

public final class ChangeHandler implements Callback2 {
    public final int kind;
    public final SkyModel owner;

    public ChangeHandler(SkyModel skyModel, int i) {
        this.kind = i;
        this.owner = skyModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts the value and calls getClass. A null value therefore throws
        // NullPointerException, and a value of another type throws ClassCastException, before
        // anything is marked.
        switch (this.kind) {
            case 0:
                ((Boolean) obj).getClass();
                this.owner.getSkyPart().all = true;
                return Unit.INSTANCE;
            case 1:
                ((Float) obj).getClass();
                this.owner.getSkyPart().all = true;
                return Unit.INSTANCE;
            case 2:
                ((Float) obj).getClass();
                // Kind 2 sets no flag on the sky part and runs the model's validator instead.
                this.owner.getSkyPart();
                this.owner.validator.validate();
                return Unit.INSTANCE;
            case 3:
                ((Float) obj).getClass();
                // Kind 3 (the scale) marks only the size as changed.
                this.owner.getSkyPart().size = true;
                return Unit.INSTANCE;
            case 4:
                ((Boolean) obj).getClass();
                this.owner.getSkyPart().all = true;
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj).getClass();
                this.owner.getSkyPart().all = true;
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj).getClass();
                this.owner.getSkyPart().all = true;
                return Unit.INSTANCE;
            case 7:
                ((Float) obj).getClass();
                this.owner.getSkyPart().all = true;
                return Unit.INSTANCE;
            // Kind 8, and the default kind whose value must be a Vector2, only call getSkyPart and
            // set no flag.
            case 8:
                ((Float) obj).getClass();
                this.owner.getSkyPart();
                return Unit.INSTANCE;
            default:
                Vector2 vector = (Vector2) obj;
                this.owner.getSkyPart();
                return Unit.INSTANCE;
        }
    }
}
