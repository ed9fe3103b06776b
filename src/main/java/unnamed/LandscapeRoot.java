package unnamed;

/**
 * The root part of a landscape's scenery: a part with no clip of its own that holds the ground,
 * trees, houses, birds and other parts of a native landscape. The landscape adds it to its view's
 * land part ("land") and gives it the landscape at once, so that it and the parts added to it
 * know their landscape before init (init otherwise takes the parent's).
 * Written from its users: SkyScene, BridgeLandscape, HorseMeadowScene, ValleyLandscape,
 * VillageScene (where it stood under the names LandActorLayer, LandscapeLayer, LandContainer and
 * LandscapeRoot).
 */
public final class LandscapeRoot extends LandscapePart {

    public LandscapeRoot() {
        super(null, null, null);
    }

    public final void setLandscape(ActionCategories landscape) {
        this.landscape = landscape;
    }
}
