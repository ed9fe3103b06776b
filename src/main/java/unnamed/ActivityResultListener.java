/*
 * Relays a pending response by launching the Intent that a load task produced, so the fragment
 * receives its activity result.
 */
package unnamed;

import android.content.Intent;

import yo.host.ui.landscape.LandscapeOrganizerFragment;

public final class ActivityResultListener implements EventListener2 {

    public final LandscapeOrganizerFragment organizer;

    public final LoadTask2 result;

    public final TypeDescriptor2 request;

    public ActivityResultListener(
            LandscapeOrganizerFragment organizer, LoadTask2 result, TypeDescriptor2 request) {
        this.organizer = organizer;
        this.result = result;
        this.request = request;
    }

    @Override
    public void onEvent(Object event) {

        PendingResponse event2 = (PendingResponse) event;
        int n = LandscapeOrganizerFragment.startCategory;
        // The event itself is only cast. The Intent comes from the load task's value, and nothing
        // starts while that value is null.
        Intent intent = (Intent) this.result.value;
        if (intent != null) {
            // The request's flags double as the request code that onActivityResult later reports
            // back.
            int catId = this.request.flags;
            this.organizer.startActivityForResult(intent, catId);
        }
    }
}
