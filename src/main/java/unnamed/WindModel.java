package unnamed;

/**
 * The wind of a landscape scene. state is the wind of the landscape's weather and speed its
 * speed; current is the wind now, which gusts vary around that speed while the scene plays.
 * changeSignal tells of a new weather wind; speedSignal (dispatcher) of each change of current.
 */
public final class WindModel {
    // One gust step a second.
    private static final long GUST_DELAY = 1000L;

    public LandscapeContext context;
    public WindState state;
    public WindComponent speed;
    public final DoubleVector current = new DoubleVector();
    public final Signal changeSignal = new Signal(false);
    public final Signal speedSignal = new Signal(false);
    public final Signal dispatcher = speedSignal;
    // The names the landscape's sound parts use for the current wind and its signal.
    public final DoubleVector windModel = current;
    public final Signal signal = speedSignal;
    // The names the foreground layer (VectorForegroundLayer) uses: the current wind, the signal of
    // each change of it, and start for taking the landscape's wind.
    public final DoubleVector wind = current;
    public final Signal onChange = speedSignal;
    public boolean active = true;
    public boolean play;
    private final RsTimer gustTimer = new RsTimer(GUST_DELAY, 0);
    private final NoArgAction modelListener = () -> {
        this.notifyChange(null);
        return Unit.INSTANCE;
    };
    private final NoArgAction gustListener = () -> {
        this.updateCurrent();
        return Unit.INSTANCE;
    };

    public WindModel() {
        this.gustTimer.tickSignal.add(this.gustListener);
    }

    public final void setContext(LandscapeContext context) {
        if (this.context != null) {
            this.context.model.onChange.remove(this.modelListener);
        }
        this.context = context;
        // A null context detaches the model from the landscape.
        if (context == null) {
            return;
        }
        context.model.onChange.add(this.modelListener);
        this.notifyChange(null);
    }

    public final void init(LandscapeContext context) {
        this.setContext(context);
    }

    public final void attach(LandscapeContext context) {
        this.setContext(context);
    }

    public final void start(LandscapeContext context) {
        this.setContext(context);
    }

    /**
     * Takes the wind of the landscape's weather again.
     */
    public final void notifyChange(Event event) {
        WindState wind = this.context.model.weather.wind;
        this.state = wind;
        this.speed = wind.speed;
        this.updateCurrent();
        this.changeSignal.dispatch(event);
    }

    public final void setActive(boolean value) {
        this.active = value;
        this.updateTimer();
    }

    public final void setEnabled(boolean value) {
        this.setActive(value);
    }

    public final void setPlay(boolean value) {
        this.play = value;
        this.updateTimer();
    }

    public final void setPlaying(boolean value) {
        this.setPlay(value);
    }

    public final void dispose() {
        this.gustTimer.stop();
        this.gustTimer.tickSignal.remove(this.gustListener);
        if (this.context != null) {
            this.context.model.onChange.remove(this.modelListener);
        }
    }

    private void updateTimer() {
        this.gustTimer.setRunning(this.active && this.play);
    }

    // The weather's speed, with a gust of up to the weather's gusts (or a fifth of the speed)
    // while playing.
    private void updateCurrent() {
        WindComponent speed = this.speed;
        float value = speed == null || Float.isNaN(speed.value) ? 0.0f : speed.value;
        if (this.play && this.active && value != 0.0f) {
            float gusts = this.state.gusts == null || Float.isNaN(this.state.gusts.value) ? Math.abs(value) / 5.0f : this.state.gusts.value - Math.abs(value);
            value += Math.signum(value) * Math.max(0.0f, gusts) * (float) Math.random();
        }
        if (this.current.speed == value) {
            return;
        }
        this.current.speed = value;
        this.speedSignal.dispatch(null);
    }
}
