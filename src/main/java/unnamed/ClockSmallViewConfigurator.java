package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import yo.app.R;

/**
 * The size facts by which the small extended clock widget fits its time and temperature texts
 * (ClockSmallExtendedWidgetController.buildRemoteViews): the widget's size in pixels, whether it
 * counts as big, whether its control buttons are shown, the locale's digits for the time sample,
 * and an offscreen TextView that measures the natural width of a text (as BaseWidget2 measures its
 * temperature).
 */
public final class ClockSmallViewConfigurator {
    public final Context context;
    public int width;
    public int height;
    public boolean big;
    public boolean showControls;
    /** The digits of the current locale, for the "00:00" sample of the time text. */
    public final LocaleDigits numberFormat = new LocaleDigits();
    /** Measures texts offscreen with unspecified measure specs (their natural width). */
    public final TextView measureView;

    public ClockSmallViewConfigurator(Context context) {
        this.context = context;
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        textView.setGravity(Gravity.CENTER);
        this.measureView = textView;
    }

    /**
     * The width left for the texts: the widget's width, less the touch width of the configuration
     * button while the control buttons are shown (the same width by which
     * ClockSmallViewController.isBigSize moves its limit).
     */
    public final int getAvailableWidth() {
        int available = this.width;
        if (this.showControls) {
            available -= this.context.getResources().getDimensionPixelSize(R.dimen.widget_config_button_touch_width);
        }
        return Math.max(0, available);
    }

    /** The current locale's digits. */
    public static final class LocaleDigits {
        /** The locale's zero digit as text ("0" in most locales, "٠" in Arabic ones). */
        public final String getZeroDigit() {
            return String.valueOf(DecimalFormatSymbols.getInstance(Locale.getDefault()).getZeroDigit());
        }
    }
}
