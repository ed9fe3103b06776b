package unnamed;

import java.util.function.Supplier;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * A flying insect of the village arena: a butterfly, a moth or a firefly. All kinds share one
 * skeleton; the scripts that fly it (Butterfly, ButterflyHuntScript, FireflyController) pick the
 * skin by kind: "moth", "firefly", or a butterfly skin (DEFAULT_SKIN).
 */
public class InsectActor extends ArenaActor {
    /**
     * The butterfly skin ("kapustniza", the skin ArenaSpawner gives its butterfly; the
     * skeleton's other butterfly skins are not named in the tree).
     */
    public static final Supplier<String> DEFAULT_SKIN = () -> "kapustniza";

    public final InsectType kind;

    public InsectActor(VillageArena arena, InsectType kind) {
        super(arena);
        this.kind = kind;
        setName("butterfly");
        // Asset names assumed: no other code names the insects' zip, atlas and skeleton.
        this.spineDir = "butterfly";
        this.atlasName = "butterfly";
        this.skeletonFiles = new String[]{"butterfly.skel"};
        this.defaultAnimation = "fly_loop";
        setInteractive(false);
    }

    public final InsectType getKind() {
        return this.kind;
    }

    /** Another name of getKind (ButterflyHuntScript's callers). */
    public final InsectType getCreatureType() {
        return this.kind;
    }
}
