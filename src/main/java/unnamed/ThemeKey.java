/*
 * Key pairing a Resources.Theme with an integer id, with field-based equality, a 31-based hash and
 * a readable toString.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeKey {
    public final int id;
    public final Resources.Theme theme;

    public ThemeKey(Resources.Theme theme, int id) {
        this.theme = theme;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeKey)) {
            return false;
        }
        ThemeKey themeKey = (ThemeKey) obj;
        // Themes are compared through equalsNullSafe before the id.
        if (!Checks.equalsNullSafe(this.theme, themeKey.theme)) {
            return false;
        }
        return this.id == themeKey.id;
    }

    @Override
    public final int hashCode() {
        // Hashing dereferences the theme, so any key that gets hashed needs a non-null theme.
        return (this.theme.hashCode() * 31) + this.id;
    }

    @Override
    public final String toString() {
        return "Key(theme=" + this.theme + ", id=" + this.id + ')';
    }
}
