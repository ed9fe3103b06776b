package unnamed;

import yo.tv.TvFragment;

/**
 * One callback type for scene and TV fragment events; kind picks the branch and the target's type.
 * Kind 2: a road walker's walk finished (RoadWalkerScene.spawnWalker listens on the walk's
 * onFinished); the scene forgets it, as it does when it cancels the walk itself.
 * Kind 15: the answer of the window's back check on TV (TvFragment.goLiveIfNeeded, through
 * TvFragmentAction 3), as MainFragmentCallback kind 0 is on the phone: a consumed back does
 * nothing, then the back stack gets its chance, and otherwise the activity's own back runs (the
 * TV key listener consumed the BACK key, so the activity has not seen it).
 */
public final class SceneCallback implements ScopeInitializer {
    public final Object target;
    public final int kind;

    public SceneCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 2: {
                RoadWalkerScene scene = (RoadWalkerScene) this.target;
                scene.currentWalk = null;
                return unit;
            }
            default: {
                // Kind 15.
                if (((Boolean) value).booleanValue()) {
                    return unit;
                }
                TvFragment fragment = (TvFragment) this.target;
                WeatherPrecipitationController backStackController = fragment.backStackController;
                if (backStackController == null) {
                    Checks.throwUninitialized("backStackController");
                    throw null;
                }
                if (backStackController.popItem()) {
                    return unit;
                }
                fragment.requireActivity().onBackPressed();
                return unit;
            }
        }
    }
}
