/*
 * Holds five show flags and a data source state; toString prints the five flags one per line and
 * leaves out dataSource.
 */
package unnamed;

public final class ShowFlags {
    public boolean all;
    public DataSourceState dataSource;
    public boolean moment;
    public boolean weather;
    public boolean astro;
    public boolean day;

    @Override
    public final String toString() {
        return "all=" + this.all + "\nweather=" + this.weather + "\nmoment=" + this.moment + "\nastro=" + this.astro + "\nday=" + this.day;
    }
}
