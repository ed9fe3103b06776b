/*
 * One listener class serves several screen events, chosen by kind. Kind 0 handles taps on the
 * change button. Kind 1 refreshes weather when the show flags ask for it. Kind 2 posts a lifecycle
 * action to the main thread. Kind 4 takes on a new weather task and listens to it, and kind 3
 * handles that task's finish. Any other kind refreshes the weather display.
 */
package unnamed;

public final class ScreenEventListener implements EventListener2 {
    public final int kind;
    public final ThreadedComponent screen;

    public ScreenEventListener(ThreadedComponent screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onEvent(Object obj) {
        int kind = this.kind;
        ThreadedComponent screen = this.screen;
        switch (kind) {
            case 0: {
                TouchEvent event = (TouchEvent) obj;
                if (!event.isDown()) {
                    // A move cancels the pressed state. An up event acts only if the press is
                    // still flipped, lands on the hit area and was not consumed by anyone else.
                    if (event.isMove()) {
                        screen.setFlipped(false);
                    } else if (event.isUp() && screen.flipped && screen.isHit() && !event.consumed) {
                        DisplayObject changeButton = screen.changeButton;
                        if (changeButton == null) {
                            Checks.throwUninitialized("changeButton");
                            throw null;
                        }
                        // A visible change button opens the current settings. Otherwise the host
                        // signal fires, but only if a host is pending.
                        if (changeButton.isVisible()) {
                            screen.settingsSignal.dispatch("currentSettings");
                        } else if (screen.myPendingNotSelectedHost != null) {
                            screen.hostSignal.dispatch(null);
                        }
                    }
                }
                return;
            }
            case 1: {
                Event event = (Event) obj;
                ShowFlags flags = (ShowFlags) event.data;
                // Weather is refreshed when all parts or just the weather part are to be shown.
                if (flags.all || flags.weather) {
                    screen.updateWeatherDisplay();
                }
                return;
            }
            case 2: {
                int level = RuntimeFlags.LEVEL;
                EngineLocator.main().post(new LifecycleAction2(screen, 3));
                return;
            }
            case 3: {
                // On finish, the listeners are removed and the field cleared before the result is
                // posted, so a later task can be taken on cleanly. A missing task is reported as a
                // failure.
                CompositeTask task = screen.pendingContainer;
                if (task != null) {
                    task.onFinishSignal.detach(this);
                    task.onProgressSignal.remove(screen.buffer);
                    screen.pendingContainer = null;
                    // Success is judged by whether the finished task has an enabled child; the
                    // result is posted on the screen's thread controller and the mode returns to
                    // IDLE.
                    boolean success = ThreadedComponent.hasEnabledChild(task);
                    screen.getThreadController().post(new TaggedTask(screen, success, 10));
                    screen.mode = Mode.IDLE;
                } else {
                    Checks.fail("myCurrentWeatherTask is null");
                }
                return;
            }
            case 4: {
                EventWrapper event = (EventWrapper) obj;
                int level = RuntimeFlags.LEVEL;
                // Must run on the main thread. A task that is still pending is only warned about,
                // and is then replaced by the new one.
                EngineLocator.main().checkThread();
                if (screen.pendingContainer != null) {
                    FinishCallback2 diagnostics = Diagnostics.current;
                    DebugLog.warn("myCurrentWeatherTask is not null");
                }
                Task4 pending = ((PendingResponse) event).getTask();
                CompositeTask task = (CompositeTask) pending;
                // A task that has already finished is ignored, so no listeners are attached and
                // the field stays as it was.
                if (!task.isFinished()) {
                    screen.pendingContainer = task;
                    task.onProgressSignal.add(screen.buffer);
                    task.onFinishSignal.add(screen.visibilityListener);
                    screen.getThreadController().post(new TargetRunnable(screen, 1));
                }
                return;
            }
            default:
                screen.updateWeatherDisplay();
                return;
        }
    }
}
