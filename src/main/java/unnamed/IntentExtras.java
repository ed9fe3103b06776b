/*
 * Mutable holder grouping an Intent with an argument array, a count and a flag.
 */
package unnamed;

import android.content.Intent;

public final class IntentExtras {
    public Object[] args;
    public int count;
    public boolean flag;
    public Intent intent;
}
