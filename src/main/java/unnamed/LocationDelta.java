package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What changed in a location: all of it, a switch to another location, its weather, its name
 * (null when unchanged), and the changed landscape descriptors.
 */
public class LocationDelta {
    public boolean all;
    public boolean switched;
    public WeatherFlags weather;
    public String name;
    public List changes = new ArrayList();

    @Override
    public String toString() {
        return "all=" + this.all + ", switched=" + this.switched + ", weather=" + this.weather + ", name=" + this.name + ", changes=" + this.changes;
    }
}
