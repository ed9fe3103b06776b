/*
 * Builds a non-interactive flying bird actor for a landscape arena from a species name. The
 * constructor picks a size range from the species, then looks the species up in the static
 * birdPairs table to get a skeleton and skin; the skeleton name selects the spine directory,
 * atlas, .skel file and flap level, while the skin picks the species' look. The actor stays hidden
 * until its spine data is ready. randomizePlacement can then give it a random direction and a
 * random position.
 */
package unnamed;

import java.util.Map;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class BirdActor extends ArenaActor {
    public static final Map birdPairs;
    public static final String[] perchingBirds;
    public static final FloatRange smallScale;
    public static final FloatRange mediumScale;
    public static final FloatRange largeScale;
    public static final String[] trackNames2;
    public final String speciesName;
    public final FloatRange scale;
    public final int flapLevel;

    public BirdActor(BirdSpawner pair, String species) {
        super(((SeasonalLandscapeScreen) pair.getLandscape()).landscapeModel);
        // Fails right away with a NullPointerException when species is null.
        species.getClass();
        speciesName = species;

        FloatRange size;
        // The four perching species get the small range and pigeon gets the large one; any other
        // name, such as crow or magpie, gets the medium one.
        if (ArrayUtils.contains(perchingBirds, species)) {
            size = smallScale;
        } else if (species.equals("pigeon")) {
            size = largeScale;
        } else {
            size = mediumScale;
        }
        scale = size;

        // first is the skeleton name, second the skin of the species
        ObjectPair2 pair1 = (ObjectPair2) MapFactory.getValue(species, birdPairs);
        String first = (String) pair1.first;
        String second = (String) pair1.second;
        // The flap level follows the skeleton, not the species, so a magpie, which shares the crow
        // skeleton, gets 5; sparrow-skeleton birds get 2.
        flapLevel = AppUtilsKt.areEqual(first, "crow") ? 5 : (AppUtilsKt.areEqual(first, "pigeon") ? 3 : 2);
        setSkin(second);
        setName(species);
        setInteractive(false);
        spineDir = first;
        defaultAnimation = "fly/fly_1";
        atlasName = first;
        skeletonFiles = new String[]{(first + ".skel")};
        // This sets the actor's own scale; the FloatRange chosen above is only kept in the scale
        // field.
        setScale(0.1F);
        setTimeScale(1.0F);
    }

    @Override
    public final void onSpineReady() { setVisible(true); }

    public final void randomizePlacement() {
        // Picks direction 1 or 2 with equal odds.
        setDirection((RandomGenerator.PROVIDER.nextBoolean2()) ? 1 : 2);
        setWorldY(FlyThroughScene.LEFT_SPAWN_RANGE.random());
        setWorldZ(FlyThroughScene.RIGHT_SPAWN_RANGE.random());
        // NaN is passed to computeScreenBounds, and X is drawn at random from the range it
        // returns.
        setWorldX(computeScreenBounds(Float.NaN).random());
    }

    static {
        // Each pair is (skeleton, skin): crow, magpie and pigeon use two skeletons, and the four
        // small birds all share the sparrow skeleton.
        ObjectPair2 crowPair = new ObjectPair2("crow", "crow");
        ObjectPair2 magpiePair = new ObjectPair2("crow", "magpie");
        ObjectPair2 pigeonPair = new ObjectPair2("pigeon", "pigeon");
        ObjectPair2 sparrowPair = new ObjectPair2("sparrow", "sparrow");
        ObjectPair2 bullfinchPair = new ObjectPair2("sparrow", "bullfinch");
        ObjectPair2 nuthatchPair = new ObjectPair2("sparrow", "nuthatch");
        ObjectPair2 titPair = new ObjectPair2("sparrow", "tit");
        birdPairs = MapFactory.mapOf(new ObjectPair2[]{new ObjectPair2("crow", crowPair), new ObjectPair2("magpie", magpiePair),
                new ObjectPair2("pigeon", pigeonPair), new ObjectPair2("sparrow", sparrowPair),
                new ObjectPair2("bullfinch", bullfinchPair), new ObjectPair2("nuthatch", nuthatchPair),
                new ObjectPair2("tit", titPair)});
        perchingBirds = new String[]{"sparrow", "bullfinch", "nuthatch", "tit"};
        smallScale = new FloatRange(0.3F, 0.35F);
        mediumScale = new FloatRange(0.6F, 0.675F);
        largeScale = new FloatRange(0.6F, 0.675F);
        // Builds five track names, each from the "fly/track_y_" prefix and a number from 1 to 5.
        String[] trackNames = new String[5];

        for (int index = 0; index < 5; index++) {
            trackNames[index] = StringConcat.appendInt(index + 1, "fly/track_y_");
        }

        trackNames2 = trackNames;
    }
}
