/*
 * Callback run by BadmintonScene. Kind 0 places the actor, the map view and the actor root at the
 * ground plan's first coordinate. Any other kind repositions the actors and queues go-to-target
 * and dog commands on the scene, on its map view's script and, when present, on a
 * BadmintonDogScene. Every call returns UnitValue.INSTANCE.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ScriptSetupAction implements Callback2 {
    public final int kind;
    public final BadmintonScene owner;

    public ScriptSetupAction(BadmintonScene owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        BadmintonScene owner = this.owner;
        Script script = (Script) arg;
        switch (kind) {
            case 0:
                ((Player) (ArenaActor) owner.getActor()).setWorldX(owner.getGroundPlan().coords[0]);
                owner.getMapView().setWorldX(owner.getGroundPlan().coords[0]);
                owner.getActorRoot().setDirection(((Player) (ArenaActor) owner.getActor()).getDirection());
                owner.getActorRoot().setWorldX(owner.getGroundPlan().coords[0]);
                owner.getActorRoot().setWorldZ(((Player) (ArenaActor) owner.getActor()).getWorldZ());
                // The actor root takes the actor's direction and z, then is hidden.
                owner.getActorRoot().setVisible(false);
                return unit;
            default:
                owner.positionActors();
                // Each script receives its own new ScriptedLevel target marked immediate, and
                // runQueue is called after both commands are queued.
                ArenaTarget target = new ScriptedLevel(13, (byte) 0);
                target.immediate = true;
                owner.submitScript(new GoTargetHumanAction(target), null);
                owner.addAction(new DogCommand(), null);
                owner.runQueue();
                Script script1 = owner.getMapView().getScript();
                BadmintonWeatherAction script2 = (BadmintonWeatherAction) script1;
                target = new ScriptedLevel(13, (byte) 0);
                target.immediate = true;
                script2.submitScript(new GoTargetHumanAction(target), null);
                // The map view's script is fetched and cast again before each call. A script that
                // is not a BadmintonWeatherAction fails the cast with ClassCastException.
                script1 = owner.getMapView().getScript();
                script2 = (BadmintonWeatherAction) script1;
                script2.addAction(new DogCommand(), null);
                script1 = owner.getMapView().getScript();
                script2 = (BadmintonWeatherAction) script1;
                script2.runQueue();
                script1 = owner.getArenaView().getScript();
                Object candidate = script1;
                // Any arena-view script that is not a BadmintonDogScene is skipped instead of
                // being cast.
                if (!(script1 instanceof BadmintonDogScene)) {
                    candidate = null;
                }

                BadmintonDogScene dogScene = (BadmintonDogScene) candidate;
                if (dogScene != null) {
                    // The dog first runs a reversed go, then has a GoneState queued after it.
                    CommandGo run = new CommandGo();
                    run.reverse = true;
                    dogScene.runAction(run, null);
                    dogScene.addAction(new GoneState(), null);
                }

                return unit;
        }
    }
}
