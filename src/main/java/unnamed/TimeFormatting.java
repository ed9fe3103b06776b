package unnamed;

/**
 * Helpers of TimePoint's ISO-8601 text: two-digit fields and the powers of ten that split the
 * nanosecond fraction.
 */
public final class TimeFormatting {
    /** 10^0 through 10^9. */
    public static final int[] powersOfTen = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};

    private TimeFormatting() {
    }

    /** Appends number to out as two digits, with a leading zero below 10. */
    public static void appendPadded(Appendable out, StringBuilder builder, int number) {
        if (number < 10) {
            builder.append('0');
        }
        builder.append(number);
    }
}
