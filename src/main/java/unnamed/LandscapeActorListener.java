/*
 * Listener for AirplaneSpawnerScript with two roles set by kind. Kind 0 handles the end of the
 * delay script: unless that script was cancelled, it spawns an airplane and rolls a new delay, so
 * spawning repeats. Any other kind handles an airplane's disposal: it unsubscribes from that actor
 * and removes it from the spawner's airplanes list.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

public final class LandscapeActorListener implements EventHandler5 {
    public final int kind;
    public final AirplaneSpawnerScript owner;

    public LandscapeActorListener(AirplaneSpawnerScript airplaneSpawnerScript, int i) {
        this.kind = i;
        this.owner = airplaneSpawnerScript;
    }

    @Override
    public final void onEvent(Object obj) {
        int i = this.kind;
        AirplaneSpawnerScript airplaneSpawnerScript = this.owner;
        switch (i) {
            case 0:
                ((Script) obj).getClass();
                Script script = airplaneSpawnerScript.delayScript;
                if (script != null) {
                    // A cancelled delay ends the cycle, with no spawn and no new delay.
                    if (script.cancelled) {
                        return;
                    }
                    airplaneSpawnerScript.spawnAirplane();
                    airplaneSpawnerScript.rollDelay();
                    return;
                }
                // delayScript must be set before this fires; throwUninitialized throws, so the
                // throw null after it is never reached.
                AppUtilsKt.throwUninitialized("delayScript");
                throw null;
            default:
                DisplayEvent displayEvent = (DisplayEvent) obj;
                displayEvent.getClass();
                PhysicsBodyActor physicsBodyActor = displayEvent.actor;
                physicsBodyActor.getClass();
                PhysicsBodyActor landscapeActor = (LandscapeActor) physicsBodyActor;
                // The listener detaches from the disposed actor before the list is updated.
                landscapeActor.onDisposed.removeListener(this);
                ArrayList arrayList = airplaneSpawnerScript.airplanes;
                int indexOf = CollectionUtils.indexOf(arrayList, landscapeActor);
                // A plane that is not in the list is logged as severe and left alone instead of
                // throwing.
                if (indexOf == -1) {
                    MpLoggerKt.severe("plane not found");
                    return;
                } else {
                    arrayList.remove(indexOf);
                    return;
                }
        }
    }
}
