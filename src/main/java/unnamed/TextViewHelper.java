package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

/**
 * The emoji helper a TextView gets when EmojiCompat may not be set up yet (emoji2
 * EmojiTextViewHelper.SkippingHelper19, what appcompat's emoji text helper uses): every call goes
 * to the TextView's EmojiEnabledTextHelper (HelperInternal19), but is skipped while EmojiCompat is
 * not configured; then setEnabled only records the flag.
 */
public final class TextViewHelper extends ViewBridge {
    public final EmojiEnabledTextHelper delegate;

    public TextViewHelper(TextView textView) {
        this.delegate = new EmojiEnabledTextHelper(textView);
    }

    public static boolean skipBecauseEmojiCompatNotInitialized() {
        return !androidx.emoji2.text.EmojiCompat.isConfigured();
    }

    @Override
    public final InputFilter[] applyInputFilters(InputFilter[] filters) {
        if (skipBecauseEmojiCompatNotInitialized()) {
            return filters;
        }
        return this.delegate.applyInputFilters(filters);
    }

    @Override
    public final TransformationMethod applyTransformation(TransformationMethod method) {
        if (skipBecauseEmojiCompatNotInitialized()) {
            return method;
        }
        return this.delegate.applyTransformation(method);
    }

    /** setAllCaps. */
    @Override
    public final void setExpanded(boolean expanded) {
        if (skipBecauseEmojiCompatNotInitialized()) {
            return;
        }
        this.delegate.setExpanded(expanded);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (skipBecauseEmojiCompatNotInitialized()) {
            // Only the flag is kept (HelperInternal19.setEnabledUnsafe), so it applies once
            // EmojiCompat is ready.
            this.delegate.enabled = enabled;
        } else {
            this.delegate.setEnabled(enabled);
        }
    }

    @Override
    public final boolean isSupported() {
        return this.delegate.isSupported();
    }
}
