/*
 * Bottom-sheet dialog that lists widget previews under a translated "Widgets" title.
 * onCreateDialog opens the sheet fully expanded and, in landscape, caps its height at half the
 * display. onCreateView inflates the container layout. onViewCreated then wires the list with a
 * vertical layout manager and a preview adapter. The presenter reference is dropped in onDestroy.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import yo.app.R;

public final class WidgetPickerDialog extends BottomSheetDialogFragment {
    public ActionContinuation presenter;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog instanceof BottomSheetDialog) {
            if (DeviceQuirks.isLandscape()) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
                // Landscape only: the sheet's maximum height is half the display height, so 1080
                // px gives 540 px.
                int heightPixels = getResources().getDisplayMetrics().heightPixels / 2;
                behavior.setMaxHeight(heightPixels);
            }
            BottomSheetDialog bottomSheetDialog2 = (BottomSheetDialog) dialog;
            // Skipping the collapsed state and requesting state 3, STATE_EXPANDED, opens the sheet
            // fully, and a downward drag hides it rather than collapsing it.
            bottomSheetDialog2.getBehavior().setSkipCollapsed(true);
            bottomSheetDialog2.getBehavior().setState(3);
        }
        dialog.getClass();
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        View inflate = getLayoutInflater().inflate(R.layout.widget_preview_list_container, container, false);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the presenter so the destroyed fragment no longer refers to it.
        this.presenter = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        View viewRequireViewById = requireView().findViewById(R.id.list);
        viewRequireViewById.getClass();
        RecyclerView recyclerView = (RecyclerView) viewRequireViewById;
        requireContext();
        // Orientation 1 is vertical, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        View viewRequireViewById2 = requireView().findViewById(R.id.list);
        viewRequireViewById2.getClass();
        RecyclerView recyclerView2 = (RecyclerView) viewRequireViewById2;
        // Built from the current preview list; holderSource is set before the adapter is attached.
        WidgetPreviewAdapter adapter = new WidgetPreviewAdapter(WidgetPreviews.getWidgetPreviews());
        adapter.holderSource = new MultiActionFunction(this, 18);
        recyclerView2.setAdapter(adapter);
        View viewRequireViewById3 = requireView().findViewById(R.id.title);
        viewRequireViewById3.getClass();
        ((TextView) viewRequireViewById3).setText(LocaleManager.translate("Widgets"));
    }
}
