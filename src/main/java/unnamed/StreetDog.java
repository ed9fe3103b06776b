package unnamed;

/**
 * The dog a street walker takes along (RoadsideSpawner's dog-walker scene; ActorFactory names it
 * "dog"). A plain street creature like CatActor2: its body is the armature track controller the
 * factory gives it.
 */
public final class StreetDog extends AbstractLandscapeActor {

    /** The id of the walker this dog goes with (StreetScene sets the man's id); -1 until set. */
    public int targetId = -1;

    public StreetDog(Scene creatureContext) {
        super(creatureContext);
    }

    /** Ties the dog to the walker of the given id, whom StreetScene spawns first. */
    public final void setTarget(int id) {
        this.targetId = id;
    }

    /**
     * Readies the body before an armature is picked: the armatures built so far are reset and
     * dropped, so the next selectArmature builds them anew with the current look (as the other
     * scenes rebuild their dog before selecting "Profile").
     */
    public final void prepare() {
        AnimationTrackController body = getBody();
        body.selectArmature(null);
        for (DisplayObjectGroup armature : body.cache.values()) {
            armature.reset();
        }
        body.cache.clear();
    }

    @Override
    public final void tick(long j) {
        // As the cat: the body animates before the base tick, and nothing runs after dispose.
        if (!isDisposed()) {
            if (getBody().active) {
                getBody().update(j);
            }
            super.tick(j);
        }
    }
}
