package unnamed;

import java.util.List;

/**
 * What a timed source is made from (ViewBridge.newTimedSource): its name, its origin, two lists
 * (both empty there), its clock and its display density. Nothing in the tree calls that factory,
 * and nothing shows what the parts stand for beyond their types.
 */
public final class TimedSourceSpec {
    public final String name;
    public final SourceFactory origin;
    public final List first;
    public final List second;
    public final Clock2 clock;
    public final DisplayDensity density;

    public TimedSourceSpec(String name, SourceFactory origin, List first, List second, Clock2 clock, DisplayDensity density) {
        this.name = name;
        this.origin = origin;
        this.first = first;
        this.second = second;
        this.clock = clock;
        this.density = density;
    }
}
