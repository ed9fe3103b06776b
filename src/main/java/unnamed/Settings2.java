package unnamed;

public abstract class Settings2 {
        public static final int ZERO;

        static {
            ZERO = 0;
            // (The first commit read StaticDefaults.initial here into an unused local: a static-init
            // read of a class that exists nowhere; dropped.)
        }
}
