/*
 * One BinaryFunction with two behaviors chosen by kind. With kind 0 it passes its stored color
 * scheme, shapes, typography and content to ProvideTheme with the given Composer. With kind 1 it
 * parses one zip extra field from a BufferedSource. That field is a flags byte followed by
 * optional little-endian second counts, which are stored as milliseconds into three ValueHolder3
 * objects for modified, accessed and created times. Any other header id is skipped without reading
 * and returns unit, and a field that is too short raises and yields null.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import okio.BufferedSource;

public final class ExtendedTimestampParser extends ComposableLambdaBase implements BinaryFunction {

    /**
     * 0 selects the theme call and 1 selects extra-field parsing. Each constructor fixes one of
     * them.
     */
    public final int kind;
    /**
     * The meaning depends on kind. For kind 0 these are scheme, shapes, typography and content;
     * for kind 1 they are the source and the modified, accessed and created holders.
     */
    public final Object first, second, third, fourth;

    public ExtendedTimestampParser(ThemeColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content, int i) {
        super(2);
        this.kind = 0;
        this.first = colorScheme;
        this.second = shapes;
        this.third = typography;
        this.fourth = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;

        Object fourth = this.fourth;
        Object third = this.third;
        Object second2 = this.second;
        Object first2 = this.first;

        switch (kind) {
            case 0:
                Composer composer = (Composer) first;
                ((Number) second).intValue();

                ThemeWrapperKt.ProvideTheme((ThemeColorScheme) first2, (Shapes) second2, (Typography) third, (Function2) fourth, composer, EasingBase.updateChangedFlags(3073));

                return unit;

            default:
                BufferedSource source = (BufferedSource) first2;

                // first and second are the header id and the data size of one extra field.
                int headerId = ((Number) first).intValue();
                long dataSize = ((Number) second).longValue();
                // 0x5455: extended timestamp extra field
                if (headerId == 21589) {
                    // At least the flags byte must be present.
                    if (dataSize < 1) {
                        Checks.raise("bad zip: extended timestamp extra too short");
                        unit = null;
                    } else {
                        ValueHolder3 modifiedAt = (ValueHolder3) second2;
                        ValueHolder3 accessedAt = (ValueHolder3) third;
                        ValueHolder3 createdAt = (ValueHolder3) fourth;
                        byte flags = readByte(source);
                        boolean hasModified = (flags & 1) == 1;
                        boolean hasAccessed = (flags & 2) == 2;
                        boolean hasCreated = (flags & 4) == 4;
                        // required counts the flags byte plus 4 bytes for each timestamp present.
                        // Flags 5 set bits 1 and 4, giving 1 + 4 + 4 = 9.
                        long required = hasModified ? 5L : 1L;
                        if (hasAccessed) {
                            required += 4;
                        }
                        if (hasCreated) {
                            required += 4;
                        }
                        // A short field raises and yields null before any timestamp is read. The
                        // flags byte has already been consumed at this point.
                        if (dataSize < required) {
                            Checks.raise("bad zip: extended timestamp extra too short");
                            unit = null;
                        } else {
                            if (hasModified) {
                                // Timestamps are read in the order modified, accessed, created.
                                // The int is widened to long before multiplying by 1000L, so
                                // 1,700,000,000 s becomes 1,700,000,000,000 ms without overflow.
                                modifiedAt.value = readIntLe(source) * 1000L;
                            }
                            if (hasAccessed) {
                                accessedAt.value = readIntLe(source) * 1000L;
                            }
                            if (hasCreated) {
                                createdAt.value = readIntLe(source) * 1000L;
                            }
                        }
                    }
                }
                return unit;
        }
    }

    public ExtendedTimestampParser(BufferedSource g, ValueHolder3 m, ValueHolder3 m1, ValueHolder3 m2) {
        super(2);
        this.kind = 1;
        this.first = g;
        this.second = m;
        this.third = m1;
        this.fourth = m2;
    }

    /**
     * The source's next byte and next little-endian int; their IOException goes on unchanged to
     * whoever reads the archive (Java's invoke cannot declare it).
     */
    private static byte readByte(BufferedSource source) {
        try {
            return source.readByte();
        } catch (java.io.IOException e) {
            throw ExtendedTimestampParser.<RuntimeException>sneakyThrow(e);
        }
    }

    private static int readIntLe(BufferedSource source) {
        try {
            return source.readIntLe();
        } catch (java.io.IOException e) {
            throw ExtendedTimestampParser.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
