/*
 * Stores a Context and an integer fixed at construction, with no behaviour.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder extends Callback6 {
    public final Context context;
    public final int dimension;

    public ContextHolder(Context context, int i) {
        this.context = context;
        this.dimension = i;
    }
}
