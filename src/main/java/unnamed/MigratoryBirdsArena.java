/*
 * An arena actor that draws a spine-animated flock of migratory birds on a seasonal landscape. The
 * constructor sets the atlas, skeleton file, scale and default "loop" animation. The actor turns
 * visible only once onSpineReady runs. updateDirectionFromSeason chooses a flight direction and
 * random world coordinates.
 */
package unnamed;

public final class MigratoryBirdsArena extends yo.lib.mp.gl.landscape.arena.ArenaActor {
    /**
     * Pairs a weight with a label. Weights fall from 1.0 for "3" to 0.05 for "all", so entries
     * earlier in the list carry larger weights.
     */
    public static final GradientBuilder SPAWN_WEIGHTS = new GradientBuilder(
            new ObjectPair2(Float.valueOf(1.0f), "3"),
            new ObjectPair2(Float.valueOf(0.7f), "5"),
            new ObjectPair2(Float.valueOf(0.5f), "7"),
            new ObjectPair2(Float.valueOf(0.2f), "12"),
            new ObjectPair2(Float.valueOf(0.2f), "15"),
            new ObjectPair2(Float.valueOf(0.1f), "18"),
            new ObjectPair2(Float.valueOf(0.05f), "all")
    );

    public MigratoryBirdsArena(MigratoryBirdsEvent event) {
        // The event's landscape must be a SeasonalLandscapeScreen, or the cast throws
        // ClassCastException.
        super(((SeasonalLandscapeScreen) event.getLandscape()).landscapeModel);
        this.setName("migratory_birds");
        this.setInteractive(false);

        this.atlasName = "migratory_birds";
        this.spineDir = "migratory_birds";
        this.skeletonFiles = new String[] { "migratory_birds.skel" };
        this.setScale(0.4f);

        this.defaultAnimation = "loop";
        this.setScale(0.4f);
    }

    @Override
    public final void onSpineReady() {
        this.setVisible(true);
    }

    // Autumn and "naked" fly in direction 1, spring in direction 2, other seasons pick at random.
    public final void updateDirectionFromSeason() {
        String seasonId = this.getContext().model.day.getSeasonId();
        int dir;

        switch (seasonId) {
            case "autumn":
                dir = 1;
                break;
            case "naked":
                dir = 1;
                break;
            case "spring":
                dir = 2;
                break;
            default:
                dir = RandomGenerator.PROVIDER.nextBoolean2() ? 1 : 2;
                break;
        }

        this.setDirection(dir);
        // Z and Y are drawn from MigratoryBirdsPart ranges, and X from a random value within the
        // range computeScreenBounds returns.
        this.setWorldZ(MigratoryBirdsPart.END_POSITION_RANGE.randomValue());
        this.setWorldX(this.computeScreenBounds(Float.NaN).randomValue());
        this.setWorldY(MigratoryBirdsPart.START_POSITION_RANGE.randomValue());
    }
}
