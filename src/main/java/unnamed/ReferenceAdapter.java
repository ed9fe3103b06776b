/*
 * Runs one of many small callbacks on the receiver stored by ClassFunctionReference, chosen by the
 * caseIndex fixed at construction; several indices share the same code. Each branch casts the
 * receiver and the single argument to the types it expects, so an index paired with a receiver of
 * another type fails with a ClassCastException. Many script branches act only when the finished
 * Script was not cancelled, which is how one scripted step starts the next. Every branch returns
 * UnitValue.INSTANCE, except case 0 when motorFloat is missing.
 */
package unnamed;

final public class ReferenceAdapter extends ClassFunctionReference implements ScopeInitializer {
    public final int caseIndex;

    public ReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseIndex) {
        super(arity, flags, owner, receiver, name, signature);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            // Case 0 needs level.motorFloat to be set, or it raises an illegal-state error. When
            // that task is not cancelled the level is disposed; a cancelled task leaves the level
            // as it is.
            case 0: {
                ((Script)object).getClass();
                CutterBoatLevel level = (CutterBoatLevel)this.receiver;
                BaseTask script = level.motorFloat;
                if (script != null) {
                    if (!script.cancelled) {
                        ((PrecipitationAlertController)level.parent).getClass();
                        level.dispose2();
                    }

                    return UnitValue.INSTANCE;
                }

                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            }
            // Cases 1 and 2 share the same body: the tracker argument is only cast, and the
            // VillageDoorController reapplies its culture.
            case 1: {
                ContentModeTracker tracker = (ContentModeTracker)object;
                ((VillageDoorController)this.receiver).applyCulture();
                return UnitValue.INSTANCE;
            }
            case 2: {
                ContentModeTracker tracker = (ContentModeTracker)object;
                ((VillageDoorController)this.receiver).applyCulture();
                return UnitValue.INSTANCE;
            }
            case 3: 
            case 4: {
                ((TimedSpawnActor)this.receiver).tick(((Number)object).longValue());
                return UnitValue.INSTANCE;
            }
            // Cases 5 and 6 dispatch a null payload on the wind model's dispatcher regardless of
            // the argument.
            case 5: 
            case 6: {
                ((WindModel)this.receiver).dispatcher.dispatch(null);
                return UnitValue.INSTANCE;
            }
            case 7: 
            case 8: 
            case 9: {
                ((WindModel)this.receiver).notifyChange((Event)object);
                return UnitValue.INSTANCE;
            }
            case 10: 
            case 11: {
                ((RsTimer)object).getClass();
                ((SmoothValue)this.receiver).updateAnimation();
                return UnitValue.INSTANCE;
            }
            // spawnIntervalMs counts down by the elapsed milliseconds. Once it reaches zero or
            // below, it is clamped to 0 and the initial fireflies spawn. A value of 0 skips the
            // countdown, so spawning happens once per nonzero interval. Example: 300 remaining and
            // 500 elapsed gives -200, which becomes 0 and spawns.
            case 12: 
            case 13: {
                long elapsed = ((Number)object).longValue();
                FireflyController controller = (FireflyController)this.receiver;
                long remaining = controller.spawnIntervalMs;
                if (remaining != 0 && (controller.spawnIntervalMs = remaining - elapsed) <= 0) {
                    controller.spawnIntervalMs = 0;
                    controller.spawnInitialFireflies();
                }

                return UnitValue.INSTANCE;
            }
            case 14: 
            case 15: 
            case 16: {
                ((RsKeyEventMessage)object).getClass();
                ((ForecastPanel)this.receiver).onKey(((RsKeyEventMessage)object));
                return UnitValue.INSTANCE;
            }
            case 17: 
            case 18: {
                ((RsTimer)object).getClass();
                BaseGuide guide = (BaseGuide)this.receiver;
                guide.getClass();
                guide.skip();
                return UnitValue.INSTANCE;
            }
            case 19: 
            case 20: {
                ((HeaderPanel)this.receiver).updateUpButton();
                return UnitValue.INSTANCE;
            }
            // When not cancelled, a draw below 0.025 starts a horse-turn sub-script whose
            // completion runs case 23. Otherwise a second, independent draw below 0.05 adds a go
            // animation, and anything else grazes. The overall go chance is 0.975 × 0.05, about
            // 4.9 percent.
            case 21: {
                ((Script)object).getClass();
                ControlPointScripts scripts = (ControlPointScripts)this.receiver;
                scripts.getClass();
                if (!((Script)object).cancelled) {
                    if (RandomGenerator.PROVIDER.nextFloat() < 0.025f) {
                        scripts.runSubScript(new HorseTurnScript(((HorseTrackController)scripts.getActor())), new ReferenceAdapter(1, scripts, ControlPointScripts.class, "onTurnFinish", "onTurnFinish(Lrs/lib/mp/script/Script;)V", 0, 23));
                    }
                    else if (RandomGenerator.PROVIDER.nextFloat() < 0.05f) {
                        scripts.addGoAnimation(false);
                    }
                    else {
                        scripts.addGrazeAction();
                    }
                }

                return UnitValue.INSTANCE;
            }
            // addGoAnimation gets true unless the draw falls below 0.1, so true is passed about 90
            // percent of the time.
            case 22: {
                ((Script)object).getClass();
                ((ControlPointScripts)this.receiver).getClass();
                if (!((Script)object).cancelled) {
                    ((ControlPointScripts)this.receiver).addGoAnimation(!(RandomGenerator.PROVIDER.nextFloat() < 0.1f));
                }

                return UnitValue.INSTANCE;
            }
            // Acts only when the script was not cancelled and the scripts are still running, then
            // grazes or goes with even odds.
            case 23: {
                ((Script)object).getClass();
                ControlPointScripts scripts = (ControlPointScripts)this.receiver;
                scripts.getClass();
                if (!((Script)object).cancelled && scripts.running) {
                    if (RandomGenerator.PROVIDER.nextFloat() < 0.5) {
                        scripts.addGrazeAction();
                    }
                    else {
                        scripts.addGoAnimation(false);
                    }
                }

                return UnitValue.INSTANCE;
            }
            case 24: {
                ((Script)object).getClass();
                ((ScriptTrackTask)this.receiver).getClass();
                if (!((Script)object).cancelled) {
                    ((ScriptTrackTask)this.receiver).startTrack();
                }

                return UnitValue.INSTANCE;
            }
            // Only a successful script resets the horse's walkDirection to 0; any other outcome
            // leaves it as it was.
            case 25: {
                ((Script)object).getClass();
                ScriptTrackTask task = (ScriptTrackTask)this.receiver;
                task.getClass();
                if (((Script)object).isSuccess()) {
                    ((HorseTrackController)task.getActor()).walkDirection = 0;
                }

                return UnitValue.INSTANCE;
            }
            case 26: {
                ((Script)object).getClass();
                ((GrazeController)this.receiver).getClass();
                if (!((Script)object).cancelled) {
                    ((GrazeController)this.receiver).startGraze();
                }

                return UnitValue.INSTANCE;
            }
            case 27: {
                ((Script)object).getClass();
                ((HorseController)this.receiver).getClass();
                if (!((Script)object).cancelled) {
                    ((HorseController)this.receiver).startAction();
                }

                return UnitValue.INSTANCE;
            }
            // finish is called only while the controller is still running.
            case 28: {
                ((Script)object).getClass();
                Script controller = (HorseController)this.receiver;
                if (controller.running) {
                    controller.finish();
                }

                return UnitValue.INSTANCE;
            }
            // Every caseIndex above 28 lands here and needs a RideController receiver.
            default: {
                ((Script)object).getClass();
                Object ride = this.receiver;
                ((RideController)ride).getClass();
                if (!((Script)object).cancelled) {
                    ((RideController)ride).startAction();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
