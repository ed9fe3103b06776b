/*
 * Runs a horse's stopping move. onStartRequest starts a stop-track script and an RsTimer whose
 * ticks reach the shared MultiTaskEventHandler listener, and it sets speed for that motion. The
 * action finishes when the script ends without being cancelled. onDispose tears down the timer and
 * script and, unless the controller is already disposed, sets walkDirection to 0 and calls
 * controlPoint.
 */
package unnamed;

public final class MoveAction extends ContainerBase {
	public float speed;
	public RsTimer tween;
	public ScheduledSoundScene script;
	public final MultiTaskEventHandler listener;
	
	public MoveAction(HorseTrackController controller) {
		super(controller);
		this.speed = 1F;
		this.listener = new MultiTaskEventHandler(10, controller, this);
	}
	
	@Override
	public final void onDispose() {
		RsTimer timer = this.tween;
		if (timer != null) {
			timer.stop();
			timer.tickSignal.removeListener(this.listener);
			this.tween = null;
		}
		
		ScheduledSoundScene s = this.script;
		if (s != null) {
			s.cancel();
		}
		
		this.script = null;
		if (((HorseTrackController)this.getController()).isDisposed()) {
			return;
		}
		
		((HorseTrackController)this.getController()).walkDirection = 0;
		((HorseTrackController)this.getController()).controlPoint();
	}
	
	/** The stop clip played to its end: the horse stands, and the action is done. */
	public final void onTrackScriptFinish(Script script) {
		// A cancelled script, such as one cancelled by onDispose, does not finish the action.
		if (!script.cancelled) {
			this.finish();
		}
	}

	@Override
	public final void onEnabledChanged(boolean enabled) {
		ScheduledSoundScene s = this.script;
		if (s == null) {
			return;
		}
		s.setEnabled(enabled);
		RsTimer timer = this.tween;
		timer.setEnabled(this.enabled);
	}
	
	@Override
	public final void onStartRequest() {
		// A horse that is not walking needs no stop move, so the action finishes at once.
		if (((HorseTrackController)this.getController()).walkDirection == 0) {
			this.finish();
			return;
		}
		// The stop distance is 10 for variant 1 and 25 otherwise. headDown overrides both with 8,
		// and direction 1 flips the sign, so headDown with direction 1 gives -8.
		float destX = ((HorseTrackController)this.getController()).variant == 1 ? 10.0F : 25.0F;
		if (((HorseTrackController)this.getController()).headDown) {
			destX = 8.0F;
		}

		if (((HorseTrackController)this.getController()).getDirection() == 1) {
			destX = -destX;
		}

		ScheduledSoundScene script = ((HorseTrackController)this.getController()).createStopTrack();
		script.setStateListener(new EventFunctionReference(1, this, MoveAction.class, "onTrackScriptFinish", "onTrackScriptFinish(Lrs/lib/mp/script/Script;)V", 0, 1));
		script.setEnabled(this.enabled);
		script.start();
		this.script = script;

		float duration = 1;
		RsTimer timer = new RsTimer(33L, 0);
		// Speed is destX divided by the timer's delay, because duration is 1. With a delay of 33,
		// a distance of 25 gives about 0.76.
		float step = destX / (float)timer.delay;
		boolean flag = RuntimeFlags.enabled;
		this.speed = step / duration;
		timer.tickSignal.addListener(this.listener);
		this.tween = timer;
		timer.setEnabled(this.enabled);
	}
}
