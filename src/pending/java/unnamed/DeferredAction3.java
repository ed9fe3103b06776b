/*
 * A no-argument action bound to a DrawCoordinator, whose mode picks the work. Mode 0 draws the
 * owner's content on its draw canvas with its parent layer. Every other mode invalidates the layer
 * of the owner's wrapper, when there is one. Both return the unit value.
 */
package unnamed;

import java.util.Objects;

public final class DeferredAction3 extends FunctionBase2 implements NoArgAction {
    public final DrawCoordinator owner;
    public final int mode;

    public DeferredAction3(DrawCoordinator owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        DrawCoordinator owner = this.owner;
        switch(this.mode) {
            case 0:
                // Throws NullPointerException if drawCanvas is unset, so mode 0 needs a canvas
                // before it runs.
                owner.drawContent(Objects.requireNonNull(owner.drawCanvas), owner.drawParentLayer);
                return UnitValue.INSTANCE;
            default:
                DrawCoordinator wrapper = owner.wrapper;
                if (wrapper != null) {
                    wrapper.invalidateLayer();
                }

                return UnitValue.INSTANCE;
        }
    }
}
