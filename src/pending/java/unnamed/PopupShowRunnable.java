/*
 * Runnable whose kind selects one of two actions on its popup. A nonzero kind shows the popup and,
 * when L is set and the view in M is laid out, fades H in from transparent, keeping the new
 * animator in K. Otherwise H is made fully opaque and visible at once. Kind 0 calls u for each set
 * flag in l0, then clears l0 and k0.
 */
package unnamed;

import android.view.View;

public final class PopupShowRunnable implements Runnable {
    public final int kind;
    public final in popup;

    public final void run() {
        final int mode;
        mode = kind;
        if (mode != 0) {
            final in popup;
            popup = this.popup;
            popup.I.showAtLocation(popup.H, 55, 0, 0);
            final ax5 animator;
            animator = popup.K;
            // A previous animator, if one is held, gets its b() call before anything new starts.
            if (animator != null) {
                animator.b();
            }

            if (popup.L) {
                final View anchor;
                anchor = popup.M;
                if (anchor != null && anchor.isLaidOut()) {
                    // H starts fully transparent; the early return keeps the immediate alpha-1
                    // path below from overriding the fade.
                    popup.H.setAlpha(0.0f);
                    final ax5 fadeIn;
                    fadeIn = zv5.b(popup.H);
                    fadeIn.a(1.0f);
                    popup.K = fadeIn;
                    fadeIn.d(new ym(this, 0));
                    return;
                }
            }

            popup.H.setAlpha(1.0f);
            popup.H.setVisibility(0);
            return;
        }

        // Flags are checked in order: bit 0x1 calls u(0) and bit 0x1000 calls u(108), so l0 =
        // 0x1001 makes both calls in that order.
        if ((this.popup.l0 & 0x1) != 0x0) {
            this.popup.u(0);
        }

        if ((this.popup.l0 & 0x1000) != 0x0) {
            this.popup.u(108);
        }

        this.popup.k0 = false;
        this.popup.l0 = 0;
    }

    public PopupShowRunnable(final in popup, final int kind) {
        this.kind = kind;
        this.popup = popup;
    }
}
