package unnamed;

/** The window asks its host to open the photo picker. */
public final class PhotoPickerOption extends WindowOptions {
    public static final PhotoPickerOption INSTANCE = new PhotoPickerOption();

    private PhotoPickerOption() {
    }
}
