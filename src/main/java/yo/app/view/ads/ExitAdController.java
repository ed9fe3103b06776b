package yo.app.view.ads;

import yo.activity.MainActivity;

import unnamed.MainFragment;

/**
 * Stand-in for the exit ad of the main window: ads are not part of this build, so there is never
 * an ad to show and Back on the main window exits at once.
 */
public final class ExitAdController {
    public final MainFragment fragment;
    public boolean started;

    public ExitAdController(MainFragment fragment) {
        this.fragment = fragment;
    }

    public final void start() {
        this.started = true;
    }

    /**
     * With no exit ad, the dialog step is skipped and the activity handles the exit.
     */
    public final void openDialog() {
        if (this.fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) this.fragment.requireActivity()).handleExitBack();
        } else {
            this.fragment.requireActivity().finish();
        }
    }

    public final void dispose() {
        this.started = false;
    }
}
