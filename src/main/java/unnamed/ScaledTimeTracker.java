/*
 * Implements UnitConverter by scaling through the wrapped DensityProvider: fromDp multiplies by
 * its scale, toPixels and toFloatFromInt divide by it, and the packed and rounded variants hand
 * off to CommonHelpers. recordEntry keeps a per-key float table on that same provider, created on
 * first use and shared with anything else holding the provider.
 */
package unnamed;

import java.util.Arrays;

public final class ScaledTimeTracker implements UnitConverter {
    public boolean dirty;
    public long maxTicks;
    public long minTicks;

    public final DensityProvider density;

    public ScaledTimeTracker(DensityProvider provider) {
        this.density = provider;
        this.minTicks = 9223372034707292159L;
        this.maxTicks = 0L;
    }

    @Override
    public final float getUnitSize() {
        return this.density.getUnitSize();
    }

    @Override
    public final float fromDp(float value) {
        // With a scale of 2, fromDp(10) gives 20 and toPixels(20) gives 10 back.
        return this.density.getScale() * value;
    }

    @Override
    public final int toRoundedInt(float value) {
        return CommonHelpers.toRoundedPx(this, value);
    }

    @Override
    public final long toLongUnits(long value) {
        return CommonHelpers.toPxPacked(value, this);
    }

    @Override
    public final float toFloatUnits(long value) {
        return CommonHelpers.spToPxFloat(value, this);
    }

    @Override
    public final float getScale() {
        return this.density.getScale();
    }

    public final void recordEntry(SizedSource dimension, float value) {
        DensityProvider provider = this.density;

        KeyedFloatMap map = provider.valueMap;
        if (map == null) {
            map = new KeyedFloatMap();
            provider.valueMap = map;
        }

        // A key not yet present is appended; the three parallel arrays grow together by doubling
        // when full, so a table holding 4 of 4 entries grows to 8.
        int index = ArrayUtil.indexOf((SizedSource[]) map.keys, dimension);
        if (index < 0) {
            int size = map.size;
            SizedSource[] keys = (SizedSource[]) map.keys;
            if (size == keys.length) {
                int newSize = size * 2;
                map.keys = Arrays.copyOf(keys, newSize);

                float[] oldValues = (float[]) map.values;
                map.values = Arrays.copyOf(oldValues, newSize);

                byte[] oldStates = (byte[]) map.states;
                map.states = Arrays.copyOf(oldStates, newSize);
            }

            ((SizedSource[]) map.keys)[size] = dimension;
            ((byte[]) map.states)[size] = 3;
            ((float[]) map.values)[size] = value;
            map.size++;
        } else {
            float[] values = (float[]) map.values;
            // An unchanged value only moves state 2 to 0 and leaves any other state alone; a
            // changed value is overwritten and marked state 1.
            if (values[index] == value) {
                byte[] states = (byte[]) map.states;
                if (states[index] == 2)
                    states[index] = 0;
            } else {
                values[index] = value;
                ((byte[]) map.states)[index] = 1;
            }
        }
    }

    @Override
    public final float toDp(long value) {
        return CommonHelpers.spToPx(value, this);
    }

    @Override
    public final long toLongValue(float value) {
        // The float is first divided by the scale via toPixels before being packed.
        return CommonHelpers.pxToSpPacked(this, toPixels(value));
    }

    @Override
    public final float toFloatFromInt(int value) {
        return value / this.density.getScale();
    }

    @Override
    public final float toPixels(float value) {
        return value / this.density.getScale();
    }
}
