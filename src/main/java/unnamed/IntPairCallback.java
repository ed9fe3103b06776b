package unnamed;

/**
 * Callback taking two int values; what the pair means is up to the caller.
 */
public interface IntPairCallback extends com.jaredrummler.android.colorpicker.ColorPickerDialogListener {
    void accept(int param1, int param2);

    /**
     * The served color picker (ColorPickerDialog, which calls back the activity that implements its
     * listener) reports the picked color with the dialog id, the id of the color box it was opened
     * for (ThemeSettingsPanel.showColorPicker): the pair goes to accept.
     */
    @Override
    default void onColorSelected(int dialogId, int color) {
        accept(dialogId, color);
    }

    /** A dismissed picker leaves the color as it was. */
    @Override
    default void onDialogDismissed(int dialogId) {
    }
}
