package unnamed;

import yo.lib.mp.model.landscape.LandscapeTransform;

/**
 * Scene steps handed on as actions; kind picks the step:
 * 18, a frame of a landscape view's transform animation;
 * 22, the end of an alien visit, when the visitor is gone;
 * 0, the end of the cat's climb into the tree, when it settles there.
 */
public final class SceneAction implements NoArgAction {
    public final Object owner;
    public final int kind;

    public SceneAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 18:
                stepViewAnimation((LandscapeView2) this.owner);
                break;
            case 22:
                ((AlienVisitScene) this.owner).getActor().setVisible(false);
                break;
            default:
                ((VillageArena) this.owner).cat.setLevelId(PlaceType.TREE);
                break;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Moves the view's transform from the saved one toward the target (the default when the
     * target is null) by the frame time times the speed; at the end the animation stops and its
     * callback runs.
     */
    public static void stepViewAnimation(LandscapeView2 view) {
        if (!view.animating) {
            return;
        }
        long frameMs = view.getContext2().host.frameDeltaMs;
        view.animationTime = Math.min(1.0f, view.animationTime + view.animationDuration * frameMs);
        float t = view.edgeSampler.interpolate(view.animationTime);
        LandscapeTransform from = view.savedTransform;
        LandscapeTransform to = view.targetTransform != null ? view.targetTransform : view.computeDefaultTransform();
        LandscapeTransform current = new LandscapeTransform();
        float[] fromPan = from.getPan().components;
        float[] toPan = to.getPan().components;
        current.getPan().set(new Vector2(fromPan[0] + (toPan[0] - fromPan[0]) * t, fromPan[1] + (toPan[1] - fromPan[1]) * t));
        current.scale = from.scale + (to.scale - from.scale) * t;
        view.getLandscape().userTransform = current;
        view.applyLayoutTransform();
        view.needsRedraw.fireEmpty();
        if (view.animationTime >= 1.0f) {
            NoArgAction callback = view.animationCallback;
            view.stopAnimation();
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
