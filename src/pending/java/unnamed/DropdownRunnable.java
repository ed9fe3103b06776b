package unnamed;

import android.view.View;

/**
 * Kind 0 hides the list selection; any other kind reshows the dropdown.
 */
public final class DropdownRunnable implements Runnable {
    public final vs2 owner;
    public final int kind;

    public DropdownRunnable(vs2 src, int kind) {
        this.kind = kind;
        this.owner = src;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        vs2 owner = this.owner;
        switch (kind) {
            case 0: {
                e61 list = owner.c;
                if (list != null) {
                    list.setListSelectionHidden(true);
                    list.requestLayout();
                }
                break;
            }
            default: {
                View dropDown = owner.c;
                // Reshows only when attached, with more items than children and no more than o
                // children.
                if (dropDown != null && dropDown.isAttachedToWindow() && owner.c.getCount() > owner.c.getChildCount()
                        && owner.c.getChildCount() <= owner.o) {
                    // Input method mode 2 is set before showing the popup.
                    owner.L.setInputMethodMode(2);
                    owner.show();
                }
                break;
            }
        }
    }
}
