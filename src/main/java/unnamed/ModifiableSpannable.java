package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * The text the emoji processor adds its spans to (emoji2 UnprecomputeTextOnModificationSpannable):
 * a Spannable that passes everything to the wrapped text, except that before the first change
 * (setSpan/removeSpan) a PrecomputedText, which may not be changed, is copied into a
 * SpannableString. HomeProviders' span-adding callback wraps its input in one.
 */
public final class ModifiableSpannable implements Spannable {
    public boolean safeToWrite;
    public Spannable delegate;

    public ModifiableSpannable(Spannable delegate) {
        this.safeToWrite = false;
        this.delegate = delegate;
    }

    /**
     * Copies a precomputed text once, before it is first written to.
     */
    public final void ensureSafeWrites() {
        Spannable text = this.delegate;
        if (!this.safeToWrite && isPrecomputedText(text)) {
            this.delegate = new SpannableString(text);
        }
        this.safeToWrite = true;
    }

    /**
     * emoji2's PrecomputedTextDetector: the platform PrecomputedText from API 28, the compat one
     * before.
     */
    public static boolean isPrecomputedText(CharSequence text) {
        if (Build.VERSION.SDK_INT >= 28) {
            return text instanceof PrecomputedText;
        }
        return text instanceof androidx.core.text.PrecomputedTextCompat;
    }

    @Override
    public final void setSpan(Object what, int start, int end, int flags) {
        ensureSafeWrites();
        this.delegate.setSpan(what, start, end, flags);
    }

    @Override
    public final void removeSpan(Object what) {
        ensureSafeWrites();
        this.delegate.removeSpan(what);
    }

    @Override
    public final <T> T[] getSpans(int start, int end, Class<T> type) {
        return this.delegate.getSpans(start, end, type);
    }

    @Override
    public final int getSpanStart(Object tag) {
        return this.delegate.getSpanStart(tag);
    }

    @Override
    public final int getSpanEnd(Object tag) {
        return this.delegate.getSpanEnd(tag);
    }

    @Override
    public final int getSpanFlags(Object tag) {
        return this.delegate.getSpanFlags(tag);
    }

    @Override
    public final int nextSpanTransition(int start, int limit, Class type) {
        return this.delegate.nextSpanTransition(start, limit, type);
    }

    @Override
    public final int length() {
        return this.delegate.length();
    }

    @Override
    public final char charAt(int index) {
        return this.delegate.charAt(index);
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return this.delegate.subSequence(start, end);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
