package unnamed;

/**
 * The outdoor conditions a scene asks before it starts (ScriptArenaActor.getConditions()), read
 * from the moment's weather: wet while rain, sleet or hail falls; dry when not wet and no snow
 * lies; blocking while anything falls or it is stormy.
 */
public final class GroundConditions {
    public final WeatherInfo2 weather;

    public GroundConditions(WeatherInfo2 weather) {
        this.weather = weather;
    }

    public final boolean isWet() {
        return this.weather.sky.precipitation.isLiquid();
    }

    public final boolean isDry() {
        return !isWet() && !this.weather.isSnowCovered();
    }

    /** The snow is gone: none lies on the ground for a sled (GrandpaSledPullScript). */
    public final boolean isDone() {
        return !this.weather.isSnowCovered();
    }

    public final boolean isBlocking() {
        return this.weather.hasPrecipitation() || this.weather.isStormy();
    }
}
