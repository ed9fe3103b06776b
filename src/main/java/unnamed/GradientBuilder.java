package unnamed;

import java.util.ArrayList;

/**
 * Picks one of its values at random, each with a chance in proportion to its weight. It is built
 * from (weight, value) pairs; weights need not add up to 1.
 */
public final class GradientBuilder {
    public final ArrayList<Object> items = new ArrayList<>();
    public final ArrayList<Float> weights = new ArrayList<>();
    public float totalWeight;

    public GradientBuilder(Object... pairs) {
        for (Object pair : pairs) {
            Object weight;
            Object value;
            if (pair instanceof ObjectPair) {
                weight = ((ObjectPair) pair).first;
                value = ((ObjectPair) pair).second;
            } else {
                weight = ((ObjectPair2) pair).first;
                value = ((ObjectPair2) pair).second;
            }
            float w = ((Number) weight).floatValue();
            this.items.add(value);
            this.weights.add(w);
            this.totalWeight += w;
        }
    }

    public final Object pick() {
        if (this.items.isEmpty()) {
            throw new IllegalStateException("No items to pick from");
        }
        float r = RandomGenerator.DEFAULT.nextFloat2() * this.totalWeight;
        int last = this.items.size() - 1;
        for (int i = 0; i < last; i++) {
            r -= this.weights.get(i);
            if (r < 0.0F) {
                return this.items.get(i);
            }
        }
        return this.items.get(last);
    }

    public final Object build() {
        return pick();
    }

    public final Object pickRandom() {
        return pick();
    }

    public final Object getValue() {
        return pick();
    }

    public final Object get() {
        return pick();
    }

    /** pick() under the names other callers use (AnimationNameResolver, HouseActor). */
    public final Object next() {
        return pick();
    }

    public final Object randomItem() {
        return pick();
    }
}
