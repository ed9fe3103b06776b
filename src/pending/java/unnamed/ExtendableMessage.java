/*
 * Holds extension fields for a protobuf-lite message in a SortedEntryMap and writes single values
 * in protobuf wire format. writeElement emits a tag and then the value encoded for its FieldType.
 * makeImmutable first freezes nested GeneratedMessageLite values and then the map itself. equals
 * and hashCode rely only on the map. The tag constructor freezes its new map at once, while the
 * no-argument constructor leaves it mutable.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.GeneratedMessageLiteAccess;
import androidx.datastore.preferences.protobuf.WireFormat.FieldType;

public final class ExtendableMessage {
    public static final int INITIAL_TAG;
    public boolean isImmutable;
    public final SortedEntryMap fields;

    static {
        INITIAL_TAG = 0;
        new ExtendableMessage(0);
    }

    /**
     * Freezes the new empty map straight away; the second makeImmutable call returns at the flag
     * check.
     */
    public ExtendableMessage(int tag) {
        SortedEntryMap map = SortedEntryMap.create();
        fields = map;
        makeImmutable();
        makeImmutable();
    }

    public static void writeElement(CodedWriter output, FieldType type, int number, Object value) {
        // GROUP skips the generic tag: the value is framed by a start-group tag, wire type 3, and
        // an end-group tag, wire type 4, under the same field number, with no length prefix.
        if (type == FieldType.GROUP) {
            androidx.datastore.preferences.protobuf.a group = (androidx.datastore.preferences.protobuf.a) value;
            // Groups are wrapped in start-group (3) and end-group (4) tags
            output.writeTag(number, 3);
            group.b(output);
            output.writeTag(number, 4);
            return;
        }
        // Other types carry their own wire type in the tag. The switch then picks the encoder by
        // the enum ordinal, so each case number follows FieldType's declaration order.
        output.writeTag(number, type.getWireType());
        switch (type.ordinal()) {
            case 0:
                // Doubles and floats go out as their raw IEEE bits in fixed width, eight and four
                // bytes.
                output.writeFixed64(Double.doubleToRawLongBits((Double) value));
                return;
            case 1:
                output.writeFixed32(Float.floatToRawIntBits((Float) value));
                return;
            case 2:
                // Cases 2 and 3 both write the long as an unsigned varint.
                output.writeUInt64((Long) value);
                return;
            case 3:
                output.writeUInt64((Long) value);
                return;
            case 4:
                output.writeInt32((Integer) value);
                return;
            case 5:
                output.writeFixed64((Long) value);
                return;
            case 6:
                output.writeFixed32((Integer) value);
                return;
            case 7:
                // A boolean is one raw byte, 1 for true and 0 for false.
                output.writeRawByte((byte) (((Boolean) value).booleanValue() ? 1 : 0));
                return;
            case 8:
                // The string case also takes a ByteString that is already encoded.
                if (value instanceof androidx.datastore.preferences.protobuf.ByteString) {
                    output.writeBytes((androidx.datastore.preferences.protobuf.ByteString) value);
                    return;
                }
                output.writeString((String) value);
                return;
            case 9:
                ((androidx.datastore.preferences.protobuf.a) value).b(output);
                return;
            case 10:
                {
                    // Embedded message: length prefix followed by its content
                    androidx.datastore.preferences.protobuf.a message;
                    androidx.datastore.preferences.protobuf.a target = message = (androidx.datastore.preferences.protobuf.a) value;
                    // The varint length prefix comes from the message's serialized size, so the
                    // bytes that follow must match that count.
                    output.writeUInt32(((GeneratedMessageLite) message).getSerializedSize());
                    target.b(output);
                    return;
                }
            case 11:
                {
                    if (value instanceof androidx.datastore.preferences.protobuf.ByteString) {
                        output.writeBytes((androidx.datastore.preferences.protobuf.ByteString) value);
                        return;
                    }
                    // A raw array gets its length as a varint and then its bytes, e.g. three bytes
                    // write 3 and then those three bytes.
                    byte[] bytes = (byte[]) value;
                    int length = bytes.length;
                    output.writeUInt32(length);
                    output.writeRawBytes(bytes, 0, length);
                    return;
                }
            case 12:
                output.writeUInt32((Integer) value);
                return;
            case 13:
                output.writeInt32((Integer) value);
                return;
            case 14:
                output.writeFixed32((Integer) value);
                return;
            case 15:
                output.writeFixed64((Long) value);
                return;
            case 16:
                {
                    // ZigZag encoding of a signed 32-bit value
                    int intValue = (Integer) value;
                    // Maps small magnitudes to small varints: -1 gives (-1 >> 31) ^ (-1 << 1) = -1
                    // ^ -2 = 1, and 1 gives 0 ^ 2 = 2.
                    output.writeUInt32(intValue >> 31 ^ intValue << 1);
                    return;
                }
            case 17:
                {
                    // ZigZag encoding of a signed 64-bit value
                    long longValue = (Long) value;
                    // The same mapping on 64 bits, where the arithmetic shift by 63 spreads the
                    // sign, e.g. -2 gives -1 ^ -4 = 3.
                    output.writeUInt64(longValue >> 63 ^ longValue << 1);
                    return;
                }
            // Ordinals outside the listed cases write only the tag.
            default:
                return;
        }
    }

    public final void makeImmutable() {
        // The flag makes the method run its work at most once per instance.
        if (isImmutable) {
            return;
        }
        SortedEntryMap map = fields;
        int size = map.entryList.size();
        // Each array-stored value that is a generated message is frozen deeply through its cached
        // schema, then marked immutable itself.
        for (int i = 0; i < size; i++) {
            Map.Entry entry = map.getArrayEntryAt(i);
            if (entry.getValue() instanceof GeneratedMessageLite) {
                GeneratedMessageLite value = (GeneratedMessageLite) entry.getValue();
                MessageSchemaCache registry = MessageSchemaCache.INSTANCE;
                registry.schemaFor(value.getClass()).makeImmutable(value);
                GeneratedMessageLiteAccess.markImmutable(value);
            }
        }
        // If the map is still mutable, any entry, whether array or overflow, ends in
        // Failures.fail() before the flag is set. Only an empty map goes on to be frozen.
        if (!map.immutable) {
            if (map.entryList.size() > 0) {
                map.getArrayEntryAt(0).getKey().getClass();
                Failures.fail();
                return;
            }
            Iterator iterator = map.getOverflowEntries().iterator();
            if (iterator.hasNext()) {
                ((Map.Entry) iterator.next()).getKey().getClass();
                Failures.fail();
                return;
            }
        }
        if (!map.immutable) {
            // An empty overflow map becomes the shared empty map, and others are wrapped
            // read-only. Setting immutable stops this block from running again for the same map.
            map.overflowMap = map.overflowMap.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map.overflowMap);
            map.descendingOverflowMap = map.descendingOverflowMap.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map.descendingOverflowMap);
            map.immutable = true;
        }
        isImmutable = true;
    }

    @Override
    public final Object clone() {
        ExtendableMessage copy = new ExtendableMessage();
        SortedEntryMap map = fields;
        // With no entries, the clone is a new instance whose map is not frozen, whatever this
        // one's state.
        if (map.entryList.size() <= 0) {
            Iterator iterator = map.getOverflowEntries().iterator();
            if (!iterator.hasNext()) {
                return copy;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            Failures.fail();
            return null;
        }
        Map.Entry entry = map.getArrayEntryAt(0);
        if (entry.getKey() == null) {
            entry.getValue();
            throw null;
        }
        Failures.fail();
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtendableMessage)) {
            return false;
        }
        ExtendableMessage other = (ExtendableMessage) o;
        // Equality rests on the field map alone; isImmutable plays no part.
        return fields.equals(other.fields);
    }

    @Override
    public final int hashCode() {
        // The hash follows the map, matching equals.
        return fields.hashCode();
    }

    /**
     * Unlike the tag constructor, this one leaves both the map and isImmutable mutable.
     */
    public ExtendableMessage() {
        fields = SortedEntryMap.create();
    }
}
