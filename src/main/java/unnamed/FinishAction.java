package unnamed;

import android.content.Intent;

import yo.host.ui.landscape.LandscapeOrganizerFragment;

/**
 * A task's finish listener whose work is picked by kind. Kind 1 (LandscapeMenuClickListener's
 * share of a local landscape): the load task has packed the landscape into a file and holds the
 * share intent as its value; the organizer fragment starts it, as the landscape card does for its
 * own share. A task that made no intent leaves nothing to share.
 */
public final class FinishAction implements EventHandler5 {
    public final int kind;
    public final Object owner;
    public final Object task;

    public FinishAction(int kind, Object owner, Object task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void onEvent(Object event) {
        if (this.kind == 1) {
            LandscapeOrganizerFragment fragment = (LandscapeOrganizerFragment) this.owner;
            Intent intent = (Intent) ((LoadTask2) this.task).value;
            if (intent != null) {
                fragment.startActivity(intent);
            }
        }
    }
}
