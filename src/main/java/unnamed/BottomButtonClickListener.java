/*
 * A click is dropped while the drawing view's colorKillController is suppressed. Otherwise the
 * subclass's handleButton decides whether to go on. Only when it returns true are all buttons in
 * the bar controller's items list deselected, the list emptied, and the clicked view's id passed
 * to the bar's select.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Common clicks handling for bottom bar buttons.
 */
public abstract class BottomButtonClickListener implements View.OnClickListener {
    public final EditorFragment editor;

    public BottomButtonClickListener(EditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        if (this.editor.drawingView.colorKillController.suppressed) {
            DebugLog.log("EditorFragment", "bottom button click canceled");
            return;
        }
        if (!handleButton(view.getId())) {
            return;
        }

        BottomBarController bottomBarController = this.editor.bottomBarController;

        ArrayList items = bottomBarController.items;
        for (Object btn : items) {
            ((View) btn).setSelected(false);
        }
        items.clear();

        int id = view.getId();
        bottomBarController.select(id);
    }

    /**
     * Handles the button; returns whether the bottom bar selection should be updated.
     */
    public abstract boolean handleButton(int buttonId);
}
