/*
 * Three weather flags, all false at first, with a multi-line string form for logging.
 */
package unnamed;

public final class WeatherFlags {
    public boolean all = false;
    public boolean current = false;
    public boolean forecast = false;

    @Override
    public final String toString() {
        return "all=" + all + "\ncurrent=" + current + "\nforecast=" + forecast;
    }
}
