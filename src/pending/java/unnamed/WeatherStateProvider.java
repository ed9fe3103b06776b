package unnamed;

public interface WeatherStateProvider {

    WeatherState getWeatherState();
}
