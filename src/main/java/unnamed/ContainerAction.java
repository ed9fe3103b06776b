/*
 * A one-argument callback that ignores its argument and applies one of four operations to the
 * host, chosen by action. 0 attaches the host's view to its stage under the name container at x
 * offset -106, and 1 detaches the view. 2 places the view one unit below the host's offset Y in
 * world Z, and any other value places it level with that offset.
 */
package unnamed;

public final class ContainerAction implements Callback2 {
    public final int action;
    public final DogStickPlay host;

    public ContainerAction(DogStickPlay host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.action;
        UnitValue unit = UnitValue.INSTANCE;
        DogEatingAnimal animal = this.host;
        switch (kind) {
            case 0: {
                SpineGaitActor stage = animal.stage;
                DogPart view = animal.view;
                ProfileInstallerCallback gaitPool = SpineGaitActor.gaitPool;
                stage.attachActor(view, "container", "container", -106.0f, 0.0f);
                return unit;
            }
            case 1: {
                SpineGaitActor stage2 = animal.stage;
                DogPart view2 = animal.view;
                // The check makes case 1 a no-op when no skeleton is attached.
                if (stage2.hasAttachedSkeleton(view2)) {
                    stage2.detachActor(view2);
                }
                return unit;
            }
            case 2: {
                animal.view.setWorldZ(animal.getOffsetY() - 1.0f);
                return unit;
            }
            default: {
                animal.view.setWorldZ(animal.getOffsetY());
                return unit;
            }
        }
    }
}
