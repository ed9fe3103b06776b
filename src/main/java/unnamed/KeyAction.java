package unnamed;

import android.graphics.Rect;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A posted Runnable; kind picks the target and the job: 0 brings the alarm list's newly expanded
 * row into view (AlarmListAdapter), 27 rebuilds the options menu of a toolbar action bar
 * (ToolbarActionBarWrapper).
 */
public final class KeyAction implements Runnable {
    public final Object target;
    public final int kind;

    public KeyAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AlarmListAdapter adapter = (AlarmListAdapter) this.target;
                long id = adapter.lastExpandedId;
                if (id == -1L) {
                    return;
                }
                ListView list = adapter.listView;
                for (int i = 0; i < list.getChildCount(); i++) {
                    View child = list.getChildAt(i);
                    Object tag = child.getTag();
                    if (tag instanceof AlarmViewHolder && ((AlarmViewHolder) tag).editor != null && ((AlarmViewHolder) tag).editor.id == id) {
                        list.requestChildRectangleOnScreen(child, new Rect(0, 0, child.getWidth(), child.getHeight()), false);
                        break;
                    }
                }
                adapter.lastExpandedId = -1L;
                return;
            }
            case 27: {
                ToolbarActionBarWrapper bar = (ToolbarActionBarWrapper) this.target;
                Menu menu = bar.ensureMenu();
                MenuBuilder builder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (builder != null) {
                    builder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // Feature 0 is the options panel.
                    if (!bar.windowCallback.onCreatePanelMenu(0, menu) || !bar.windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (builder != null) {
                        builder.startDispatchingItemsChanged();
                    }
                }
                return;
            }
            case 24: {
                // The leanback search bar's IME "go" action, run 500 ms after the keyboard hides:
                // focus the speech orb so that recognition starts.
                androidx.leanback.widget.SearchBar bar = (androidx.leanback.widget.SearchBar) ((SearchActionListener) this.target).target;
                androidx.leanback.widget.SearchBarEditorAccess.focusSpeechOrb(bar);
                return;
            }
            default:
                throw new IllegalStateException("KeyAction: unknown kind " + this.kind);
        }
    }
}
