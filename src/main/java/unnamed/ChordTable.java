/*
 * Keeps one EdgeInsets value per input bit in a ten-slot table that bind fills, and applyBindings
 * hands the stored values to the subclass hooks: slots 0 and 1 merged into one union for
 * onPrimary, then the slots for bits 16, 32 and 64 to onCenter, onSide and onEdge.
 */
package unnamed;

public abstract class ChordTable {
    public EdgeInsets[] bindings;
    public final WindowInsetsCompat defaults;

    public ChordTable() {
        this(new WindowInsetsCompat());
    }

    public final void applyBindings() {
        EdgeInsets[] bindings = this.bindings;
        // If nothing was ever bound, no hook runs; an unset slot 0 or 1 falls back to the
        // defaults' insets of type 1 or 2 before the union.
        if (bindings != null) {
            EdgeInsets primary = bindings[0];
            EdgeInsets secondary = bindings[1];
            WindowInsetsCompat defaults = this.defaults;
            EdgeInsets secondaryOrDefault = secondary == null ? defaults.impl.getInsets(2) : secondary;
            onPrimary(EdgeInsets.union(primary == null ? defaults.impl.getInsets(1) : primary, secondaryOrDefault));
            EdgeInsets center = this.bindings[AppContainer.bitIndex(16)];
            if (center != null) {
                onCenter(center);
            }
            EdgeInsets side = this.bindings[AppContainer.bitIndex(32)];
            if (side != null) {
                onSide(side);
            }
            EdgeInsets edge = this.bindings[AppContainer.bitIndex(64)];
            if (edge != null) {
                onEdge(edge);
            }
        }
    }

    public void bind(int input, EdgeInsets f) {
        // The table is allocated on the first bind, even when input has no bits set.
        if (bindings == null) {
            bindings = new EdgeInsets[10];
        }
        // store f under every bit set in input
        for (int bit = 1; bit <= 512; bit <<= 1) {
            // Only bits 1 to 512 are checked, so higher bits are ignored, and a later bind
            // overwrites earlier values in shared slots.
            if ((input & bit) != 0) {
                bindings[AppContainer.bitIndex(bit)] = f;
            }
        }
    }

    public void onSide(EdgeInsets f) {}

    public void onCenter(EdgeInsets f) {}

    public void onEdge(EdgeInsets f) {}

    public ChordTable(WindowInsetsCompat defaults) {
        this.defaults = defaults;
    }

    public abstract WindowInsetsCompat createDefaults();

    public abstract void onEvent(EdgeInsets f);

    public abstract void onPrimary(EdgeInsets f);
}
