package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Small string steps of the compiled code: a message followed by a number, a boolean as text and
 * Kotlin's trimIndent.
 */
public final class TextFormat {
    private TextFormat() {
    }

    public static String concat(int value, String text) {
        return text + value;
    }

    public static String appendInt(int value, String text) {
        return text + value;
    }

    public static String ofBoolean(boolean value) {
        return String.valueOf(value);
    }

    /**
     * Drops a blank first and last line and the indent that all non-blank lines share, as Kotlin's
     * trimIndent does.
     */
    public static String trimIndent(String text) {
        String[] lines = text.split("\n", -1);
        int from = 0;
        int to = lines.length;
        if (to > 0 && isBlank(lines[0])) {
            from = 1;
        }
        if (to > from && isBlank(lines[to - 1])) {
            to--;
        }
        int indent = Integer.MAX_VALUE;
        for (int i = from; i < to; i++) {
            String line = lines[i];
            if (isBlank(line)) {
                continue;
            }
            int n = 0;
            while (n < line.length() && Character.isWhitespace(line.charAt(n))) {
                n++;
            }
            indent = Math.min(indent, n);
        }
        if (indent == Integer.MAX_VALUE) {
            indent = 0;
        }
        List<String> result = new ArrayList<>();
        for (int i = from; i < to; i++) {
            String line = lines[i];
            result.add(line.length() > indent ? line.substring(indent) : "");
        }
        return String.join("\n", result);
    }

    private static boolean isBlank(String line) {
        for (int i = 0; i < line.length(); i++) {
            if (!Character.isWhitespace(line.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
