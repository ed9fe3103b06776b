/*
 * Pairs a Resources object with a theme as a value key. Two keys are equal only for the exact same
 * class with equal resources and equal or both-null themes, and the hash matches.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ThemeResourceKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ThemeResourceKey(Resources resources1, Resources.Theme theme1) {
        resources = resources1;
        theme = theme1;
    }

    @Override
    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        }
        if (value == null || ThemeResourceKey.class != value.getClass()) {
            return false;
        }
        ThemeResourceKey m = (ThemeResourceKey) value;
        // resources.equals is called on this instance's field, so a null resources throws here;
        // theme may be null.
        if (!resources.equals(m.resources) || !Objects.equals(theme, m.theme)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(resources, theme);
    }
}
