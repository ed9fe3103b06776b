package unnamed;

/**
 * The sun-and-moon computation of a location's weather loader (WeatherLocationLoader.computer):
 * its current state, null until one is computed, which the HUD's clock compares its date with
 * (ViewBinder). Nothing computes one yet.
 */
public final class SunMoonComputer {
    public SunMoonState currentState;
}
