/*
 * Subscribes or unsubscribes a CurrentWeatherRepository's three triggers on WeatherRequestCache
 * signals, using a mode fixed at construction. Mode 0 adds retryTrigger, pollTrigger and
 * cleanupTrigger. Any other mode cancels and clears the countdown task, then removes the same
 * three listeners. Both modes return UnitValue.INSTANCE.
 */
package unnamed;

public final class ObservableToggler implements NoArgAction {
    public final int mode;
    public final CurrentWeatherRepository owner;

    public ObservableToggler(CurrentWeatherRepository currentWeatherRepository, int i) {
        this.mode = i;
        this.owner = currentWeatherRepository;
    }

    @Override
    public final Object invoke() {
        LoadTask2 task4;
        switch (this.mode) {
            case 0:
                final CurrentWeatherRepository currentWeatherRepository = this.owner;
                // Each trigger pairs with one signal: retry with currentChangeSignal, poll with
                // the cache instance's changeSignal, and cleanup with weatherChangeSignal. Removal
                // must use the same pairs.
                WeatherRequestCache.currentChangeSignal.addListener(currentWeatherRepository.retryTrigger);
                WeatherRequestCache.getCache().changeSignal.addListener(currentWeatherRepository.pollTrigger);
                WeatherRequestCache.weatherChangeSignal.addListener(currentWeatherRepository.cleanupTrigger);
                return UnitValue.INSTANCE;
            default:
                final CurrentWeatherRepository currentWeatherRepository2 = this.owner;
                // The countdown always ends up null; a non-null one is cancelled first.
                if (currentWeatherRepository2.countdown != null) {
                    LoadTask2 task4_2 = currentWeatherRepository2.countdown;
                    if (task4_2 != null) {
                        task4_2.cancel();
                    }
                    task4 = null;
                } else {
                    task4 = null;
                }
                currentWeatherRepository2.countdown = task4;
                WeatherRequestCache.currentChangeSignal.removeListener(currentWeatherRepository2.retryTrigger);
                WeatherRequestCache.getCache().changeSignal.removeListener(currentWeatherRepository2.pollTrigger);
                WeatherRequestCache.weatherChangeSignal.removeListener(currentWeatherRepository2.cleanupTrigger);
                return UnitValue.INSTANCE;
        }
    }
}
