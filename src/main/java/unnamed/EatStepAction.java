package unnamed;

/**
 * A step of the dog's feeding (DogEatingAnimal.buildDogEatScript and buildGrandpaEatScript), queued
 * between the clips. The clips carry the food; the steps put the dog where each clip wants it and
 * keep its mouth state in step with what it holds:
 * 0 after the grandpa's big sausage, before the petting: the dog back at its offset depth (as
 * ContainerAction's default); 1 while the grandpa eats the big sausage: the dog one unit behind
 * him (as ContainerAction 2); 2 after the dog has eaten its sausage, and 3 before a sausage
 * throw: the dog's mouth empty; 4 after the sausage turn: the feeding is over (ready).
 */
public final class EatStepAction implements ScopeInitializer {
    public final DogEatingAnimal host;
    public final int step;

    public EatStepAction(DogEatingAnimal host, int step) {
        this.host = host;
        this.step = step;
    }

    @Override
    public final Object invoke(Object scope) {
        DogEatingAnimal host = this.host;
        switch (this.step) {
            case 0:
                host.view.setWorldZ(host.getOffsetY());
                break;
            case 1:
                host.view.setWorldZ(host.getOffsetY() - 1.0f);
                break;
            case 2:
            case 3:
                host.view.mouthState = ShapeKind.NONE;
                break;
            default:
                host.ready = true;
                break;
        }
        return UnitValue.INSTANCE;
    }
}
