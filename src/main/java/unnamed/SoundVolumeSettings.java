/*
 * Sound-volume settings page built from eleven checkable items, 0% to 100% in steps of 10;
 * choosing the item with id i sets the volume to i / 10, so id 7 gives 0.7.
 */
package unnamed;

import java.util.ArrayList;

import yo.app.R;
import yo.lib.mp.model.options.SoundOptions;

/**
 * Volume item of Settings menu
 */

public class SoundVolumeSettings extends SettingsBase {

	@Override
	public final void applyVolumeItem(ItemState item) {
		float volume = (float)((int)item.id) / 10;
		SoundOptions.INSTANCE.setVolume(volume);
	}

	@Override
	public final void populateVolumeItems(ArrayList dest) {
		// Volume is scaled to percent, and each item whose percent lies less than 10 away is
		// checked; volume 0.7 gives 70, which checks only the 70% item since 60 and 80 are exactly
		// 10 away.
		float volume = SoundOptions.INSTANCE.getVolume() * 100;

		for(int i = 0; i < 11; ++i) {
			float percent = (float) (i * 10);
			String title = (int) Math.floor(percent) + "%";

			ItemState item = new ItemState();
			item.id = -1L;
			new ArrayList<>();
			item.id = i;
			item.title = title;
			item.editTitle = null;
			item.icon = null;
			item.editDescription = null;
			item.description = null;
			item.inputType = 524289;
			item.descriptionInputType = 524289;
			item.editInputType = 1;
			item.descriptionEditInputType = 1;
			item.actionFlags = 112;
			item.checkSetId = 1;
			if (Math.abs(volume - percent) < 10) {
				item.setChecked(true);
			}

			dest.add(item);
		}

	}

	@Override
	public final MultiPanelController createSettingsItem() {
		return new MultiPanelController(LocaleManager.translate("Sound"), null, null, ReceiverCompat.getDrawable(getActivity(), R.drawable.ic_volume_up_white_48dp), 6);
	}

	@Override
	public final boolean isSubmenuEnabled() {
		return false;
	}
}
