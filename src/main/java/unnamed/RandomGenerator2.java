/*
 * Seeded pseudo-random float generator. The constructor scales a seed in [0, 1) into an
 * integer-valued state, and nextFloat advances that state by multiplying with 16807 modulo
 * 2147483647.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class RandomGenerator2 {
    public float state;

    public RandomGenerator2(float seed) {
        super();
        if (Float.isNaN(seed)) {
            seed = RandomGenerator.instance.nextFloat();
        }

        // Out-of-range seeds are logged and replaced by a value from the shared RandomGenerator; a
        // NaN seed above is replaced without logging.
        if (seed < 0.0f || seed >= 1.0f) {
            MpLoggerKt.severe("RandomGenerator.setSeed(). Unexpected seed value. seed=" + seed + ", seed instanceof assigned random value");
            seed = RandomGenerator.instance.nextFloat();
        }

        float intSeed = (int) Math.floor(seed * 2.147483647E9f);

        if (intSeed < 0.0f || intSeed > 2.147483647E9f) {
            MpLoggerKt.severe("RandomGenerator.setIntSeed(). Unexpected seed value. seed=" + intSeed + ", seed is assigned random value");
            intSeed = RandomGenerator.instance.nextFloat();
        }

        // Adding 1 keeps the state above zero even for seed 0: state 1 steps to 16807, so the
        // first nextFloat returns about 0.0000078.
        this.state = intSeed + 1.0f;
    }


    // Park-Miller generator
    public float nextFloat() {
        this.state = (float) ((((double) this.state)) * 16807.0 % 2.147483647E9);

        // Clamping to the float just below 1 keeps results in [0, 1) even when float rounding of
        // the division reaches 1.
        return Math.min(this.state / 2.147483647E9f, Math.nextDown(1.0f));
    }

    public RandomGenerator2() {}
}
