package unnamed;

/**
 * The dog's side of the badminton scene (BadmintonScene, "Badminton.Pa", and
 * BadmintonWeatherAction, "Badminton.Ma", are the other two partners): the script that
 * BadmintonAnimationController, ScriptSetupAction and ActionHandler kind 20 look for on the
 * scene's helper. Its own file is not in the tree and nothing constructs one, so those tests
 * never hold, and DispatchingLambda kind 13 (which sets its partner state) is built nowhere. A
 * type only.
 */
public abstract class BadmintonDogScene extends InteractionPartner {

    public BadmintonDogScene(String activityName, EditorSession partnerState) {
        super(activityName, partnerState);
    }
}
