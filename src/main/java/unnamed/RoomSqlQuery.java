/*
 * Holds a SQL string with its bound arguments and is reused through a shared pool. obtain takes
 * the smallest pooled instance whose capacity covers the argument count, or creates one. The write
 * methods record each 1-based argument's type code and value. setListener replays those arguments
 * in order onto another DataWriter, and release puts the instance back into a size-bounded pool.
 * All pool access synchronizes on the pool map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class RoomSqlQuery implements ActionSource, DataWriter {
    // Pool of reusable queries keyed by capacity
    public static final TreeMap POOL = new TreeMap<>();
    public final String[] strings;
    public final double[] doubles;
    public final byte[][] blobs;
    public final long[] longs;
    /**
     * Type code per argument index: 1 from writeInt with no value, 2 long, 3 double, 4 string, 5
     * blob. Code 0 matches no case and is skipped on replay.
     */
    public final int[] types;
    /**
     * Volatile so that a query string set by obtain on one thread is visible to getLabel on
     * another.
     */
    public volatile String sql;
    /**
     * How many indexes setListener replays; it can be smaller than capacity.
     */
    public int argCount;
    public final int capacity;

    public static final RoomSqlQuery obtain(int count, String query) {
        RoomSqlQuery statement;
        synchronized (POOL) {
            // ceilingEntry picks the smallest capacity that is at least count. With pooled
            // capacities 3 and 8, a count of 5 takes the 8 and a count of 9 builds a new instance
            // of capacity 9.
            Map.Entry entry = POOL.ceilingEntry(count);
            if (entry != null) {
                POOL.remove(entry.getKey());
                statement = (RoomSqlQuery) entry.getValue();
                statement.sql = query;
                statement.argCount = count;
                return statement;
            }
        }
        // Creation happens outside the lock; only the pool lookup and removal are synchronized.
        statement = new RoomSqlQuery(count);
        statement.sql = query;
        statement.argCount = count;
        return statement;
    }

    public RoomSqlQuery(int capacity) {
        this.capacity = capacity;
        // Each array has one extra slot, so argument indexes 1 through capacity map directly; slot
        // 0 is never written by replay.
        int limit = capacity + 1;
        this.types = new int[limit];
        this.longs = new long[limit];
        this.doubles = new double[limit];
        this.strings = new String[limit];
        this.blobs = new byte[limit][];
    }

    @Override
    public void close() {
    }

    @Override
    public String getLabel() {
        String query = this.sql;
        if (query != null) {
            return query;
        }
        Failures.illegalState("Required value was null.");
        return null;
    }

    @Override
    public void setListener(DataWriter source) {
        // Replays indexes 1 through argCount inclusive; an argCount of 0 writes nothing.
        int argCount = this.argCount;
        if (1 <= argCount) {
            int i = 1;
            while (true) {
                switch (this.types[i]) {
                    case 1:
                        source.writeInt(i);
                        break;
                    case 2:
                        source.writeLong(i, this.longs[i]);
                        break;
                    case 3:
                        // writeDouble takes the value before the index, unlike the other write
                        // methods.
                        source.writeDouble(this.doubles[i], i);
                        break;
                    case 4:
                        String str = this.strings[i];
                        if (str == null) {
                            // A string or blob slot whose value is null reports a failure and
                            // stops the replay at that index.
                            Failures.failIllegalArgument("Required value was null.");
                            return;
                        }
                        source.writeString(i, str);
                        break;
                    case 5:
                        byte[] bArr = this.blobs[i];
                        if (bArr == null) {
                            Failures.failIllegalArgument("Required value was null.");
                            return;
                        }
                        source.writeBytes(i, bArr);
                        break;
                }
                if (i == argCount) {
                    return;
                } else {
                    i++;
                }
            }
        }
    }

    @Override
    public void writeInt(int index) {
        this.types[index] = 1;
    }

    @Override
    public void writeLong(int index, long value) {
        this.types[index] = 2;
        this.longs[index] = value;
    }

    @Override
    public void writeDouble(double d, int index) {
        this.types[index] = 3;
        this.doubles[index] = d;
    }

    @Override
    public void writeString(int index, String value) {
        this.types[index] = 4;
        this.strings[index] = value;
    }

    @Override
    public void writeBytes(int i, byte[] value) {
        this.types[i] = 5;
        this.blobs[i] = value;
    }

    public final void release() {
        TreeMap treeMap = POOL;
        synchronized (treeMap) {
            // Keyed by capacity, so an instance already pooled at the same capacity is replaced.
            treeMap.put(this.capacity, this);
            // Past 15 entries, the largest capacities are dropped until 10 remain. With 16
            // entries, the 6 largest are removed.
            if (treeMap.size() > 15) {
                int size = treeMap.size() - 10;
                Iterator it = treeMap.descendingKeySet().iterator();
                while (true) {
                    int size2 = size - 1;
                    if (size > 0) {
                        it.next();
                        it.remove();
                        size = size2;
                    } else {
                        break;
                    }
                }
            }
        }
    }
}
