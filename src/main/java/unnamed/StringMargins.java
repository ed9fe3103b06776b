/*
 * Margin trimming for multi-line strings, in the style of Kotlin's trimIndent and of trimMargin
 * with the prefix |. Both methods split the text into lines, drop the first or last line if it is
 * blank, rewrite each remaining line and join the lines with a newline. They differ only in how a
 * line is rewritten: by cutting a shared minimum indent, or by cutting the whitespace before a
 * leading |.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class StringMargins extends Engine {
    // Removes the smallest common indent of the non-blank lines; a blank first or last line is dropped.
    public static String trimMarginIndent(String text) {
        List lines = StringSearch.lines(text);
        Iterable iterable = (Iterable) lines;
        // Only non-blank lines count toward the common indent, so short blank lines do not pull it
        // down to zero.
        ArrayList nonBlankLines = new ArrayList<>();
        for (Object line : iterable) {
            if (!StringSearch.isBlank((String) line)) {
                nonBlankLines.add(line);
            }
        }
        ArrayList indents = new ArrayList<>(ArrayExtensions.sizeOrDefault(nonBlankLines, 10));
        int size = nonBlankLines.size();
        int index = 0;
        int position = 0;
        while (position < size) {
            Object item = nonBlankLines.get(position);
            position++;
            String line = (String) item;
            // The indent is the position of the first non-whitespace character, or the whole
            // length for a line that has none.
            int lineLength = line.length();
            int indent = 0;
            while (true) {
                if (indent >= lineLength) {
                    indent = -1;
                    break;
                }
                if (!kotlin.text.CharsKt.isWhitespace(line.charAt(indent))) {
                    break;
                }
                indent++;
            }
            if (indent == -1) {
                indent = line.length();
            }
            indents.add(Integer.valueOf(indent));
        }
        // The minimum is found by a plain scan; with no non-blank lines it stays null, the indent
        // falls back to 0, and the lines are left unchanged.
        Iterator iterator = indents.iterator();
        Comparable minValue;
        if (!iterator.hasNext()) {
            minValue = null;
        } else {
            minValue = (Comparable) iterator.next();
            while (iterator.hasNext()) {
                Comparable next = (Comparable) iterator.next();
                if (minValue.compareTo(next) > 0) {
                    minValue = next;
                }
            }
        }
        Integer minIndentSize = (Integer) minValue;
        int minIndent;
        if (minIndentSize != null) {
            minIndent = minIndentSize;
        } else {
            minIndent = 0;
        }
        int length = text.length();
        lines.size();
        int lastIndentIndex = lines.size() - 1;
        ArrayList result = new ArrayList<>();
        for (Object o : iterable) {
            int nextIndex = index + 1;
            // The index can go negative only after the int counter overflows; that case is handed
            // to ArrayExtensions.indexOverflow.
            if (index < 0) {
                ArrayExtensions.indexOverflow();
                throw null;
            }
            String line = (String) o;
            String trimmed;
            // A line is kept unless it is the first or last line and blank. For example, the lines
            // blank, '    a', '      b', blank give indents 4 and 6, so the minimum is 4, and the
            // result is 'a' and '  b' joined by a newline.
            if (index != 0 && index != lastIndentIndex || !StringSearch.isBlank(line)) {
                if (minIndent < 0) {
                    Checks.argumentError(StringConcat.concatInt(minIndent, "Requested character count ", " is less than zero."));
                    return null;
                }
                // At most minIndent characters are cut, so an interior blank line shorter than the
                // indent becomes empty instead of failing; for example, '  ' with indent 4 gives
                // ''.
                int end = line.length();
                if (minIndent <= end) {
                    end = minIndent;
                }
                trimmed = line.substring(end);
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                result.add(trimmed);
            }
            index = nextIndex;
        }
        StringBuilder builder = new StringBuilder(length);
        // The lines are joined with a newline separator, no prefix or postfix and a limit of -1,
        // so no line is left out; the builder's capacity is the input length.
        kotlin.collections.CollectionsKt.joinTo(result, builder, "\n", "", "", -1, "...", null);
        return builder.toString();
    }

    // Removes leading whitespace followed by "|" from every line; a blank first or last line is dropped.
    public static String stripMarginPrefix(String text) {
        if (!StringSearch.isBlank("|")) {
            List lines = StringSearch.lines(text);
            int length = text.length();
            lines.size();
            int lastIndentIndex = lines.size() - 1;
            Iterable iterable = (Iterable) lines;
            ArrayList result = new ArrayList<>();
            int index = 0;
            for (Object o : iterable) {
                int nextIndex = index + 1;
                if (index < 0) {
                    ArrayExtensions.indexOverflow();
                    throw null;
                }
                String line = (String) o;
                // The same rule as in trimMarginIndent: only a blank first or last line is
                // dropped.
                if (index != 0 && index != lastIndentIndex || !StringSearch.isBlank(line)) {
                    int lineLength = line.length();
                    int firstNonWhitespace = 0;
                    while (true) {
                        if (firstNonWhitespace >= lineLength) {
                            firstNonWhitespace = -1;
                            break;
                        }
                        if (!kotlin.text.CharsKt.isWhitespace(line.charAt(firstNonWhitespace))) {
                            break;
                        }
                        firstNonWhitespace++;
                    }
                    String stripped;
                    // A line whose first non-whitespace character is not |, or that is all
                    // whitespace, is kept unchanged; for example, '   |abc' becomes 'abc', '  abc'
                    // stays as it is, and '  |' becomes ''.
                    if (firstNonWhitespace == -1 || !TextMatching.regionStartsWith(line, "|", firstNonWhitespace, false)) {
                        stripped = null;
                    } else {
                        stripped = line.substring("|".length() + firstNonWhitespace);
                    }
                    if (stripped != null) {
                        line = stripped;
                    }
                } else {
                    line = null;
                }
                if (line != null) {
                    result.add(line);
                }
                index = nextIndex;
            }
            StringBuilder builder = new StringBuilder(length);
            kotlin.collections.CollectionsKt.joinTo(result, builder, "\n", "", "", -1, "...", null);
            return builder.toString();
        }
        Checks.badArgument("marginPrefix must be non-blank string.");
        return null;
    }
}
