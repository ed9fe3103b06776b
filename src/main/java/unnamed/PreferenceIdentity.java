/*
 * Value key for a preference, made from its class name, layout resource and widget layout
 * resource, with equals and hashCode that agree.
 */
package unnamed;

import android.text.TextUtils;

import androidx.preference.Preference;

public final class PreferenceIdentity {
    public final int order;
    public final String className;
    public final int type;

    public PreferenceIdentity(Preference preference) {
        this.className = preference.getClass().getName();
        this.type = preference.getLayoutResource();
        this.order = preference.getWidgetLayoutResource();
    }

    @Override
    public final boolean equals(Object obj) {
        if(!(obj instanceof PreferenceIdentity)) {
            return false;
        }

        if(this.type == ((PreferenceIdentity)obj).type && this.order == ((PreferenceIdentity)obj).order) {
            if(TextUtils.equals(this.className, ((PreferenceIdentity)obj).className)) {
                return true;
            }

            return false;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // With type 1, order 2 and class-name hash h: ((1 + 527) * 31 + 2) * 31 + h = 507470 + h.
        // Equal objects share all three inputs, so their hashes match.
        return (((this.type + 17 * 31) * 31) + this.order) * 31 + this.className.hashCode();
    }
}
