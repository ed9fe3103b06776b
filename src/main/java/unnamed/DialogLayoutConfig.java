package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The dialog a choice list belongs to and its row layout (AppCompat's AlertController in the
 * copy): the multi-choice row layout is read from the theme's alert dialog style.
 */
public final class DialogLayoutConfig {
    public final AppCompatDialog dialog;
    /** Layout of a multi-choice row; 0 when the theme names none. */
    public final int multiChoiceItemLayout;

    public DialogLayoutConfig(Context context, AppCompatDialog dialog) {
        this.dialog = dialog;
        TypedArray a = context.obtainStyledAttributes(null, androidx.appcompat.R.styleable.AlertDialog,
                androidx.appcompat.R.attr.alertDialogStyle, 0);
        this.multiChoiceItemLayout = a.getResourceId(androidx.appcompat.R.styleable.AlertDialog_multiChoiceItemLayout, 0);
        a.recycle();
    }
}
