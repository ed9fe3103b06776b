package unnamed;

public final class TimeAlignedTicker extends Behavior2 {
    public final EventDispatcher2 loader;
    public final RsTimer timer;

    public TimeAlignedTicker(InspectorWidgetController dp) {
        this.owner = dp;
        PromiseLambdaTask count = new PromiseLambdaTask(3, dp, this);
       // Ticks once a second with no initial delay until the first call to schedule the next
       // minute.
       this.loader = new EventDispatcher2(count, 20);
        this.timer = new RsTimer(1000L, 0);
    }

    public final void scheduleNextMinute() {
        WeatherInfo2 map = ((LiveMomentModel)((InspectorWidgetController)this.owner).presenterHolder.source).weather;
        final RsTimer timer = this.timer;
        // Stops any pending tick first so two schedules never overlap.
        timer.stop();

        // A last update time of 0 means there is no data yet, so no tick is scheduled.
        long time = map.updateTime.duration == 0L ? -1L : WeatherUtils.elapsedSecondsSince(map.updateTime.duration);

        // Fire one second after the next full minute
        if (time != -1L) {
            // The delay lands one second past the next whole minute since the update: at 125
            // seconds elapsed, 61 minus 5 gives 56 seconds.
            timer.setDelay((61L - time % 60L) * 1000);
            timer.start();
        }
    }

    /** Stops the pending tick; the next build of the views starts it again. */
    public final void stop() {
        this.timer.stop();
    }
}
