package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * How a structure is written in JSON (kotlinx serialization's WriteMode): the char that opens it
 * and the char that closes it. POLY_OBJ is a polymorphic value written as a [type, value] array.
 */
public enum JsonWriteMode {
    OBJ('{', '}'),
    LIST('[', ']'),
    MAP('{', '}'),
    POLY_OBJ('[', ']');

    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public final char begin;
    public final char end;

    JsonWriteMode(char begin, char end) {
        this.begin = begin;
        this.end = end;
    }
}
