package unnamed;

import java.util.ArrayList;

/**
 * The cow placement that SceneStepTask kind 3 carries out: the village the cow is added to, the
 * direction and place it is given, and the cows placed so far (DispatchingLambda kind 6 takes a
 * cow out again when its script ends). Plain fields: nothing in the tree builds or fills one yet.
 */
public final class PlacementRequest {
    public VillageArena village;
    public int direction;
    public PlaceType place;
    public final ArrayList<CowActor> cows = new ArrayList<>();
}
