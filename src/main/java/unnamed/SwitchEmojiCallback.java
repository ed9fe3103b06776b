/*
 * EmojiCompat init callback that makes a SwitchCompat refresh its on and off text once emoji setup
 * finishes, whether it succeeds or fails.
 */
package unnamed;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class SwitchEmojiCallback extends androidx.emoji2.text.EmojiCompat.InitCallback {
    /**
     * Weak, so the switch can be collected before the callback fires; in that case both callbacks
     * do nothing.
     */
    public final WeakReference switchRef;

    public SwitchEmojiCallback(SwitchCompat switchView) {
        super();
        this.switchRef = new WeakReference(switchView);
    }

    @Override
    public final void onInitialized() {
        SwitchCompat switchView = (SwitchCompat)this.switchRef.get();
        if(switchView != null) {
            switchView.setTextOn(switchView.getTextOn()); switchView.setTextOff(switchView.getTextOff()); // the public route to SwitchCompat's package-private text refresh
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        // Failure triggers the same refresh, so the switch text is still set when emoji setup does
        // not succeed.
        SwitchCompat switchView = (SwitchCompat)this.switchRef.get();
        if(switchView != null) {
            switchView.setTextOn(switchView.getTextOn()); switchView.setTextOff(switchView.getTextOff()); // the public route to SwitchCompat's package-private text refresh
        }
    }
}
