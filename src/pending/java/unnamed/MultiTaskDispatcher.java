package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * One callback object whose action is chosen by kind: 3 creates a BaseYoActivity's content once
 * its platform is ready, 4 is TvRootFragmentLayout's focus-search listener (the layout reads the
 * payload), 20 is WeatherDownloadWorker's host-ready step, 24 BaseActivity's task-ready step.
 */
public final class MultiTaskDispatcher implements Task2, OnFocusSearchListener {
    public final int kind;
    public final Object payload;

    public MultiTaskDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                BaseYoActivity activity = (BaseYoActivity) this.payload;
                if (activity.destroyed) {
                    return;
                }
                activity.onCreateContent(activity.savedInstanceState);
                int containerId = activity.fragmentContainerId;
                if (containerId == -1 || activity.isFinishing()) {
                    return;
                }
                FragmentManager manager = activity.getSupportFragmentManager();
                // A fragment kept in the container is reused; only an empty one gets a new one.
                if (manager.findFragmentById(containerId) == null) {
                    Fragment fragment = activity.createFragment();
                    if (fragment != null) {
                        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
                    }
                }
                return;
            }
            case 20:
                new SceneHolder(this.payload, 20).run();
                return;
            case 24:
                ((BaseActivity) this.payload).onTaskReady();
                return;
            default:
                return;
        }
    }
    /**
     * Hands a horse source that finished loading (or null) to the walking horses part this
     * dispatcher carries; the part keeps it for the side it is preloading.
     */
    public void onMovieClipReady(HorseSource source) {
        new SceneHolder(this.payload, this.kind).onMovieClipReady(source);
    }
}
