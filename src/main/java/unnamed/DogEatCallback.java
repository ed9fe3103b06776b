package unnamed;

/**
 * The dog's steps in the sugar feeding (DogEatsSausageScript.thinkingB). Kind 0 before it eats:
 * the dog faces the grandpa, whose hand the treat comes from. Kind 1 after a good ending, before
 * the petting: the dog is back at its place's depth, as the stick play puts it for the petting
 * (ContainerAction's default).
 */
public final class DogEatCallback implements ScopeInitializer {
    public final DogEatsSausageScript scene;
    public final int kind;

    public DogEatCallback(DogEatsSausageScript scene, int kind) {
        this.scene = scene;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object script) {
        DogEatsSausageScript scene = this.scene;
        if (this.kind == 0) {
            scene.view.setDirection(DirectionUtils.flipDirection(scene.stage.getDirection()));
        } else {
            scene.view.setWorldZ(scene.getOffsetY());
        }
        return UnitValue.INSTANCE;
    }
}
