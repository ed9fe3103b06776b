/*
 * Starts paired arena scene tasks for two actors. With kind 0, built from a DogTailPlayScript and
 * a path, the path gets a cat and a dog tail prefix, and one child task plays it for each actor.
 * With kind 1, built from a BadmintonScene, "badminton/start" plays on both the scene's actor and
 * its map view. Children are added only when onStartRequest runs. onDispose logs only for kind 1.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class TailSequenceTask extends AnimationGroup {
    public final String assetPath;
    /**
     * Fixed by the constructor, 0 or 1; it picks the branch in onStartRequest and onDispose and
     * decides how source is cast.
     */
    public final int kind;
    public final InteractionPartner source;

    public TailSequenceTask(DogTailPlayScript dogTailPlayScript, String assetPath) {
        super();
        this.kind = 0;
        this.source = dogTailPlayScript;
        this.assetPath = assetPath;
    }

    @Override
    public void onDispose() {
        switch (this.kind) {
            case 1:
                MpLoggerKt.p("playTogether.doFinish()");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStartRequest() {
        String path = this.assetPath;
        InteractionPartner source = this.source;
        switch (this.kind) {
            case 0:
                String catPath = CommonHelpers.concat2("cat/tail/", path);
                String dogPath = CommonHelpers.concat2("dog/tail/", path);
                DogTailPlayScript dogTailPlayScript = (DogTailPlayScript) source;
                CatActor dogScenario = dogTailPlayScript.getScriptState2();
                DogPart catPart = (DogPart) dogTailPlayScript.getActor();
                // The cat-prefixed path goes to the script's state object and the dog-prefixed
                // path to its actor.
                addChild(new ArenaSceneTask(dogScenario, catPath));
                addChild(new ArenaSceneTask(catPart, dogPath));
                return;
            default:
                BadmintonScene badmintonScene = (BadmintonScene) source;
                // The scene's actor is cast to Player for the first child, while the map view is
                // passed as a plain ArenaActor.
                ArenaActor actor = (ArenaActor) badmintonScene.getActor();
                addChild(new ArenaSceneTask((Player) actor, path));
                ArenaActor mapView = badmintonScene.getMapView();
                addChild(new ArenaSceneTask(mapView, path));
                return;
        }
    }

    public TailSequenceTask(BadmintonScene badmintonScene) {
        super();
        this.kind = 1;
        this.source = badmintonScene;
        this.assetPath = "badminton/start";
    }
}
