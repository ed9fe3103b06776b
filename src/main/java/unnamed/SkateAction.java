package unnamed;

/**
 * The ice-skating cow's step callbacks (IceSkatingCowActor.submitCallback): the tree holds their
 * bodies as ActorSceneFunction with the same owner and kinds (0: turns the cow to direction 1;
 * 1: places it at the end of its run and turns it to direction 2; 2: puts it back at the start
 * position), so this is that class under the name its caller uses.
 */
public final class SkateAction extends ActorSceneFunction {
    public SkateAction(IceSkatingCowActor actor, int kind) {
        super(actor, kind);
    }
}
