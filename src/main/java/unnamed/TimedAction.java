package unnamed;

/**
 * A step of code that a scene queues between its actions, by kind: kind 12, the pig judge's
 * timed wait before it goes back (PigJudgeScene: a pause of 2 seconds, the wait the Santa fly
 * scene keeps before its own step); kind 18, the Santa fly scene's hand-over of the gift it has
 * dropped (LandscapeScreen.landscape) as the gift whose index its big drop reuses
 * (SantaFlyScene.giftActor, which SantaFlyingMotion reads).
 */
public final class TimedAction implements ScopeInitializer {
    public final ScriptArenaActor scene;
    public final int kind;

    public TimedAction(ScriptArenaActor scene, int kind) {
        this.scene = scene;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 12:
                this.scene.delay(2000L);
                break;
            case 18: {
                SantaFlyScene santa = (SantaFlyScene) this.scene;
                santa.giftActor = santa.landscape;
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
