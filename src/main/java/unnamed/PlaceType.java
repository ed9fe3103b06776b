/*
 * Place kinds whose label is the constant name lower-cased with the root locale, e.g. ABOVE_ROAD
 * gives above_road.
 */
package unnamed;

import java.util.Locale;

public enum PlaceType implements Labeled {
    BACKYARD,
    BENCH,
    TREE,
    ROAD,
    ABOVE_ROAD,
    BELOW_ROAD;

    PlaceType() {
    }

    @Override
    public final String getLabel() {
        String name = this.name();
        String lower = name.toLowerCase(Locale.ROOT);
        lower.getClass();
        return lower;
    }
}
