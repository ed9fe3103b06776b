package unnamed;

import android.content.ClipData;
import android.view.View;

/**
 * The API 24 drag start of a Compose host view (Compose's AndroidComposeViewStartDragAndDropN):
 * hands the clip and the shadow builder to the platform's View.startDragAndDrop, with no local
 * state and no flags.
 */
public final class DragApi24 {
    public static final DragApi24 INSTANCE = new DragApi24();

    public final boolean startDrag(View view, ClipData clipData, View.DragShadowBuilder shadowBuilder) {
        return view.startDragAndDrop(clipData, shadowBuilder, null, 0);
    }
}
