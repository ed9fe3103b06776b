/*
 * Formats a stored hour and minute as text in a 12- or 24-hour pattern taken from the device
 * locale. setFormat builds both patterns and updateFormat picks one from the device's 24-hour
 * setting. updateTime then applies the chosen pattern to today's date set to the stored hours and
 * minutes. The attached flag keeps observer registration and unregistration paired across attach
 * and detach.
 */
package yo.alarm.lib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;
import java.util.Locale;

import unnamed.TaggedContentObserver;

/**
 * Shows an alarm's time (hours, minutes) in the device's 12- or 24-hour format, the am/pm marker
 * at its own size. While attached it follows changes of the system time format.
 */
public final class TextTime extends AppCompatTextView {
    /**
     * Applied as HOUR_OF_DAY, so 0 to 23; the lenient Calendar rolls a larger value into the next
     * day.
     */
    public int hours;
    public int minutes;
    public CharSequence format12;
    public CharSequence format24;
    public CharSequence format;
    public boolean attached;
    public final TaggedContentObserver formatObserver = new TaggedContentObserver(this, new Handler(), 3);

    public TextTime(Context context) {
        this(context, null);
    }

    public TextTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both patterns are still null here, so one of the literal fallbacks is chosen.
        updateFormat();
    }

    /** Builds both formats; amPmFontSize is the am/pm marker's size in pixels, 0 drops it. */
    public final void setFormat(int amPmFontSize) {
        String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "hma");
        if (amPmFontSize <= 0) {
            // With no marker size, the marker letter is dropped, so "h:mm a" becomes "h:mm".
            pattern = pattern.replace("a", "").trim();
        }
        // The two spans cover only the one marker letter, which DateFormat.format later expands
        // into the marker text.
        int amPm = pattern.indexOf('a');
        if (amPm == -1) {
            this.format12 = pattern;
        } else {
            Spannable spannable = new SpannableString(pattern);
            spannable.setSpan(new StyleSpan(Typeface.NORMAL), amPm, amPm + 1, Spannable.SPAN_POINT_MARK);
            spannable.setSpan(new AbsoluteSizeSpan(amPmFontSize), amPm, amPm + 1, Spannable.SPAN_POINT_MARK);
            this.format12 = spannable;
        }
        this.format24 = DateFormat.getBestDateTimePattern(Locale.getDefault(), "Hm");
        updateFormat();
    }

    /** Picks the format that the device's 24-hour setting asks for. */
    public final void updateFormat() {
        if (DateFormat.is24HourFormat(getContext())) {
            // The fallback covers a format that is read before setFormat has run.
            this.format = this.format24 != null ? this.format24 : "H:mm";
        } else {
            this.format = this.format12 != null ? this.format12 : "h:mm a";
        }
    }

    public final void updateTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, this.hours);
        calendar.set(Calendar.MINUTE, this.minutes);
        setText(DateFormat.format(this.format, calendar));
        // toString drops the spans, so the description gets the plain formatted time.
        setContentDescription(DateFormat.format(this.format.toString(), calendar));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Stops a second attach from registering the same observer twice.
        if (this.attached) {
            return;
        }
        this.attached = true;
        getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.formatObserver);
        updateTime();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!this.attached) {
            return;
        }
        this.attached = false;
        getContext().getContentResolver().unregisterContentObserver(this.formatObserver);
    }
}
