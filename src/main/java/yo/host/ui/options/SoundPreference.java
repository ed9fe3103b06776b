/*
 * A preference row holding a volume SeekBar. The volume field holds the value that each new
 * binding shows. The seek bar, the lazily built values from SoundPreferenceSupplier variants 0 and
 * 1, and the one SliderChangeListener are shared by all of the row's bindings.
 */
package yo.host.ui.options;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.Preference;

import unnamed.ImeKeyListener;
import unnamed.LazyValue;
import unnamed.SliderChangeListener;
import unnamed.SoundManager;
import unnamed.SoundPreferenceSupplier;
import unnamed.AbstractState;

import yo.app.R;

public final class SoundPreference extends Preference {
    public int volume;
    public SeekBar seekBar;
    public boolean tracking;
    public final LazyValue volumeLazy;
    public final LazyValue muteLazy;
    public final SliderChangeListener seekListener;

	public SoundPreference(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		// Both constructors build the same three helpers, each bound to this preference. The only
		// difference is whether attributes are passed.
		volumeLazy = new LazyValue(new SoundPreferenceSupplier(this, 0));
		muteLazy = new LazyValue(new SoundPreferenceSupplier(this, 1));
		seekListener = new SliderChangeListener(this, 2);
	}

	public SoundPreference(Context context) {
		super(context, null);
		volumeLazy = new LazyValue(new SoundPreferenceSupplier(this, 0));
		muteLazy = new LazyValue(new SoundPreferenceSupplier(this, 1));
		seekListener = new SliderChangeListener(this, 2);
	}

	@Override
	public final void onBindViewHolder(androidx.preference.PreferenceViewHolder preferenceViewHolder) {
		super.onBindViewHolder(preferenceViewHolder);
		View view = preferenceViewHolder.itemView;
		view.getClass();
		// Before the new view is bound, the last bound bar's progress is copied into volume and
		// its listener is removed. The user's position then survives a rebind, and the old view
		// stops reporting changes. For example, an old bar left at 40 gives a new bar that starts
		// at 40.
		final SeekBar seekLast = seekBar;
		if (seekLast != null) {
			volume = seekLast.getProgress();
			seekLast.setOnSeekBarChangeListener(null);
		}
		SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBar);
		seekBar.setProgress(volume);
		seekBar.setOnSeekBarChangeListener(seekListener);
		// Each binding gets a fresh ImeKeyListener, while seekListener is the same instance every
		// time.
		seekBar.setOnKeyListener(new ImeKeyListener(2));
		this.seekBar = seekBar;
		View findViewById;
		TextView textView;
		findViewById = view.findViewById(R.id.soundName);
		textView = (TextView) findViewById;
		textView.setText(getTitle());
		// On API 31 and above, the name text takes the accent color from the DeviceDefault
		// DayNight theme.
		if (Build.VERSION.SDK_INT >= 31) {
			Context context = getContext();
			context.getClass();
			textView.setTextColor(AbstractState.resolveStyleAttributes(context, android.R.style.Theme_DeviceDefault_DayNight, new int[]{android.R.attr.colorAccent}).color);
		}
		textView.setVisibility(View.GONE);
	}

	@Override
	public final void onDetached() {
		super.onDetached();
		// When tracking is set, reading volumeLazy makes sure its SoundManager has been created
		// before detaching ends.
		if (tracking) {
			((SoundManager) volumeLazy.getValue()).getClass();
		}
	}
}
