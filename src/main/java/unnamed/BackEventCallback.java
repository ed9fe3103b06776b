/*
 * Adapts the platform's predictive-back callback to four actions fixed at construction and keeps
 * no other state. The start and progress callbacks wrap each platform event before passing it on,
 * while invoke and cancel call their no-argument actions directly.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

/**
 * The platform back callback with progress (androidx.activity's
 * OnBackPressedDispatcher.Api34Impl.createOnBackAnimationCallback): start and progress get the
 * event as a BackEventCompat, invoke and cancel run their actions.
 */
public final class BackEventCallback implements OnBackAnimationCallback {
    /**
     * These two actions receive the wrapped event as their only argument.
     */
    public final ScopeInitializer onBackStarted;
    public final ScopeInitializer onBackProgressed;
    public final NoArgAction onBackInvoked;
    public final NoArgAction onBackCancelled;

    public BackEventCallback(ScopeInitializer onBackStarted, ScopeInitializer onBackProgressed, NoArgAction onBackInvoked, NoArgAction onBackCancelled) {
        this.onBackStarted = onBackStarted;
        this.onBackProgressed = onBackProgressed;
        this.onBackInvoked = onBackInvoked;
        this.onBackCancelled = onBackCancelled;
    }

    @Override
    public void onBackStarted(BackEvent backEvent) {
        // A new BackEventCompat is built for each event, so the actions see the androidx type
        // rather than BackEvent, which exists only on API 34 and up.
        this.onBackStarted.invoke(new BackEventCompat(backEvent));
    }

    @Override
    public void onBackProgressed(BackEvent backEvent) {
        this.onBackProgressed.invoke(new BackEventCompat(backEvent));
    }

    @Override
    public void onBackInvoked() {
        this.onBackInvoked.invoke();
    }

    @Override
    public void onBackCancelled() {
        this.onBackCancelled.invoke();
    }
}
