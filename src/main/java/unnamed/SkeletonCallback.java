package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * The queued callbacks of ChasingSkeletonScene, picked by kind.
 * 0: once the skeleton's spine is loaded and the dog is placed, the skeleton starts its own
 * script, DogSkeleton (which reads the skeleton's script back as a DogSkeleton when it bites).
 * 1: after the dog's reversed run, the dog is placed for the next pass the way the scene's start
 * placed it: facing as the skeleton faces, on the skeleton's level (which the skeleton's own
 * callback, DispatchingLambda case 7, has just picked), and 100 units behind its facing.
 */
public final class SkeletonCallback implements ScopeInitializer {
    public final ChasingSkeletonScene scene;
    public final int kind;

    public SkeletonCallback(ChasingSkeletonScene scene, int kind) {
        this.scene = scene;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ChasingSkeletonScene scene = this.scene;
        NightArenaLandscape skeleton = scene.skeleton;
        if (skeleton == null) {
            Checks.throwUninitialized("skeleton");
            throw null;
        }
        switch (kind) {
            case 0:
                skeleton.runScript(new DogSkeleton(scene), null);
                break;
            case 1: {
                DogPart dog = (DogPart) scene.getArenaActor();
                dog.setDirection(skeleton.getDirection());
                dog.setLevelId(skeleton.getLevelId());
                dog.updateWorldXForDirection();
                dog.setWorldX(dog.getWorldX() - dog.getDirectionSign() * 100.0F);
                break;
            }
            default:
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
