package unnamed;

public abstract class Settings2 {
        public static final int ZERO;

        static {
            ZERO = 0;
            // Forces StaticDefaults to load; the value is not used.
            int initial = StaticDefaults.initial;
        }
}
