/*
 * Changes system bar appearance through the decor view's system UI visibility bits and the
 * window's flags. setActive toggles bit 8192 and isActive reads that bit back. onAttached and
 * onDetached walk the powers of two from 1 to 512, acting on the callback's SoftInputHandler
 * target.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class SystemBarsController extends FlowBuilder {
    public final MultiRoleHolder callback;
    public final Window window;

    public SystemBarsController(Window window, MultiRoleHolder callback) {
        this.window = window;
        this.callback = callback;
    }

    @Override // unnamed.FlowBuilder
    public final void onAttached() {
        // i takes the values 1, 2, 4 and so on up to 512; with the mask 8, only i = 8 passes the
        // test, so this shows the keyboard.
        for (int i = 1; i <= 512; i <<= 1) {
            if ((8 & i) != 0) {
                if (i != 1) {
                    if (i == 2) {
                        removeSystemUiFlags(2);
                    } else if (i == 8) {
                        ((SoftInputHandler) this.callback.getTarget()).showKeyboard();
                    }
                } else {
                    removeSystemUiFlags(4);
                    this.window.clearFlags(1024);
                }
            }
        }
    }

    @Override // unnamed.FlowBuilder
    public final void onDetached() {
        // Same walk as onAttached: only i = 8 passes, so this hides the keyboard.
        for (int i = 1; i <= 512; i <<= 1) {
            if ((8 & i) != 0) {
                if (i != 1) {
                    if (i == 2) {
                        addSystemUiFlags(2);
                    } else if (i == 8) {
                        ((SoftInputHandler) this.callback.getTarget()).hideKeyboard();
                    }
                } else {
                    addSystemUiFlags(4);
                }
            }
        }
    }

    @Override // unnamed.FlowBuilder
    public final boolean isActive() {
        // Active means bit 8192 is set; a visibility of 8196 counts as active and 4 does not.
        return (this.window.getDecorView().getSystemUiVisibility() & 8192) != 0;
    }

    public final void addSystemUiFlags(int flags) {
        View decorView = this.window.getDecorView();
        // ORing keeps every bit already set, so only the given flags are added.
        decorView.setSystemUiVisibility(flags | decorView.getSystemUiVisibility());
    }

    public final void removeSystemUiFlags(int flags) {
        View decorView = this.window.getDecorView();
        // ANDing with the complement clears only the given bits; removing 4 from 8196 leaves 8192.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~flags));
    }

    @Override // unnamed.FlowBuilder
    public final void setActive(boolean active) {
        if (active) {
            // Activating clears one window flag and adds another before setting bit 8192.
            // Deactivating only clears bit 8192 and leaves the window flags as they are.
            this.window.clearFlags(67108864);
            this.window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlags(8192);
            return;
        }
        removeSystemUiFlags(8192);
    }
}
