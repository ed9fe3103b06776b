/*
 * Draws indices 0..numItems-1 at random while holding recent picks out of the pool. Each pick
 * moves from the pool into a queue. Once the queue reaches a threshold, its oldest entries go back
 * into the pool. While filling, the threshold can be the larger switchToNonUniformAt; after the
 * first drain it is queueCapacity.
 */
package unnamed;

import java.util.ArrayList;

public final class RandomIndexPool {
    public boolean filling;
    public final RandomGenerator2 generator;
    public final int numItems;
    public final ArrayList pool;
    public final ArrayList queue;
    public int queueCapacity;
    public int switchToNonUniformAt;

    /**
     * Bit 2 of the flags makes the queue capacity default to numItems. With bit 4 clear the switch
     * point is 5, and with it set it is -1. The generator gets NaN.
     */
    public /* synthetic */ RandomIndexPool(int i, int i2, int i3) {
        this(i, (i3 & 2) != 0 ? -1 : i2, (i3 & 4) == 0 ? 5 : -1, Float.NaN);
    }

    public RandomIndexPool(int i, int i2, int i3, float f2) {
        this.numItems = i;
        // -1 or any value above numItems becomes numItems.
        int i4 = (i2 == -1 || i2 > i) ? i : i2;
        this.queueCapacity = i4;
        this.switchToNonUniformAt = i3;
        // A switch point no larger than the capacity is dropped, because it could never come into
        // play.
        if (i4 != -1 && i3 <= i4) {
            this.switchToNonUniformAt = -1;
        }
        this.queue = new ArrayList();
        this.filling = true;
        this.generator = new RandomGenerator2(f2);
        this.pool = new ArrayList(i);
        for (int i5 = 0; i5 < i; i5++) {
            ArrayList arrayList = this.pool;
            if (arrayList != null) {
                arrayList.add(Integer.valueOf(i5));
            } else {
                Checks.throwUninitialized("pool");
                throw null;
            }
        }
    }

    /**
     * Returns -1 when numItems is -1. Example with 10 items, capacity 3 and switch point 5: the
     * first five draws are all distinct. On the fifth, the three oldest return to the pool,
     * leaving two queued. From then on each draw returns the oldest queued pick, so the latest two
     * picks are never drawn again immediately.
     */
    public final int nextIndex() {
        if (this.numItems == -1) {
            return -1;
        }
        float nextFloat = this.generator.nextFloat();
        ArrayList arrayList = this.pool;
        if (arrayList == null) {
            Checks.throwUninitialized("pool");
            throw null;
        }
        // Picks a position in the pool, not the index value itself; the value stored there is what
        // gets returned.
        int index = (int) Math.floor(nextFloat * arrayList.size());
        Object obj = arrayList.get(index);
        obj.getClass();
        int intValue = ((Number) obj).intValue();
        int i2;
        if (!this.filling || this.switchToNonUniformAt == -1) {
            i2 = this.queueCapacity;
        } else {
            i2 = this.switchToNonUniformAt;
        }
        if (i2 != -1) {
            arrayList.remove(index);
            this.queue.add(Integer.valueOf(intValue));
            if (this.queue.size() >= i2) {
                if (this.filling) {
                    // Drains from the front until fewer than queueCapacity remain.
                    while (this.queue.size() != 0) {
                        int i3 = this.queueCapacity;
                        if (i3 != -1 && this.queue.size() < i3) {
                            break;
                        }
                        Object remove = this.queue.remove(0);
                        remove.getClass();
                        int intValue2 = ((Number) remove).intValue();
                        arrayList.add(Integer.valueOf(intValue2));
                    }
                    this.filling = false;
                } else {
                    // In steady state, exactly one pick goes back per draw.
                    Object remove2 = this.queue.remove(0);
                    remove2.getClass();
                    int intValue3 = ((Number) remove2).intValue();
                    arrayList.add(Integer.valueOf(intValue3));
                }
            }
        }
        return intValue;
    }
}
