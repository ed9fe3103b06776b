/*
 * Looks up the byte array serializers in PrimitiveTypeMap.adapters by Kotlin class. It checks that
 * byte[] and PlaceholderBytes each get one that counts their elements and builds a result of their
 * own type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The built-in serializer table gives each byte array type the serializer of its own kind. */
public class PrimitiveTypeMapTest {
    @Test
    public void aByteArrayAndAnUnsignedOneEachGetTheirOwnSerializer() {
        ArraySerializer bytes = (ArraySerializer) PrimitiveTypeMap.adapters.get(ClassRefs.getOrCreateKotlinClass(byte[].class));
        assertEquals(2, bytes.collectionSize(new byte[]{1, 2}));
        assertTrue(bytes.toResult(bytes.newBuilder()) instanceof byte[]);
        // PlaceholderBytes wraps a byte[], yet its serializer's result is a PlaceholderBytes, not
        // a bare array.
        ArraySerializer unsigned = (ArraySerializer) PrimitiveTypeMap.adapters.get(ClassRefs.getOrCreateKotlinClass(PlaceholderBytes.class));
        assertEquals(2, unsigned.collectionSize(new PlaceholderBytes(new byte[]{1, 2})));
        assertTrue(unsigned.toResult(unsigned.newBuilder()) instanceof PlaceholderBytes);
    }
}
