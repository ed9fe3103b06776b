/*
 * Door callback whose kind picks the job: kind 0 handles a tap on the door, kind 1 handles track
 * events of the opening animation, and any other kind handles those of the closing one. A tap
 * either plays the door's full open-and-close sequence or, when the grandpa is hidden, starts a
 * GrandpaSingleAction chosen from his weather state. Each path returns UnitValue.INSTANCE.
 */
package unnamed;

import rs.lib.mp.spine.TrackEvent;

public final class TrackEventHandler2 implements ScopeInitializer {
	public final int kind;

	public final VillageDoorController owner;

	public TrackEventHandler2(VillageDoorController door, int kind) {
		this.kind = kind;
		this.owner = door;
	}

	@Override
	public final Object invoke(Object event) {
		int kind = this.kind;
		UnitValue unitValue = UnitValue.INSTANCE;
		final VillageDoorController door = this.owner;

		switch (kind) {
			case 0: {
				((TouchEvent)event).getClass();
				Player grandpaScript = door.getVillage().getGrandpa();

				// Hidden means the state flag is false and the grandpa is not visible; otherwise
				// the door opens only if his script is not active.
				boolean isHidden = ((Boolean)grandpaScript.stateFlag.value).booleanValue() ? false : !grandpaScript.isVisible();
				Script controllerScript = null;

				if (!isHidden) {
					grandpaScript = door.getVillage().getGrandpa();

					boolean hasSomeVisibleChild;
					if (((Boolean)grandpaScript.stateFlag.value).booleanValue() ? true : grandpaScript.isVisible()) {
						Script script = grandpaScript.getScript();
						if (script != null) {
							if (script instanceof ControllerScript) {
								controllerScript = (ControllerScript) script;
							}
							if (controllerScript != null) {
								// Active means his controller script is running a GunScene,
								// PeepOutAnimation or SnowScript command (only for a
								// GrandpaSingleAction script), or a PanelScript or ActorAction
								// command.
								hasSomeVisibleChild = controllerScript instanceof GrandpaSingleAction && CollectionUtils.contains((Iterable) CollectionUtils2.listOf(new KClassRef[]{ClassRefs.getOrCreateKotlinClass(GunScene.class), ClassRefs.getOrCreateKotlinClass(PeepOutAnimation.class), ClassRefs.getOrCreateKotlinClass(SnowScript.class)}), controllerScript.getCommands().currentType)
										? true
										: CollectionUtils.contains((Iterable) CollectionUtils2.listOf(new KClassRef[]{ClassRefs.getOrCreateKotlinClass(PanelScript.class), ClassRefs.getOrCreateKotlinClass(ActorAction.class)}), controllerScript.getCommands().currentType);
							} else {
								hasSomeVisibleChild = false;
							}
						} else {
							hasSomeVisibleChild = false;
						}
					} else {
						hasSomeVisibleChild = false;
					}

					if (!hasSomeVisibleChild) {
						// The door stops taking taps, then plays open_full, two idle_full,
						// close_full and back to idle.
						door.getActor().setInteractive(false);
						door.playAnimation(1.0f, "open_full", false);
						door.playAnimation(1.0f, "idle_full", true);
						door.playAnimation(1.0f, "idle_full", true);
						door.playAnimation(1.0f, "close_full", true);
						door.playAnimation(1.0f, "idle", true);
					}
				} else {
					boolean hasSomeVisibleChild2 = (Boolean)door.getVillage().getGrandpa().stateFlag.value;
					if (!hasSomeVisibleChild2) {
						grandpaScript = door.getVillage().getGrandpa();
						StretchController stretchController = grandpaScript.weatherState;
						GrandpaSingleAction commandInstance = null;
						hasSomeVisibleChild2 = (Boolean)grandpaScript.stateFlag.value;

						if (!hasSomeVisibleChild2) {
							if (stretchController.getStage() == 0) {
								// This is (0.1 - value) / 0.1 clamped to 0..1: value 0.02 gives
								// 0.8 and action 3, value 0.08 gives 0.2 and action 0, and any
								// value from 0.1 gives 0.
								float clampedValue = Math.min(
									Math.max(
										(stretchController.value - 0.1F) / -0.1F,
										0.0f
									),
									1.0f
								);
								if (clampedValue > 0.5f) {
									commandInstance = new GrandpaSingleAction(3);
								} else {
									commandInstance = new GrandpaSingleAction(0);
								}
							} else {
								if (grandpaScript.tintLazy.getValue().isDark()) {
									commandInstance = new GrandpaSingleAction(5);
								} else {
									commandInstance = new GrandpaSingleAction(4);
								}
							}

							// Each tap lowers value, floored at 0: stage 0 by 0.05, otherwise by
							// max(0.05, value - 0.1), so 0.5 drops to 0.1 and 0.12 to 0.07.
							int level = stretchController.getStage();
							float intensity = stretchController.value;
							if (level == 0) {
								stretchController.value = intensity - Math.max(0.05f, 0.0f);
								if (stretchController.value < 0.0f) {
									stretchController.value = 0.0f;
								}
							} else {
								intensity = Math.max(0.05f, intensity - 0.1f);
								stretchController.value -= Math.max(intensity, 0.0f);

								if (stretchController.value < 0.0f) {
									stretchController.value = 0.0f;
								}
							}

							grandpaScript.runScript(commandInstance, null);
						}
					}
				}

				return unitValue;
			}

			case 1: {
				TrackEvent trackEvent = (TrackEvent)event;
				trackEvent.getClass();

				// Type 0 plays the open sound; type 3 only checks that the door is not null.
				if (trackEvent.getType() == 0) {
					door.playOpenSound();
				}

				if (trackEvent.getType() == 3) {
					door.getClass();
				}

				return unitValue;
			}

			default: {

				TrackEvent trackEvent = (TrackEvent)event;
				trackEvent.getClass();

				if (trackEvent.getType() == 0) {
					door.playCloseSound();
				}

				if (trackEvent.getType() == 3) {
					// Type 3 ends the close: the open flag is cleared once with a light update,
					// and track 0 returns to idle.
					if (door.isOpen) {
						door.isOpen = false;
						door.updateLightAttachment();
					}
					SpineGaitActor.playAnimation(door.getActor(), 0, "idle", false, false, 0.0f, 0.0f, 120);
				}

				return unitValue;
			}
		}
	}
}
