package unnamed;

import android.text.TextPaint;

/**
 * Holds a TextPaint with a text size of 10.
 */
public final class TextMeasurer {
	/**
	 * Shared per thread and initially empty for each thread.
	 */
	public static final ThreadLocal threadLocalCache = new ThreadLocal<>();
	public final TextPaint paint = new TextPaint();

	public TextMeasurer() {
		// Text size 10 is used as the reference size for measuring.
		paint.setTextSize(10.0f);
	}
}
