/*
 * Runs one step of a bench scene for a GrandpaBenchScenario actor, chosen by id. An id of 1 is
 * named "getup" and plays the bench sit animation when finishing. An id of 0 is named
 * "bookLeafThrough" and plays the reading page-turn with a delayed sound. Each update advances the
 * scene through animateAndThen, and the getup step also updates the actor's pose afterwards.
 */
package unnamed;

import java.util.Arrays;

public final class GetUpOrBookAction extends ScopedSceneTask {
    public final int kind;
    public final GrandpaBenchScenario hostActor;
    public final String name;

    public GetUpOrBookAction(final GrandpaBenchScenario actor, final int id) {
        super();
        kind = id;
        switch (id) {
            case 1:
                hostActor = actor;
                name = "getup";
                break;
            default:
                hostActor = actor;
                name = "bookLeafThrough";
                break;
        }
    }

    @Override
    public final String describe() {
        switch (kind) {
            case 0:
                return name;
            default:
                return name;
        }
    }

    @Override
    public final void onFinishing() {
        switch (kind) {
            case 0: {
                // The candidate array holds a single sound name. A null pick ends in
                // throwIllegalState; otherwise the name gets ".ogg" appended and is scheduled on
                // the actor's sound context with a delay of 1200, while the leaf-through animation
                // starts on track 0.
                Object picked = ListUtils.pickRandom(Arrays.copyOf(new String[]{"leaf_through1"}, 1));
                if (picked != null) {
                    String sound = (String) picked;
                    SpritePlacer.runDelayed(hostActor.getSoundContext(), 1200L, sound.concat(".ogg"));
                    hostActor.getLazySpineController().play(0, "reading/leaf_through", false, false);
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                return;
            }
            default:
                hostActor.getLazySpineController().playAnimation(0,
                        new AnimationRequest("bench/bench_sit", false, false, true, 0.0F, 0.0F, 0.0F, false, 240));
                return;
        }
    }

    @Override
    public final void update2(final float dt) {
        switch (kind) {
            case 0:
                animateAndThen(dt, new DefaultProviderFactory(9));
                return;
            default:
                animateAndThen(dt, new DefaultProviderFactory(9));
                // The pose is updated after animateAndThen, so it reflects this frame's animation
                // step.
                hostActor.updatePose(dt);
                return;
        }
    }
}
