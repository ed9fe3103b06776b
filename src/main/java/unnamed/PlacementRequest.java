package unnamed;

import java.util.ArrayList;

/**
 * The cow placement that SceneStepTask kind 3 carries out: the village the cow is added to, the
 * direction and place it is given, and the cows placed so far (DispatchingLambda kind 6 takes a
 * cow out again when its script ends, and calls done() once the last one is out). Both are dead
 * cases: nothing in the tree constructs a SceneStepTask of kind 3, so nothing builds a placement
 * or a DispatchingLambda of kind 6, and nothing implements this. Only the members those cases call.
 */
public interface PlacementRequest {
    VillageArena getVillage();

    int getDirection();

    PlaceType getPlace();

    ArrayList<CowActor> getCows();

    void done();
}
