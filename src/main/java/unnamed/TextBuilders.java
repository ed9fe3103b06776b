package unnamed;

/**
 * String building: appends the parts in order to the builder and returns its text.
 */
public final class TextBuilders {
    private TextBuilders() {
    }

    public static String appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
