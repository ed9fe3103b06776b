/*
 * Finishes a script once a set number of milliseconds has passed. It adds tick deltas to elapsed
 * and calls finish when elapsed reaches duration. Its tickHandler is kept on the TimingState's
 * signal only while the script is enabled, running and has a state. setEnabled, setScriptState,
 * onStartRequest and onDispose add or remove the handler as those conditions change.
 */
package unnamed;

public final class DelayScript extends Script {
    public long elapsed;
    public long duration;
    /**
     * Set by BalconySpawner.scheduleSpawn; nothing reads it: the script finishes once per start, and
     * the balcony's finish callback (ReceiverCallback3 kind 5) starts the next run itself.
     */
    public boolean repeated;
    public final EventDispatcher2 tickHandler;

    public DelayScript(long duration) {
        this.duration = duration;
        this.id = "DelayScript";
        this.tickHandler = new EventDispatcher2(this, 12);
    }

    public final void setRepeated(boolean repeated) {
        this.repeated = repeated;
    }

    @Override
    public TimingState getScriptState() {
        return this.scriptState;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setEnabled(boolean flag) {
        if (this.enabled != flag) {
            super.setEnabled(flag);
            TimingState state = this.scriptState;
            EventDispatcher2 handler = this.tickHandler;
            if (flag) {
                // Enabling a script that is not running yet adds no listener; onStartRequest adds
                // it when the run starts.
                if (this.running && state != null) {
                    state.handle.addListener(handler);
                    return;
                }
            } else if (state != null) {
                Signal stateInfo = state.handle;
                if (stateInfo != null) {
                    stateInfo.removeListener(handler);
                }
            }
        }
    }

    @Override
    public void setScriptState(TimingState state) {
        super.setScriptState(state);
        if (this.enabled && this.running && state != null) {
            Signal stateInfo = state.handle;
            if (stateInfo != null) {
                stateInfo.addListener(this.tickHandler);
            }
        }
    }

    @Override
    public void onDispose() {
        TimingState state = this.scriptState;
        if (state != null) {
            Signal stateInfo = state.handle;
            if (stateInfo != null) {
                stateInfo.removeListener(this.tickHandler);
            }
        }
    }

    @Override
    public void onStartRequest() {
        // Each start resets elapsed, so every run waits the full duration.
        this.elapsed = 0L;
        TimingState state = this.scriptState;
        if (state != null) {
            // A start with no state goes to Preconditions2.fail, and a disabled script starts
            // without a listener until setEnabled(true).
            if (this.enabled) {
                state.handle.addListener(this.tickHandler);
            }
        } else {
            Preconditions2.fail("ticker is null");
        }
    }

    @Override
    public void onTick(long tick) {
        // With duration 1000 and ticks of 400, the third tick reaches 1200 and finishes; a
        // duration of 0 finishes on the first tick.
        this.elapsed += tick;
        if (this.elapsed >= this.duration) {
            this.finish();
        }
    }
}
