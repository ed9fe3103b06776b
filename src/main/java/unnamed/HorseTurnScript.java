/*
 * Turns a horse around in up to two stages. onStartRequest first queues a preparatory step:
 * raising the head if it is down, or otherwise a move while it is walking. If a step was queued it
 * runs as a sub-script, and playTurnScript starts once that finishes uncancelled; with no step
 * queued, the turn plays at once. playTurnScript plays the horse's "turn" track and keeps that
 * script in currentScript, so enable changes and disposal can reach it.
 */
package unnamed;

import rs.core.MpLoggerKt;

import java.util.ArrayList;

public final class HorseTurnScript extends ContainerBase {
	public ScheduledSoundScene currentScript;

	public final void playTurnScript() {
		HorseTrackController horse = (HorseTrackController)this.getActor();
		if (!horse.isDisposed()) {
			// The clip comes from the track stack's "turn" entry; the track is selected by that
			// clip's name before it plays.
			MovieClipPlayer player = (MovieClipPlayer)horse.getTrackStack().tracks.get("turn");
			if (player != null) {
				horse.getTrackStack().selectTrackByName(player.clip.getName());
				ScheduledSoundScene script = new ScheduledSoundScene(player);
				// The new script starts with this script's enabled state, and onEnabledChanged
				// forwards later changes to it.
				script.setEnabled(this.enabled);
				script.setStateListener(new EventFunctionReference(1, this, HorseTurnScript.class, "onTrackScriptFinish", "onTrackScriptFinish(Lrs/lib/mp/script/Script;)V", 0, 3));
				script.start();
				this.currentScript = script;
				return;
			}

			// A horse with no "turn" track ends here with an illegal-state error, and nothing
			// plays.
			ThrowHelpers.throwIllegalState("Required value was null.");
			return;
		} else {
			// A disposed horse gets no turn; only its current script is logged.
			MpLoggerKt.severe("disposed, horse.script=" + horse.getScript());
		}
	}

	/** The head is up or the walk has stopped: the turn plays now, unless the step was cancelled. */
	public final void onSubScriptFinish(Script script) {
		if (!script.cancelled) {
			this.playTurnScript();
		}
	}

	/** The turn clip played to its end: the horse faces the other way and the turn is done. */
	public final void onTrackScriptFinish(Script script) {
		if (!script.cancelled) {
			HorseTrackController horse = (HorseTrackController)this.getActor();
			horse.setDirection(Directions.flip(horse.getDirection()));
			this.finish();
		}
	}

	@Override
	public final void onDispose() {
		Script script = this.currentScript;
		if (script != null) {
			script.cancel();
		}

		// Dropped after cancelling, so a later onEnabledChanged no longer reaches the old track
		// script.
		this.currentScript = null;
		if (!((HorseTrackController)this.getActor()).isDisposed()) {
			((HorseTrackController)this.getActor()).controlPoint();
		}

	}

	@Override
	public final void onEnabledChanged(boolean enabled) {
		Script script = this.currentScript;
		if (script != null) {
			script.setEnabled(enabled);
		}

	}

	@Override
	public final void onStartRequest() {
		ArenaStepTask steps = new ArenaStepTask(4);
		HorseTrackController horse = (HorseTrackController)this.getActor();
		// Head-down takes precedence: a walking horse with its head down gets only the head step,
		// with mode 3.
		if (horse.headDown) {
			ModeSwitchScript headScript = new ModeSwitchScript(horse);
			headScript.mode = 3;
			steps.add(headScript, null);
		} else if (horse.walkDirection != 0) {
			steps.add(new MoveAction(horse), null);
		}

		// An empty step list means the horse is already ready, so the turn plays without a
		// sub-script.
		if (((ArrayList)steps.payload).size() != 0) {
			runSubScript(steps, new EventFunctionReference(1, this, HorseTurnScript.class, "onSubScriptFinish", "onSubScriptFinish(Lrs/lib/mp/script/Script;)V", 0, 2));
		} else {
			this.playTurnScript();
		}

	}

	public HorseTurnScript(PhysicsBodyActor actor) {
		super(actor);
	}
}
