/*
 * Starts or continues the radar's load task when the main window opens, unless the fragment has
 * already started or the remote config flag is off.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class RadarCapsLoadTask implements Task2 {
	public final MainFragment state;

	public RadarCapsLoadTask(MainFragment state) {
		this.state = state;
	}

	@Override
	public void run() {
		if (state.started) {
			return;
		}
		YoModel yoModel = YoModel.INSTANCE;
		boolean remoteCondition = yoModel.getRemoteConfig().getBoolean("radar_load_caps_on_main_window_open");
		if (!remoteCondition) {
			return;
		}

		YoModel.INSTANCE.getRadar().requestLoadTask().startOrContinue();
	}
}
