/*
 * Passes scroll limit and scroll progress events from a NestedScrollView straight on to a platform
 * ScrollFeedbackProvider created for that view.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackWrapper implements ScrollFeedbackHandler {
	public final ScrollFeedbackProvider feedback;

	public ScrollFeedbackWrapper(NestedScrollView view) {
		// The provider is created once per wrapper and reused for every event of this view.
		feedback = ScrollFeedbackProvider.createProvider(view);
	}

	@Override
	public final void onScrollLimit(int i, int i2, int i3, boolean z) {
		feedback.onScrollLimit(i, i2, i3, z);
	}

	@Override
	public final void onScrollProgress(int i, int i2, int i3, int i4) {
		feedback.onScrollProgress(i, i2, i3, i4);
	}
}
