/*
 * Applies one boolean to one of several unrelated targets, chosen by caseId: a focus value, sound
 * stream or effect pausing, panel refresh, guide completion, header labels, HUD visibility with
 * its tutorial, a diagnostics entry, village actors, a connection flag, fetcher activity, or the
 * app's suspended state. Each case casts target to its own type, so a mismatched pair throws
 * ClassCastException. Every case returns UnitValue.INSTANCE, and any caseId outside 0 to 10 lands
 * in the YoWindowApp case.
 */
package unnamed;

import yo.lib.mp.model.options.UiOptions;

public final class StateUpdateAction2 implements NoArgAction {
    public final boolean value;
    public final Object target;

    public final int caseId;
    public StateUpdateAction2(Object target, boolean value, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.value = value;
    }
    @Override
    public Object invoke() {
        switch (caseId) {
            case 0: {
                Object model = target; // OptionsModel
                ((FocusState) model).windowFocusValue.setValue(FocusState.$$delegatedProperties[3], value);
                return UnitValue.INSTANCE;
            }
            case 1: {
                Object sound = target; // SoundStream
                // A disposed stream or an unchanged value does nothing; otherwise the flag is
                // stored, and the pool stream is paused for true or resumed for false.
                if (!((SoundStream) sound).disposed) {
                    boolean current = ((SoundStream) sound).pauseWhenSilent;
                    if (current != value) {
                        SoundEffect2 owner = ((SoundStream) sound).owner;
                        if (current != value) {
                            ((SoundStream) sound).pauseWhenSilent = value;
                            int streamId = ((SoundStream) sound).streamId;
                            if (value) {
                                // A stream id of 0 skips the SoundPool call; applyPauseState still
                                // runs afterwards.
                                if (streamId != 0) {
                                    owner.getSoundPool().pause(((SoundStream) sound).streamId);
                                }
                            } else {
                                if (streamId != 0) {
                                    owner.getSoundPool().resume(((SoundStream) sound).streamId);
                                }
                            }
                        }
                        ((SoundStream) sound).applyPauseState();
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                Object soundEffect = target; // SoundEffect2
                if (!((SoundEffect2) soundEffect).disposed) {
                    ((SoundEffect2) soundEffect).muted = value;
                    ((SoundEffect2) soundEffect).updateAutoPause();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                Object fragment = target; // LandscapePanel
                // needsRefresh and the parent's active state are kept opposite, and they change
                // only when the value differs.
                if (((LandscapePanel) fragment).needsRefresh != value) {
                    ((LandscapePanel) fragment).needsRefresh = value;
                    ((LandscapePanel) fragment).parent.setActive(!value);
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                Object guide = target; // RadarButtonGuide
                // The feature is marked seen only for true with a button name, but a started guide
                // finishes for either value.
                if (value) {
                    Object buttonName = ((RadarButtonGuide) guide).buttonName;
                    if (buttonName != null) {
                        AppSettings.markFeatureSeen((String) buttonName);
                    }
                }
                if (((RadarButtonGuide) guide).started) {
                    ((RadarButtonGuide) guide).finishGuide();
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                Object button = target; // HeaderLocationButton
                if (!((HeaderLocationButton) button).isDisposed()) {
                    ((HeaderLocationButton) button).keepSummary = value;
                    ((HeaderLocationButton) button).updateLabels();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                Object drawer = target; // SwipeDrawer
                boolean disposed = ((SwipeDrawer) drawer).isDisposed();
                LandscapeViewScreen host = ((SwipeDrawer) drawer).callback;
                if (!disposed) {
                    UiOptions.Hud hud = UiOptions.hud;
                    // Acts only on a real visibility change. Showing records wasHudSwipedDown and
                    // hiding records wasHudSwipedUp, each passing old and new values to
                    // invalidateOnChange before the field is assigned.
                    if (hud.isVisible() != value) {
                        hud.setVisible(value);
                        if (value) {
                            AppSettings.INSTANCE.invalidateOnChange(Boolean.valueOf(AppSettings.wasHudSwipedDown), Boolean.TRUE);
                            AppSettings.wasHudSwipedDown = true;
                        } else {
                            AppSettings.INSTANCE.invalidateOnChange(Boolean.valueOf(AppSettings.wasHudSwipedUp), Boolean.TRUE);
                            AppSettings.wasHudSwipedUp = true;
                            YoWindowApp app = host.screen.app;
                            // On hiding, the swipe-down tutorial starts only in app mode 1 when it
                            // is not completed and not already the current guide, with one pending
                            // step and launch on start.
                            if (app.mode == 1 && !AppSettings.tutorialSwipeDownComplete) {
                                GuideController guide = app.getGuideController();
                                if (!(guide.currentGuide instanceof InstanceHolderController)) {
                                    InstanceHolderController tutorial = new InstanceHolderController(guide);
                                    tutorial.pendingCount = 1;
                                    tutorial.launchOnStart = true;
                                    guide.startGuide2(tutorial);
                                }
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                Object flag = target; // String
                // Stores the flag as the string "true" or "false" under the target key.
                DiagnosticData.values.put((String) flag, String.valueOf(value));
                return UnitValue.INSTANCE;
            }
            case 8: {
                Object arena = target; // VillageArena
                // createActors runs before launchActors on every enable.
                if (value) {
                    ((VillageArena) arena).createActors();
                    ((VillageArena) arena).launchActors();
                } else {
                    ((VillageArena) arena).disposeActors();
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                Object component = target; // ThreadedComponent
                ((ThreadedComponent) component).hasConnection = value;
                ((ThreadedComponent) component).update();
                return UnitValue.INSTANCE;
            }
            case 10: {
                Object fetcher = target; // Fetcher
                // Activity changes only while the fetcher is not started.
                if (!((Fetcher) fetcher).started) {
                    ((Fetcher) fetcher).setActive(value);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Object app = target; // YoWindowApp
                // Redraws only when suspended actually changes.
                if (((YoWindowApp) app).suspended != value) {
                    ((YoWindowApp) app).suspended = value;
                    ((YoWindowApp) app).requestRedraw();
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Same fields as the first constructor; only the parameter order differs.
     */
    public StateUpdateAction2(boolean value, Object target, int caseId) {
        this.caseId = caseId;
        this.value = value;
        this.target = target;
    }
}
