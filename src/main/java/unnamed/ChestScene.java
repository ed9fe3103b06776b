/*
 * Builds one of three animation actions, chosen by the constructor used: a dog chest dig scene, a
 * sleep animation for a grandpa activity, or a winter fishing sleep. The variant and the content
 * object it fills steer start2, describe and onFinishing, so each switch must match the
 * constructor that set them. Content is a map of sound items in variant 0 and an animation name
 * string otherwise.
 */
package unnamed;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ChestScene extends SpineAnimationAction {
    /**
     * 0 for the dog task, 1 for the grandpa activity and 2 for winter fishing; set once by the
     * constructor.
     */
    public final int variant;
    public final ScriptArenaActor host;
    public final Serializable content;

    public ChestScene(DogActionTask task) {
        super("scene/digs/chest");
        this.variant = 0;
        this.host = task;
        int capacity;
        // One entry per dog action, kept in action order by the linked map; the capacity is
        // mapCapacity(5), raised to at least 16.
        LinkedHashMap map = new LinkedHashMap<>((capacity = CollectionUtils4.mapCapacity(5)) < 16 ? 16 : capacity);
        for (int i = 0; i < 5; i++) {
            String action = DogActionTask.DOG_ACTIONS[i];
            // Keys are the five action names; each value is the ticker item for the matching
            // dog_chest path.
            map.put(action, ((ArenaActor) task.getActor()).landscapeHost.getTicker().getOrCreateItem("village/dog_chest_" + action));
        }
        this.content = map;
        this.onStartCallback = new ActionHandler(this, 9);
        DogActionTask dogTask = (DogActionTask) this.host;
        this.onEventCallback = new DispatchingLambda(8, this, dogTask);
    }

    public ChestScene(GrandpaActivity cutScene, String sleepName) {
        super(sleepName);
        this.variant = 1;
        this.host = cutScene;
        this.content = sleepName;
    }

    public ChestScene(GrandpaWinterFishingScene scene) {
        super("fishing/winter/sleep/default");
        this.variant = 2;
        this.host = scene;
        this.content = "fishing/winter/sleep/default";
    }

    @Override
    public void start2() {
        switch (this.variant) {
            case 0:
                super.start2();
                // Variant 0 only: after the base start, every sound item gathered by the
                // constructor is disposed. The cast fails if content is not that map.
                for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.content).entrySet()) {
                    ((SoundStream) entry.getValue()).dispose();
                }
                return;
            default:
                super.start2();
                return;
        }
    }

    @Override
    public String describe() {
        switch (this.variant) {
            case 2:
                return (String) this.content;
            default:
                return super.describe();
        }
    }

    @Override
    public void onFinishing() {
        int i = this.variant;
        ScriptArenaActor self = this.host;
        switch (i) {
            case 1:
                super.onFinishing();
                SpineGaitActor.playAnimationDefault(((GrandpaActivity) self).getSceneState(), (String) this.content, false, 30);
                return;
            case 2:
                // The snore sound is placed before the base finish runs. Variant 1 does the
                // reverse: it finishes first and then replays the sleep animation named by
                // content.
                SpritePlacer.createVillageSprite(((GrandpaWinterFishingScene) self).getLazyHelper(), "snore.ogg", 0.0f, 6);
                super.onFinishing();
                return;
            default:
                super.onFinishing();
                return;
        }
    }
}
