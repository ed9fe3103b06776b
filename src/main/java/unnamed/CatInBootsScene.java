/*
 * Scene that runs its start action instantly, then its main scene action, adding a numbered step
 * after each, and then requests finish with null. positionsByIndex maps keys 2 and 1 to fixed
 * float values.
 */
package unnamed;

import java.util.Map;

public final class CatInBootsScene extends CatBase {
    public static final Map positionsByIndex = MapFactory.mapOf(new ObjectPair2(2, -670.0F), new ObjectPair2(1, 140.0F));

    @Override
    public final void onStartRequest() {
        ScriptArenaActor.runActionInstant(this, "scene/cat_in_boots/start");
        addStep(new ActorActionSupplier(this, 0));
        ScriptArenaActor.runAction(this, "scene/cat_in_boots/scene");
        addStep(new ActorActionSupplier(this, 1));
        requestFinishWith(null);
    }

    public CatInBootsScene(String name) {
        super(name);
    }
}
