/*
 * Looks up the system AccessibilityManager once from a Context and keeps it in a final field for
 * callers to read.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityHolder {
    public final AccessibilityManager accessibilityManager;

    public AccessibilityHolder(Context context) {
        Object systemService = context.getSystemService("accessibility");
        // getClass() throws NullPointerException if the lookup returned null, so construction
        // fails at once instead of storing null.
        systemService.getClass();
        this.accessibilityManager = (AccessibilityManager) systemService;
    }
}
