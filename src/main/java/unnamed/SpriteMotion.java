package unnamed;

/**
 * A gait (SettingEntry) of one actor played from named clips: the clip (animationName) with its
 * loop (loopName), the walk speed, and the track, skin and time scale it plays with. Per-angle
 * clip names come from nameForIndex, which subclasses such as ArtistWalkAnimation override.
 */
public class SpriteMotion extends NamedIndexSet {
    /** The actor the gait belongs to (null for a gait made by name only). */
    public final Object actor;
    public String animationName;
    public String loopName;
    /** Walk speed; NaN = the actor's own. */
    public float speed = Float.NaN;
    public String trackName;
    public String skinName;
    public float timeScale = 1.0f;
    public int kind;
    /** Relative weight when a gait is picked at random among the actor's gaits (VillageArena). */
    public float weight = 1.0f;
    /** Chance of the gait being taken, in percent (VillageArena's pig "fun" gait: 100). */
    public float chance = Float.NaN;
    /** The pose the gait walks in (the pig's "biped" gait walks upright). */
    public CatPose orientation;
    /** The clip played while standing in this gait (the moroz gait loops "loop"). */
    public String idleAnimation;

    public SpriteMotion(Object actor, String name) {
        super(name);
        this.actor = actor;
        this.animationName = name;
    }

    public SpriteMotion(String name, int kind) {
        this(null, name);
        this.kind = kind;
    }
}
