package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One action row of a TV guided step: its id, title and description (each with the text shown
 * while editing), icon, input types, flags and check set. The flags hold the checked, enabled
 * (0x10), focusable (0x20) and auto-restore (0x40) bits; 112 is a plain enabled row.
 */
public final class ItemState {
    public static final int FLAG_CHECKED = 0x1;

    public long id = -1L;
    public CharSequence title;
    public CharSequence description;
    public CharSequence editTitle;
    public CharSequence editDescription;
    public Drawable icon;
    public int inputType;
    public int descriptionInputType;
    public int editInputType;
    public int descriptionEditInputType;
    public int actionFlags;
    /** Rows with the same check set id are radio choices; 0 means no check mark. */
    public int checkSetId;

    /** GuidedAction.isEnabled: the enabled flag (16) of actionFlags. */
    public final boolean isEnabled() {
        return (this.actionFlags & 16) == 16;
    }

    public final boolean isChecked() {
        return (this.actionFlags & FLAG_CHECKED) == FLAG_CHECKED;
    }

    public final void setChecked(boolean checked) {
        this.actionFlags = checked ? this.actionFlags | FLAG_CHECKED : this.actionFlags & ~FLAG_CHECKED;
    }
}
