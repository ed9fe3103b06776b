/*
 * A script command that turns an arena actor to a target angle, in multiples of 45 degrees.
 * onStartRequest normalizes both angles and finishes at once if they match. Otherwise it plays
 * rotation clips named under mushrooms/rotation/: one 180 degree clip when both angles lie on 0 or
 * 180, a flip through the nearest 0/180 pose when the scene option is false and the turn changes
 * view side or ends on a vertical axis, or a chain of 45 degree steps. onFinishQueued then sets
 * the actor's angle to the target.
 */
package unnamed;

import rs.core.MpLoggerKt;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class RotateHumanCommand extends ScriptArenaActor {
    public final int angle;

    public RotateHumanCommand(int angle) {
        super("rotate");
        this.angle = angle;
    }

    @Override
    public final void onFinishQueued() {
        // The final angle is logged and applied only once the command finishes, after the clips
        // have been queued.
        super.onFinishQueued();
        int angle = this.angle;
        MpLoggerKt.p("rotation.doFinish(), angle=" + angle);
        ((HandTrackedArenaActor) this.getActor()).setAngle(angle);
    }

    public final void playRotation() {
        // Plays the 180 degree clip and adds a CommandCallback of kind 3 after it. If the actor
        // has no overrideHolder scene, throwIllegalState is called.
        if (((ArenaActor) this.getActor()).overrideHolder != null) {
            this.playScript(new DogCommand("mushrooms/rotation/180", 3), null);
            this.addAction(new CommandCallback(this, 3));
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    public final void playRotationSteps(int from, int to) {
        // Plays one step between two multiples of 45. It folds both angles into [-90, 90], names
        // the clip after the larger magnitude, and adds the from_ prefix on the negative side. The
        // clip runs forward when moving away from 0 and reversed when moving toward it. Both
        // angles must be non-negative multiples of 45.
        if (0 <= from) {
            if (0 <= to) {
                if (from % 45 == 0) {
                    if (to % 45 == 0) {
                        // map both angles into [-90, 90]
                        int fromAngle = (from + 180) % 360 - 180;
                        if (fromAngle < -90) {
                            fromAngle = Math.abs(fromAngle) - 180;
                        } else if (fromAngle > 90) {
                            fromAngle = 180 - Math.abs(fromAngle);
                        }

                        int toAngle = (to + 180) % 360 - 180;
                        if (toAngle < -90) {
                            toAngle = Math.abs(toAngle) - 180;
                        } else if (toAngle > 90) {
                            toAngle = 180 - Math.abs(toAngle);
                        }

                        ObjectPair2 pair;
                        // Both folded angles are non-negative. From 0 to 45 gives key "45" played
                        // forward; from 45 to 0 gives key "45" played reversed.
                        if (fromAngle >= 0 && toAngle >= 0) {
                            if (toAngle > fromAngle) {
                                pair = new ObjectPair2(String.valueOf(toAngle), Boolean.FALSE);
                            } else {
                                pair = new ObjectPair2(String.valueOf(fromAngle), Boolean.TRUE);
                            }
                        } else {
                            // At least one angle is negative here. If the other is positive, no
                            // single clip fits and throwIllegalState is called. Otherwise, 0 to
                            // -45 uses the from_ key for 45 forward, and -45 to 0 uses it
                            // reversed.
                            if (fromAngle > 0 || toAngle > 0) {
                                ThrowHelpers.throwIllegalState("e");
                                return;
                            }
                            if (toAngle < fromAngle) {
                                pair = new ObjectPair2(StringHelpers.concatInt(-toAngle, "from_"), Boolean.FALSE);
                            } else {
                                pair = new ObjectPair2(StringHelpers.concatInt(-fromAngle, "from_"), Boolean.TRUE);
                            }
                        }

                        String angleKey = (String) pair.first;
                        boolean reverse = (Boolean) pair.second;
                        // Key "0" comes up when both folded angles are 0, e.g. from 0 to 180,
                        // where 180 folds to -180 and then to 0. The clip is logged as severe but
                        // still played.
                        if (Checks.areEqual(angleKey, "0")) {
                            MpLoggerKt.severe("unexptected angle");
                        }

                        if (((ArenaActor) this.getActor()).overrideHolder != null) {
                            String key = CommonHelpers.concat2("mushrooms/rotation/", angleKey);
                            DogCommand command = new DogCommand(key, 3);
                            // The reverse choice travels to the clip through the command's flag.
                            command.flag = reverse;
                            this.playScript(command, null);
                            return;
                        }

                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return;
                    }
                    ThrowHelpers.throwIllegalArgument("Failed requirement.");
                    return;
                }
                ThrowHelpers.throwIllegalArgument("Failed requirement.");
                return;
            }
            ThrowHelpers.throwIllegalArgument("Failed requirement.");
            return;
        }
        ThrowHelpers.throwIllegalArgument("Failed requirement.");
    }

    @Override
    public final void onStartRequest() {
        int current = ((HandTrackedArenaActor) this.getActor()).getDirectionAngle();
        // (x + 360) % 360 maps angles from -360 upward into [0, 360), so -90 becomes 270. A value
        // below -360 stays negative and fails the checks that follow.
        int from = (current + 360) % 360;
        int angle = this.angle;
        int to = (angle + 360) % 360;
        if (0 <= from) {
            if (0 <= to) {
                // The checks use the raw angles; Java's % keeps negative multiples of 45 at 0,
                // e.g. -90 % 45 == 0.
                if (angle % 45 == 0) {
                    if (current % 45 == 0) {
                        if (from == to) {
                            this.finish();
                            return;
                        }

                        MpLoggerKt.p("CommandHumanRotate from " + from + " to " + to);
                        // Both ends lie on 0 or 180 and differ, because equal angles were handled
                        // above, so one 180 degree clip covers the turn.
                        if (from % 180 == 0 && to % 180 == 0) {
                            this.playRotation();
                            this.finish();
                            return;
                        }

                        Scene scene = ((ArenaActor) this.getActor()).overrideHolder;
                        if (scene != null) {
                            // Both the scene and its ConstantBoolean source are required; a null
                            // at either step calls throwIllegalState. A true value skips the flip
                            // path, so the stepwise path runs.
                            ConstantBoolean options = (ConstantBoolean) scene.source;
                            if (options != null) {
                                if (!options.value) {
                                    if (DirectionUtils.getViewSide(from) != DirectionUtils.getViewSide(to) || DirectionUtils.getMoveAxis(to) == LineDirection.VERTICAL) {
                                        // turn to the nearest 0/180 pose, flip by 180 degrees, then cover the rest
                                        int flipFrom = (from + 45) % 360 / 180 * 180;
                                        if (from != flipFrom) {
                                            this.playRotationSteps(from, flipFrom);
                                        }

                                        this.playRotation();
                                        int flipTo = (flipFrom + 180) % 360;
                                        // After the flip the actor faces flipTo. Example: from 45
                                        // to 225 plays 45 to 0, the flip to 180, then one step 180
                                        // to 225. No extra step is played when to is a multiple of
                                        // 90.
                                        if (flipTo != to && to % 90 != 0) {
                                            int diff = flipTo - to;
                                            // Shortest circular distance: diff = 180 - 225 = -45
                                            // gives min(45, 315) = 45, which passes.
                                            if (Math.abs(Math.min(Math.abs(diff), 360 - Math.abs(diff))) != 45) {
                                                ThrowHelpers.throwIllegalState("Check failed.");
                                                return;
                                            }

                                            this.playRotationSteps(flipTo, to);
                                        }

                                        this.finish();
                                        return;
                                    }
                                }

                                // rotate in 45 degree steps along the shorter way
                                int direction;
                                // Direction is -1 when to is below from by at most 180, or above
                                // it by at least 180; otherwise it is +1. Example: from 0 to 270
                                // has to - from = 270 >= 180, so -1, and steps go 0 to 315 to 270.
                                if ((from >= to || to - from >= 180) && (from <= to || from - to <= 180)) {
                                    direction = -1;
                                } else {
                                    direction = 1;
                                }

                                int step = 1;
                                int stepFrom = from;

                                while (true) {
                                    // Because the chosen direction never covers more than 180
                                    // degrees, to is reached within four 45 degree steps, well
                                    // before this cap of ten.
                                    if (step >= 11) {
                                        this.finish();
                                        return;
                                    }

                                    int stepTo = (direction * 45 + stepFrom + 360) % 360;
                                    this.playRotationSteps(stepFrom, stepTo);
                                    if (stepTo == to) {
                                        this.finish();
                                        return;
                                    }

                                    ++step;
                                    stepFrom = stepTo;
                                }
                            }
                            ThrowHelpers.throwIllegalState("Required value was null.");
                            return;
                        }
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return;
                    }
                    ThrowHelpers.throwIllegalArgument("Failed requirement.");
                    return;
                }
                ThrowHelpers.throwIllegalArgument("Failed requirement.");
                return;
            }
            ThrowHelpers.throwIllegalArgument("Failed requirement.");
            return;
        }
        ThrowHelpers.throwIllegalArgument("Failed requirement.");
    }
}
