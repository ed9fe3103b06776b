/*
 * Mode 0 can only clear the default water-in-photo-landscapes setting, mode 1 sets HUD inspector
 * visibility, mode 2 returns what OneTapBottomSheetAnalytics.j gives for the boolean, and any
 * other mode returns the boolean itself.
 */
package unnamed;

import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetAnalytics;

import yo.lib.mp.model.options.UiOptions;

/**
 * No-argument action carrying a boolean; the mode selects what is done with it.
 */
public final class BooleanActionTask implements NoArgAction {
	public final int mode;
	public final boolean value;

	public BooleanActionTask(boolean flag, int mode) {
		this.mode = mode;
		this.value = flag;
	}

	@Override
	public final Object invoke() {
		UnitValue result = UnitValue.INSTANCE;
		boolean value = this.value;
		switch (this.mode) {
			case 0:
				AppSettings generalGroup = AppSettings.generalGroup;
				generalGroup.getClass();
				// Mode 0 only ever turns the setting off: nothing changes when it is already false
				// or when value is true.
				if (!AppSettings.defaultShowWaterInPhotoLandscapes) return result;
				if (value) return result;
				AppSettings.defaultShowWaterInPhotoLandscapes = false;
				return result;
			case 1:
				UiOptions.Hud.inspector.setVisible(value);
				return result;
			case 2:
				return OneTapBottomSheetAnalytics.j(
						value);
			default:
				return value;
		}
	}
}
