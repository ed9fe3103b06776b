package unnamed;

/**
 * Drives a taxiing plane along the ground track: each timer tick moves the body by its speed vx,
 * and the script finishes once the body has passed the far end of the track (endX when moving
 * right, startX when moving left). onFinish is told when the script ends.
 */
public final class TaxiScript extends Script {
    public final PhysicsBodyActor body;
    public final RsTimer loop = new RsTimer(33L, 0);
    public float startX;
    public float endX;
    public float trackWidth;
    public float margin;
    public ScopeInitializer onFinish;
    public long lastTickTime;
    public final EventListener2 tickHandler = new EventListener2() {
        @Override
        public void onEvent(Object event) {
            long now = System.currentTimeMillis();
            long dt = now - lastTickTime;
            lastTickTime = now;
            onTick(dt);
        }
    };

    public TaxiScript(PhysicsBodyActor body) {
        this.body = body;
    }

    @Override
    public final void setEnabled(boolean value) {
        if (this.enabled != value) {
            super.setEnabled(value);
            updateLoop();
        }
    }

    @Override
    public final void onEnabledChanged(boolean active) {
        if (active) {
            this.lastTickTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onStartRequest() {
        if (this.onFinish != null) {
            setStateListener(this.onFinish);
        }
        this.lastTickTime = System.currentTimeMillis();
    }

    @Override
    public void onStarted() {
        super.onStarted();
        updateLoop();
        this.loop.tickSignal.add(this.tickHandler);
    }

    @Override
    public void onTick(long dt) {
        PhysicsBodyActor actor = this.body;
        float x = actor.getWorldX() + (actor.vx * dt) / 1000.0f;
        actor.setWorldX(x);
        if ((actor.vx > 0.0f && x > this.endX) || (actor.vx < 0.0f && x < this.startX)) {
            finish();
        }
    }

    @Override
    public final void onFinishing() {
        this.loop.stop();
        this.loop.tickSignal.remove(this.tickHandler);
    }

    private void updateLoop() {
        if (this.enabled && this.running) {
            this.loop.start();
        } else {
            this.loop.stop();
        }
    }
}
