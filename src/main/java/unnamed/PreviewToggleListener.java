/*
 * Handles a preview checkbox on the widget config screen. actionType picks which setting the
 * checked state writes to and which refreshes follow.
 */
package unnamed;

import android.widget.CompoundButton;

public final class PreviewToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int actionType;
    public final WidgetConfigActivity host;

    public PreviewToggleListener(WidgetConfigActivity host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Case 0 writes the shared showControls flag. Case 1 writes the flag of the entry for the
        // current widgetId. Any other value writes roundedCorners.
        switch (actionType) {
            case 0:
                host.previewWidgetInfos.showControls = isChecked;
                host.updatePreviewLayout();
                return;
            case 1:
                // If no entry matches host.widgetId, this throws IllegalStateException and the
                // layout is not updated.
                WidgetLocation item = host.previewWidgetInfos.findById(host.widgetId);
                if (item != null) {
                    item.showControls = isChecked;
                    host.updatePreviewLayout();
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                return;
            default:
                // Rounded corners change the widget preview itself, so it is refreshed before the
                // layout update. The other cases only update the layout.
                host.previewWidgetInfos.roundedCorners = isChecked;
                host.refreshWidgetPreview();
                host.updatePreviewLayout();
                return;
        }
    }
}
