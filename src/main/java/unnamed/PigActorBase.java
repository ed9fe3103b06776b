/*
 * Base class for pig actors in a landscape arena. onStartRequest prepares the arena model if it
 * has not started, installs a "biped" gait driven by an ArenaWalkTrack and stands the pig. It then
 * picks a random level, remaps its direction and runs a CommandGo with reverse set. Finishing
 * switches the gait name to "slow". Subclasses supply initWalkTrack, which playWalkTrack calls
 * after looking up the current gait's style.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public abstract class PigActorBase extends LandscapeActor2 {
    /**
     * Maps short sound names to asset paths under village/ and is filled once in the static
     * initializer.
     */
    public static final Map pigSounds;
    public Labeled[] animations;

    public PigActorBase(String name) {
        super(name);
        this.animations = ParkLevels.allTypes;
        this.keepAlive = true;
    }

    public final ActorModel getArena() {
        return getWalkState().getPig();
    }

    public final void playWalkTrack() {
        ActorModel arena = getArena();
        LinkedHashMap gaits = arena.gaits;
        ViewBridge style = ((SettingEntry) CollectionUtils4.getValue(arena.getGaitName(), gaits)).style;
        // the current gait is expected to be driven by an ArenaWalkTrack
        ArenaWalkTrack walkTrack = (ArenaWalkTrack) style;
        initWalkTrack();
    }

    @Override
    public void onStartRequest() {
        if (!getArena().isStarted) {
            getArena().prepare();
        }

        ActorModel arena = getArena();
        SettingEntry gait = new SettingEntry("biped");
        gait.value = "walk/biped";
        gait.style = new ArenaWalkTrack(this);
        arena.setGait(gait);
        getArena().setPose(CatPose.STAND);
        ArenaActor actor = getArena();
        Labeled[] levels = this.animations;
        RandomSource random = RandomHolder.instance;
        // The level is first drawn from the actor's animation levels. When flag 1 is set, it is
        // drawn again from the two road levels, which replaces that first choice.
        actor.setLevelId((Labeled) ArrayUtil.randomElement(levels));

        if (this.hasFlag(1)) {
            getArena().setLevelId((Labeled) ArrayUtil.randomElement(new PlaceType[]{PlaceType.ABOVE_ROAD, PlaceType.BELOW_ROAD}));
        }

        // Remaps the current direction through AngleMath.mapTypeCode, then updates world x to
        // match the new direction.
        getArena().setDirection(AngleMath.mapTypeCode(getArena().getDirection()));
        getArena().updateWorldXForDirection();
        CommandGo command = new CommandGo();
        command.reverse = true;
        this.runChild(command, null);
    }

    @Override
    public final void onFinishQueued() {
        super.onFinishQueued();
        getArena().setGaitName("slow");
    }

    public abstract SpineTrackEntry initWalkTrack();

    static {
        Map sounds = CollectionUtils4.mapOf(new ObjectPair2("drink_long", "village/pig_drink_coffee"), new ObjectPair2("blurp", "village/pig_blurp"), new ObjectPair2("sniff", "village/pig_sniff"));
        pigSounds = sounds;
    }
}
