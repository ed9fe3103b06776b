package unnamed;

/**
 * Makes WeatherLoadTask's timeout timer (lazily, on first use): one tick after timeoutMs, heard
 * by the task's onControllerFinish.
 */
public final class WeatherLoadTimer implements NoArgAction {
    public final WeatherLoadTask owner;

    public WeatherLoadTimer(WeatherLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        RsTimer timer = new RsTimer(this.owner.timeoutMs, 1);
        timer.tickSignal.add(this.owner.onControllerFinish);
        return timer;
    }
}
