/*
 * Two grandpa scripts in one class, picked by variant. Variant 0, from the no-argument
 * constructor, builds a snowman in winter. Variant 1, from the named constructor, plays an
 * umbrella animation and walks a fixed path with turn transitions. Variant 0 takes over the
 * snowman actor of its slot, cancelling any script already on it, walks to a fixed spot, builds
 * three parts and goes home. On dispose it hides a started snowman and clears its building flag.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandpaSnowmanStep extends ControllerScript {
	/**
	 * 0 for the snowman script, 1 for the named walking script; the overrides switch on it.
	 */
	public final int variant;
	/** The snowman's build step: 2 once its last part (part_3) is done (LambdaDispatcher2 case 16); a plain record, nothing reads it yet. */
	public int step;

	public GrandpaSnowmanStep() {
		super("grandpa_snowman");
		variant = 0;
	}

	public GrandpaSnowmanStep(String name) {
		super(name);
		variant = 1;
	}

	/** The village the script plays in, whose actors it adds its props to. */
	public final VillageArena getOwner() {
		return getLandscape();
	}

	/** Back to the setup pose: track 0 of the grandpa is emptied. */
	public final void resetPose() {
		((ArenaActor) getActor()).selectAnimation(0, 0, "");
	}

	@Override
	public final void onBeforeStart() {
		switch (variant) {
			case 0:
				super.onBeforeStart();
				// Any script already driving the snowman is cancelled and detached before this one
				// starts.
				Script attached = this.getSnowman().getScript();
				if (attached != null) {
					attached.cancel();
				}
				this.getSnowman().setScript(null);
				break;
			default:
				super.onBeforeStart();
				AnimationUtils.play(this.getOwner().actor, "umbrella", "animation", 1.0F);
		}

	}

	@Override
	public boolean isAvailable() {
		switch (variant) {
			case 0:
				// Offered only in the winter season while the environment is not active.
				return !this.getEnvironment().isActive() && AppUtilsKt.equalsNullSafe(this.getSeasonId(), "winter");
			default:
				return super.isAvailable();
		}
	}

	@Override
	public void onDispose() {
		switch (variant) {
			case 0:
				// Cleanup touches the snowman only if it is placed. It is hidden only when this
				// script has started, so an unstarted script leaves an existing snowman visible.
				if (this.getSnowman().isPlaced()) {
					if (this.started) {
						this.getSnowman().setVisible(false);
					}

					this.getSnowman().setBuilding(false);
				}
				break;
			default:
		}

	}

	public final void setStep(int step) {
		this.step = step;
	}

	public SnowmanActor getSnowman() {
		// The snowman actor comes from the slot's scene item view.
		return this.getSlotData().sceneItemView.getActor();
	}

	@Override
	public final void onStartRequest() {
		switch (variant) {
			case 0:
				// A visible snowman cancels the script unless flag 2 is set, in which case it is
				// hidden and rebuilt.
				if (this.getSnowman().isVisible()) {
					if (!this.hasFlag(2)) {
						this.cancel();
						return;
					}

					this.getSnowman().setVisible(false);
				}

				Script script = this.getSnowman().getScript();
				if (script != null) {
					script.cancel();
				}

				// Fixed target in zone 2. With flag 1 the grandpa is teleported there; otherwise
				// he may first stretch when not carrying, then walks there immediately and turns.
				Vector2 zz = new Vector2(100.0F, -81.0F);
				if (this.hasFlag(1)) {
					this.teleportWithOffset(8, zz);
					this.setZone(2);
				} else {
					this.setZone(2);
					if (this.getSceneDelegate().shouldStretch() && !((HandTrackedArenaActor)(ArenaActor)this.getActor()).isCarry()) {
						this.addCommand(new ActionTask(this), null);
					}

					DirectionHandler command = new DirectionHandler(8, zz, 4);
					command.immediate = true;
					this.addCommand(command, null);
					this.addCommand(new TurnCommand(2), null);
				}

				// After the speech, parts 1 to 3 are built in that order, then the grandpa moves
				// off and heads home.
				this.addAction(new ActionHandler(this, 22));
				this.addCommand(new SayCommand(this), null);
				this.addCommand(new DoorTrackHandler(this, "part_1"), null);
				this.addCommand(new DoorTrackHandler(this, "part_2"), null);
				this.addCommand(new DoorTrackHandler(this, "part_3"), null);
				this.addCommand(new DirectionHandler(2, null, 6), null);
				this.addCommand(new TaskBehavior(4), null);
				this.addCommand(this.createHomeInCommand(), null);
				this.finish();
				this.getSpineObject().setUseCulling(false);
				break;
			default:
				this.resetPose();
				// Variant 1 clears track 0 and teleports to node 34 before turning.
				ScriptArenaActor.teleportToNode(this, 34);
				this.addCommand(new TurnCommand(1), null);
		}

	}

	@Override
	public final void onThink() {
		switch (variant) {
			// Variant 0 has nothing to do when thinking and finishes.
			case 0:
				this.finish();
				break;
			default:
				// Two legs, WalkLoop(45) then WalkLoop(11). Each is followed by a wait that stops
				// at once and four turn transitions. The first leg uses the from_ clips and the
				// second the plain ones, with only the second clip of each set passed true.
				this.addCommand(new WalkLoop(45), null);
				WaitTracksCommand firstWait = new WaitTracksCommand();
				firstWait.stopNow = true;
				this.addCommand(firstWait, null);
				this.addCommand(new LeftRightTransition(this, "walk/0_to_from_45", false), null);
				this.addCommand(new LeftRightTransition(this, "walk/from_45_to_from_90", true), null);
				this.addCommand(new LeftRightTransition(this, "walk/from_90_to_from_45", false), null);
				this.addCommand(new LeftRightTransition(this, "walk/from_45_to_0", false), null);
				this.addCommand(new WalkLoop(11), null);
				WaitTracksCommand secondWait = new WaitTracksCommand();
				secondWait.stopNow = true;
				this.addCommand(secondWait, null);
				this.addCommand(new LeftRightTransition(this, "walk/0_to_45", false), null);
				this.addCommand(new LeftRightTransition(this, "walk/45_to_90", true), null);
				this.addCommand(new LeftRightTransition(this, "walk/90_to_45", false), null);
				this.addCommand(new LeftRightTransition(this, "walk/45_to_0", false), null);
		}

	}
}
