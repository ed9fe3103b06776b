/*
 * List row holder for the entry that offers to create a landscape from a photo. The constructor
 * keeps the organizer callbacks, finds the row's text view and sets its label through
 * LocaleManager.translate. bind does nothing, and the row always reports view type 7.
 */
package unnamed;

import yo.app.R;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class CreateLandscapeViewHolder extends ListItemHolder {
    public final OrganizerCallbacks presenter;

    public CreateLandscapeViewHolder(View view, OrganizerCallbacks organizerCallbacks) {
        super(view);
        // These getClass calls only make a null view or null callbacks fail at once with a
        // NullPointerException.
        view.getClass();
        organizerCallbacks.getClass();
        this.presenter = organizerCallbacks;
        new WeakReference(null);
        View findViewById = this.itemView.findViewById(R.id.create_landscape_text);
        findViewById.getClass();
        ((TextView) findViewById).setText(LocaleManager.translate("Create landscape from your photo"));
    }

    /** The "create landscape" row shows no category data; LandscapeCategoryAdapter wires its buttons. */
    @Override
    public final void bind(int childCount, ItemCategory item) {
    }

    @Override // unnamed.ListItemHolder
    public final int getViewType() {
        return 7;
    }
}
