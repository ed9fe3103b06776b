package unnamed;

/**
 * The cow's road abduction (CowWanderBehavior.runRoadAbduction): the caller puts the cow on the
 * road level and stops it where the UFO leaves it; the cow shows there and walks off the road, as
 * the dog's abduction ends on the road with a go command out (ActionLambda2 kind 12).
 */
public final class RoadAbductionScript extends ScriptArenaActor {
    public RoadAbductionScript() {
        super("road_abduction");
    }

    @Override
    public void onStartRequest() {
        getActor().setVisible(true);
        CommandGo command = new CommandGo();
        command.reverse = true;
        submit(command, null);
    }
}
