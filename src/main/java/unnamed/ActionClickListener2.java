/*
 * Click listener that forwards a tap to the editor preview fragment's onNextClicked, with kind
 * deciding whether a preview view must exist first.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final EditorPreviewFragment target;

    public ActionClickListener2(int action, EditorPreviewFragment target) {
        this.kind = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Kind 1 forwards every time; kind 0 and any other value forward only while
        // target.previewView is non-null, so a tap before the preview exists does nothing.
        switch (this.kind) {
            case 0:
                if (this.target.previewView != null) {
                    this.target.onNextClicked();
                    return;
                }
                return;
            case 1:
                this.target.onNextClicked();
                return;
            default:
                if (this.target.previewView != null) {
                    this.target.onNextClicked();
                    return;
                }
                return;
        }
    }
}
