/*
 * Shared static constants: four MultiModeAdapter instances built with the values 23 to 26, and one
 * FixedScale. All of them are created once when the class loads.
 */
package unnamed;

public final class SdkLevels {
        public static final MultiModeAdapter API_LEVEL_23;
        public static final MultiModeAdapter API_LEVEL_25;
        public static final MultiModeAdapter API_LEVEL_24;
        public static final MultiModeAdapter API_LEVEL_26;
        public static final FixedScale PLACEHOLDER;
        static {
            API_LEVEL_23 = new MultiModeAdapter(23);
            API_LEVEL_25 = new MultiModeAdapter(25);
            API_LEVEL_24 = new MultiModeAdapter(24);
            API_LEVEL_26 = new MultiModeAdapter(26);
            PLACEHOLDER = new FixedScale();
        }
}
