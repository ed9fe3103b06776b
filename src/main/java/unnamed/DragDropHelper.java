package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragDropHelper {

    /**
     *
     * @param dragEvent The drop event.
     * @param dragView  The text view receiving the drop.
     * @param dragActivity The activity which contains the view.
     * @return Always true.
     */
    public static boolean dropIntoTextView(DragEvent dragEvent, TextView dragView, Activity dragActivity) {
        ClipData clip1;
        ContentBuilder ret;
        int index;
        // Must run before the clip is read so the receiving app can open content URIs that the
        // dragging app granted.
        dragActivity.requestDragAndDropPermissions(dragEvent);
        index = dragView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        // Batch edit groups the caret move and the insertion into one edit; finally always closes
        // it, even if receiving content throws.
        dragView.beginBatchEdit();
        try {
            // The caret is moved to the drop point so content lands there. The cast requires the
            // view's text to be Spannable.
            Selection.setSelection((Spannable) dragView.getText(), index);
            clip1 = dragEvent.getClipData();
            // source 3: drag and drop
            if(Build.VERSION.SDK_INT >= 0x1F) {
                ret = new PlatformContentBuilder(clip1, 3);
            } else {
                LegacyContentInfoBuilder compat = new LegacyContentInfoBuilder();
                ret = compat;
                compat.clip = clip1;
                compat.source = 3;
            }
            androidx.core.view.ViewCompat.performReceiveContent(dragView, ret.build());
        } finally {
            dragView.endBatchEdit();
        }
        return true;
    }

    /**
     *
     * @param dragEvent The drop event.
     * @param dragView  The view receiving the drop.
     * @param dragActivity The activity which contains the view.
     * @return Always true.
     */
    public static boolean dropIntoView(DragEvent dragEvent, View dragView, Activity dragActivity) {
        ClipData clip1;
        ContentBuilder ret;
        dragActivity.requestDragAndDropPermissions(dragEvent);
        clip1 = dragEvent.getClipData();
        // source 3: drag and drop
        if(Build.VERSION.SDK_INT >= 0x1F) {
            ret = new PlatformContentBuilder(clip1, 3);
        } else {
            LegacyContentInfoBuilder compat = new LegacyContentInfoBuilder();
            ret = compat;
            compat.clip = clip1;
            compat.source = 3;
        }
        androidx.core.view.ViewCompat.performReceiveContent(dragView, ret.build());
        return true;
    }


}
