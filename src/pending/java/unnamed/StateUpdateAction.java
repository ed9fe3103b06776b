/*
 * A deferred action for a SessionHolder, chosen by mode. Mode 0 sets the pending screen's
 * visibility. Mode 1 shows or hides the landscape, resuming or pausing it. Any other mode
 * refreshes an attached session, queues mode 1 when the landscape is ready, and asks for a GL
 * render when flag is true. Every mode returns UnitValue.INSTANCE.
 */
package unnamed;

public final class StateUpdateAction implements NoArgAction {
	public final int mode;
	public final SessionHolder owner;
	public final boolean flag;

	public StateUpdateAction(SessionHolder owner, boolean flag, int mode) {
		this.mode = mode;
		this.owner = owner;
		this.flag = flag;
	}

	@Override
	public final Object invoke() {
		UnitValue unit = UnitValue.INSTANCE;
		int mode = this.mode;
		boolean flag = this.flag;
		SessionHolder session = this.owner;
		switch (mode) {
			case 0:
				// A destroyed session is left alone.
				if (!session.destroyed) {
					WallpaperViewController controller = session.getView().getPendingScreen();
					// Acts only on a change, and keeps isHidden as the inverse of visible.
					if (controller.visible != flag) {
						controller.visible = flag;
						controller.isHidden = !flag;
						controller.invalidate();
					}
				}
				return unit;
			case 1:
				if (!session.destroyed) {
					WallpaperViewController controller = session.getView().getPendingScreen();
					String str = "landscapeNest";
					if (controller.landscapeVisible != flag) {
						controller.landscapeVisible = flag;
						LandscapePresenter landscapePresenter = controller.landscapeNest;
						if (flag) {
							// A missing landscapeNest throws an uninitialized-property error.
							if (landscapePresenter == null) {
								AppUtilsKt.throwUninitialized(str);
								throw null;
							}
							// appearing stops a second resume, and a repeat only logs a warning.
							if (!landscapePresenter.appearing) {
								landscapePresenter.appearing = true;
								landscapePresenter.landscape.onResume();
							} else {
								DebugLog logSettings = DebugLog.instance;
								DebugLog.warn("Already appearing");
							}
						} else {
							if (landscapePresenter == null) {
								AppUtilsKt.throwUninitialized(str);
								throw null;
							}
							if (landscapePresenter.appearing) {
								landscapePresenter.appearing = false;
								ActionCategories landscape = landscapePresenter.landscape;
								landscape.getClass();
								int timeBase = TimeDefaults.base;
								// Hiding records the last active time in milliseconds and stops
								// playback. A redraw is requested only while the landscape is
								// attached.
								landscape.lastActiveTime = System.currentTimeMillis();
								landscape.playing = false;
								if (landscape.attached) {
									landscape.getRenderer().requestRedraw();
								}
							} else {
								DebugLog logSettings = DebugLog.instance;
								DebugLog.warn("Already disappeared");
							}
						}
						controller.invalidate();
					}
				}
				return unit;
			default:
				if (session.attached) {
					session.refresh();
					if (session.landscapeReady) {
						// Mode 1 is handed to the active scene's post, not run inside this call.
						session.getActiveScene().post(new StateUpdateAction(session, flag, 1));
					}
					if (flag) {
						session.getGlSurfaceView().requestRender();
					}
				}
				return unit;
		}
	}
}
