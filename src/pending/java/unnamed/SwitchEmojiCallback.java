package unnamed;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

/**
 * Refreshes the switch text once emoji support finishes loading, whether it succeeded or failed.
 */
public final class SwitchEmojiCallback extends EmojiInitCallback {
    /**
     * A weak reference, so a pending callback does not keep a discarded switch alive.
     */
    public final WeakReference switchRef;

    public SwitchEmojiCallback(SwitchCompat switchView) {
        super();
        this.switchRef = new WeakReference(switchView);
    }

    @Override
    public final void onEmojiLoaded() {
        SwitchCompat switchView = (SwitchCompat)this.switchRef.get();
        if(switchView != null) {
            switchView.onEmojiCompatInitializedForSwitchText();
        }
    }

    @Override
    public final void onEmojiLoadFailed() {
        SwitchCompat switchView = (SwitchCompat)this.switchRef.get();
        if(switchView != null) {
            switchView.onEmojiCompatInitializedForSwitchText();
        }
    }
}
