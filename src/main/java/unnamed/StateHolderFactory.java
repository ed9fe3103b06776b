/*
 * Creates a new LazyImpl over this provider each time the weather state is requested.
 */
package unnamed;

public final class StateHolderFactory implements WeatherStateProvider {
    public long lastTime;

    @Override
    public final LongTransform getWeatherState() {
        return new LazyImpl(this);
    }
}
