package unnamed;

/**
 * Change and completion callbacks of the village arena's characters, by kind:
 * 0 a head turn finished: the next head turn plays (HandTrackedArenaActor.playHeadTurn);
 * 1, 2, 3 the cloth, extra or skeleton name changed: the skins are rebuilt (a ZombieActor, kind 2,
 * rebuilds its layered skin); 4 hat visibility changed: the extra-skin slots take the new alpha;
 * 5 a random head animation finished: the next one starts, so the idle head motion keeps cycling;
 * 13 the tractor's random delay ended: unless it was cancelled, the tractor drives out as the
 * arena's "tractor" command has it, and that drive's finish schedules the next delay.
 */
public final class ActorCallback implements ScopeInitializer {
    public final Object actor;
    public final int kind;

    public ActorCallback(Object actor, int kind) {
        this.actor = actor;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                ((HandTrackedArenaActor) this.actor).playHeadTurn();
                break;
            case 1:
            case 3:
                ((HandTrackedArenaActor) this.actor).applySkins();
                break;
            case 2:
                if (this.actor instanceof ZombieActor) {
                    ((ZombieActor) this.actor).refreshSkin();
                } else {
                    ((HandTrackedArenaActor) this.actor).applySkins();
                }
                break;
            case 4:
                ((HandTrackedArenaActor) this.actor).applySlotAlpha();
                break;
            case 5:
                ((HandTrackedArenaActor) this.actor).startHeadTrack(false);
                break;
            case 13:
                if (!((Script) value).cancelled) {
                    TractorActor tractor = (TractorActor) this.actor;
                    tractor.runAction(new ScriptActionCallback(tractor.getHostArena().actorCommands, 8));
                }
                break;
            default:
                throw new IllegalStateException("ActorCallback: unknown kind " + this.kind);
        }
        return UnitValue.INSTANCE;
    }
}
