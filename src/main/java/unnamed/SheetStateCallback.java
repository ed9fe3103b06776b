package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The bottom sheet callback that StationsMapFragment registers on its map container's sheet. It is
 * made without arguments, so it reaches no fragment state: the sheet's state changes and slides
 * need no reaction from the stations map (the sheet itself does the moving).
 */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // Captures nothing; a state change of the sheet needs no reaction here.
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        // Captures nothing; the slide itself is drawn by BottomSheetBehavior.
    }
}
