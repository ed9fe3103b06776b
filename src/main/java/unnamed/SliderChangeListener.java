/*
 * One SeekBar listener serving four kinds of owner, chosen by switching_field. Mode 0 is a color
 * picker's transparency bar, 1 a SeekBarPreference, and 2 a SoundPreference volume bar. Any other
 * value is a widget configuration screen's background alpha bar. owner is cast to the type the
 * mode expects on every callback, so the mode and owner must match when the listener is
 * constructed. The tracking flag is set and cleared by the touch callbacks and read by
 * onProgressChanged, and only mode 1 uses it.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;

import com.jaredrummler.android.colorpicker.ColorPanelView;

import java.util.Locale;

import yo.host.ui.options.SoundPreference;

public final class SliderChangeListener implements SeekBar.OnSeekBarChangeListener {
  /**
   * Mode selector: 0, 1 and 2 have their own cases; every other value is handled by the default
   * widget branch of onProgressChanged.
   */
  public final int switching_field;
  public final Object owner;

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    // Modes 0 and the default mode do nothing when a touch ends.
    switch (switching_field) {
      case 0:
        break;
      case 1:
        SeekBarPreference seekBarPreference = (SeekBarPreference) owner;
        this.tracking = false;
        // Saves only when the offset value (progress plus the minimum) differs from the stored value.
        if (seekBar.getProgress() + seekBarPreference.getMin() != seekBarPreference.getValue()) {
          syncValue(seekBarPreference, seekBar);
        }
        break;
      case 2:
        // Resumes the stream paused at touch start and clears tracking. It then reports the final
        // volume to the change callback, taking the bar's progress or, with no bar, the stored
        // volume.
        SoundPreference soundPreference = (SoundPreference) owner;
        ((SoundStream) soundPreference.muteLazy.getValue()).onResume();
        soundPreference.tracking = false;
        PreferenceChangeCallback preferenceChangeCallback = (PreferenceChangeCallback) soundPreference.getOnPreferenceChangeListener();
        if (preferenceChangeCallback != null) {
          ProgressBar progressBar = soundPreference.seekBar;
          preferenceChangeCallback.onPreferenceChange(soundPreference, progressBar != null ? progressBar.getProgress() : soundPreference.volume);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    switch (switching_field) {
      case 0:
        break;
      case 1:
        this.tracking = true;
        break;
      case 2:
        // Pauses the stream and marks tracking. It previews the current progress as the
        // SoundManager volume, e.g. progress 40 gives 0.4, then sets the stream's volume to 0.6
        // and pauses it again; a missing bar goes to throwIllegalState.
        SoundPreference soundPreference = (SoundPreference) owner;
        ((SoundStream) soundPreference.muteLazy.getValue()).onPause();
        soundPreference.tracking = true;
        ProgressBar progressBar = soundPreference.seekBar;
        if (progressBar != null) {
          float progress = ((float) progressBar.getProgress()) / 100.0f;
            ((SoundManager) soundPreference.volumeLazy.getValue()).setVolume(progress);
            ((SoundStream) soundPreference.muteLazy.getValue()).setVolume(0.6f);
            ((SoundStream) soundPreference.muteLazy.getValue()).onPause();
        } else {
          ThrowHelpers.throwIllegalState("Required value was null.");
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    switch (switching_field) {
      case 0:
        ColorPickerDialog colorPickerDialog = (ColorPickerDialog) owner;
        // Progress runs 0 to 255 and is shown as a percentage, e.g. 128 gives 50%; alpha is 255
        // minus progress, so 0% means fully opaque.
        colorPickerDialog.transparencyText.setText(String.format(Locale.ENGLISH, "%d%%", new Object[]{(int) ((((double) i) * 100.0d) / 255.0d)}));
        int i2 = 255 - i;
        // Rewrites only the alpha of each palette color, keeping its red, green and blue.
        int i3 = 0;
        while (true) {
          ColorGridAdapter colorGridAdapter = colorPickerDialog.paletteAdapter;
          if (i3 >= colorGridAdapter.colors.length) {
            break;
          }
          int i4 = colorGridAdapter.colors[i3];
          colorPickerDialog.paletteAdapter.colors[i3] = Color.argb(i2, Color.red(i4), Color.green(i4), Color.blue(i4));
          i3++;
        }
        colorPickerDialog.paletteAdapter.notifyDataSetChanged();
        for (int i5 = 0; i5 < colorPickerDialog.shadesLayout.getChildCount(); i5++) {
          FrameLayout frameLayout = (FrameLayout) colorPickerDialog.shadesLayout.getChildAt(i5);
          ColorPanelView colorPanelView = (ColorPanelView) frameLayout.findViewById(2131362119);
          ImageView imageView = (ImageView) frameLayout.findViewById(2131362116);
          // The panel's first border color is saved in the frame's tag, so it can be restored once
          // alpha rises above 165 again.
          if (frameLayout.getTag() == null) {
            frameLayout.setTag(Integer.valueOf(colorPanelView.getBorderColor()));
          }
          int color = colorPanelView.getColor();
          int argb = Color.argb(i2, Color.red(color), Color.green(color), Color.blue(color));
          // At alpha 165 or below the border becomes the panel color made fully opaque, keeping
          // the faded panel visible.
          if (i2 <= 165) {
            colorPanelView.setBorderColor(0xff000000 | argb);
          } else {
            colorPanelView.setBorderColor(((Integer) frameLayout.getTag()).intValue());
          }
          // Panels tagged true get their icon tinted black (-16777216, opaque black) when alpha is
          // 165 or below or luminance is at least 0.65; otherwise the tint is white (-1).
          if (colorPanelView.getTag() != null && ((Boolean) colorPanelView.getTag()).booleanValue()) {
            if (i2 <= 165) {
              imageView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
            } else if (androidx.core.graphics.ColorUtils.calculateLuminance(argb) >= 0.65d) {
              imageView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
            } else {
              imageView.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
            }
          }
          colorPanelView.setColor(argb);
        }
        // The dialog's chosen color takes the same new alpha.
        colorPickerDialog.color = Color.argb(i2, Color.red(colorPickerDialog.color), Color.green(colorPickerDialog.color), Color.blue(colorPickerDialog.color));
        break;
      case 1:
        SeekBarPreference seekBarPreference = (SeekBarPreference) owner;
        // User drags apply live only when the preference is not tracking a touch or updates
        // continuously; otherwise only the label updates and saving waits for touch release.
        if (!z || (!seekBarPreference.getUpdatesContinuously() && this.tracking)) {
          // The shown value is progress plus the minimum, e.g. min 10 and progress 5 shows 15.
          int i6 = i + seekBarPreference.getMin();
          TextView textView = ((android.view.View) seekBar.getParent()).findViewById(androidx.preference.R.id.seekbar_value);
          if (textView != null) {
              textView.setText(String.valueOf(i6));
              break;
          }
        } else {
          syncValue(seekBarPreference, seekBar);
        }
          break;
      case 2:
        SoundPreference soundPreference = (SoundPreference) owner;
        // Applies the volume live while dragging, progress / 100.
        ProgressBar progressBar = soundPreference.seekBar;
        if (progressBar != null) {
          float f = ((float) progressBar.getProgress()) / 100.0f;
          ((SoundManager) soundPreference.volumeLazy.getValue()).setVolume(f);
        } else {
          ThrowHelpers.throwIllegalState("Required value was null.");
        }
        break;
      default:
        // Background alpha is 1 minus progress / 100, e.g. 30 gives 0.7, followed by a preview
        // refresh; a missing previewWidgetInfos goes to throwUninitialized.
        WidgetInfos widgetInfos = ((WidgetConfigActivity) owner).previewWidgetInfos;
        if (widgetInfos != null) {
          widgetInfos.setBackgroundAlpha(1.0f - (((float) seekBar.getProgress()) / 100.0f));
          ((WidgetConfigActivity) owner).refreshWidgetPreview();
          ((WidgetConfigActivity) owner).updatePreviewLayout();
          break;
        } else {
          AppUtilsKt.throwUninitialized("previewWidgetInfos");
          throw null;
        }
    }
  }

  /** Kind 1: the touch on the preference's bar is being tracked. */
  public boolean tracking;

  /** Kind 1: stores the bar's value (progress plus the minimum) if the change listener accepts it. */
  public static void syncValue(SeekBarPreference preference, SeekBar seekBar) {
    int value = seekBar.getProgress() + preference.getMin();
    // Called both from live drags and from touch release; the equality test skips values already
    // stored, and callChangeListener can refuse the new one.
    if (value != preference.getValue() && preference.callChangeListener(value)) {
      preference.setValue(value);
    }
  }

  /**
   * The owner comes first and the mode second; the mode must match the owner's type as described
   * for switching_field.
   */
  public SliderChangeListener(Object obj, int mode) {
    this.switching_field = mode;
    this.owner = obj;
  }
}
