/*
 * Runs one deferred action, chosen by kind, on a stored target with a stored int argument. The
 * list constructor fixes kind 2 and copies the callbacks. The three-argument constructor takes any
 * kind and target as given. Kind 0 reports a font retrieval failure, kind 1 sets a color panel's
 * color, kind 2 notifies every listener, kind 3 plays a sound from the app's SearchBar, and any
 * other kind plays one from the leanback SearchBar.
 */
package unnamed;

import com.jaredrummler.android.colorpicker.ColorPanelView;

import java.util.ArrayList;
import java.util.List;

import yo.tv.patch.SearchBar;

public final class CallbackRunnable implements Runnable {
	public final int kind;
	public final Object target;
	public final int argument;

	public CallbackRunnable(List callbacks, int argument, Throwable error) {
		this.kind = 2;
		Platform.checkNotNull(callbacks, "initCallbacks cannot be null");
		// The list is copied, so the listeners that run notifies are fixed here, whatever later
		// happens to the caller's list.
		this.target = new ArrayList(callbacks);
		this.argument = argument;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		int argument = this.argument;
		Object target = this.target;
		switch (kind) {
			case 0:
				{
					androidx.core.content.res.ResourcesCompat.FontCallback callback = (androidx.core.content.res.ResourcesCompat.FontCallback) ((MultiTaskDispatcher) target).payload;
					if (callback != null) {
						callback.onFontRetrievalFailed(argument);
					}
					return;
				}
			case 1:
				((ColorPanelView) target).setColor(argument);
				return;
			case 2:
				{
					ArrayList list = (ArrayList) target;
					int size = list.size();
					int i = 0;
					// An argument of 1 sends onFailure to each listener in list order; any other
					// value, 0 included, sends onSuccess. An empty list notifies nobody.
					if (argument != 1) {
						for (; i < size; i++) {
							((ResultListener) list.get(i)).onSuccess();
						}
					} else {
						for (; i < size; i++) {
							((ResultListener) list.get(i)).onFailure();
						}
					}
					return;
				}
			case 3:
				{
					SearchBar bar = (SearchBar) target;
					int soundId = bar.soundMap.get(argument);
					// The argument is the key into the sound map; SoundPool.play gets full left
					// and right volume, priority 1, no loop and normal rate.
					bar.soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
					return;
				}
			default:
				{
					androidx.leanback.widget.SearchBar bar = (androidx.leanback.widget.SearchBar) target;
					int soundId = androidx.leanback.widget.SearchBarAccess.soundMapOf(bar).get(argument);
					androidx.leanback.widget.SearchBarAccess.soundPoolOf(bar).play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
					return;
				}
		}
	}

	public CallbackRunnable(int argument, int kind, Object target) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}
}
