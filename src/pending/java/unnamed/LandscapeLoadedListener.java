package unnamed;

import android.content.Intent;

import rs.core.MpLoggerKt;

import yo.host.ui.landscape.LandscapeOrganizerFragment;

/**
 * Hears the finish of the task that prepares a landscape for sharing (LandscapeOrganizerHandler's
 * request 6). The task's value is the share intent; it is launched with the request's flags as the
 * request code, so its result comes back to the organizer tagged the same way (request code 6 ends
 * the gallery action mode).
 */
public final class LandscapeLoadedListener implements EventHandler5 {
    public final LandscapeOrganizerFragment fragment;
    public final LoadTask2 task;
    public final TypeDescriptor2 request;

    public LandscapeLoadedListener(LandscapeOrganizerFragment fragment, LoadTask2 task, TypeDescriptor2 request) {
        this.fragment = fragment;
        this.task = task;
        this.request = request;
    }

    @Override
    public final void onEvent(Object event) {
        LoadTask2 task = this.task;
        if (!task.isSuccess() || !(task.value instanceof Intent)) {
            MpLoggerKt.p("LandscapeOrganizer", "share task finished without an intent, error=" + task.getError());
            return;
        }
        this.fragment.startActivityForResult((Intent) task.value, this.request.flags);
    }
}
