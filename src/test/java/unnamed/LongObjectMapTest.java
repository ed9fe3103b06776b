/*
 * Checks that indexOfKey returns a found key's index, or the bitwise complement of its insertion
 * point when the key is absent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** How the long-keyed map finds a key, or where an absent one goes. */
public class LongObjectMapTest {
    @Test
    public void anAbsentKeyGivesItsInsertionPointForOneEntryAsForMore() {
        LongObjectMap one = new LongObjectMap(1, new long[]{5L}, new Object[]{"five"});
        assertEquals(0, one.indexOfKey(5L));
        // In {5}, 3 would go at 0 and 7 at 1, so they give ~0 (-1) and ~1 (-2).
        assertEquals(~0, one.indexOfKey(3L));
        assertEquals(~1, one.indexOfKey(7L));
        LongObjectMap two = new LongObjectMap(2, new long[]{5L, 9L}, new Object[]{"five", "nine"});
        assertEquals(~0, two.indexOfKey(3L));
        assertEquals(~1, two.indexOfKey(7L));
        assertEquals(~2, two.indexOfKey(11L));
    }
}
