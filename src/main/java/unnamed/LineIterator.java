/*
 * Splits a character sequence into lines, ending a line at "\n", a lone "\r" or the pair "\r\n".
 * hasNext looks ahead once to find where the current line ends and caches the result in state, end
 * and delimiterLength. next takes that cached line and moves start past its delimiter. Example:
 * for "a\r\nb", the first line is "a" with a delimiter of length 2, so start becomes 3 and the
 * next line is "b".
 */
package unnamed;

import java.util.Iterator;

public final class LineIterator implements Iterator, ReadOnlyCollection {
    // 0 = not computed yet, 1 = next line ready, 2 = finished
    public int state;
    public int start;
    public int end;
    public int delimiterLength;
    public final CharSequence text;

    public LineIterator(CharSequence charSequence) {
        this.text = charSequence;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state != 0) {
            return state == 1;
        }
        int delimiterLength = this.delimiterLength;
        int newDelimiterLength = 2;
        // A negative delimiter length marks that the last line had no delimiter after it, so there
        // is nothing left to return.
        if (delimiterLength < 0) {
            this.state = 2;
            return false;
        }
        CharSequence charSequence = this.text;
        int lineEnd = charSequence.length();
        int index = this.start;
        int length = charSequence.length();
        while (true) {
            if (index >= length) {
                // When the end of the text is reached without a delimiter, -1 is stored so the
                // following hasNext stops. Because of this, empty text yields one empty line, and
                // "a\n" yields "a" followed by "".
                newDelimiterLength = -1;
                break;
            }
            char charAt = charSequence.charAt(index);
            if (charAt != '\n' && charAt != '\r') {
                index++;
                continue;
            }
            int next;
            // The length stays 2 only for "\r" directly followed by "\n". Every other break counts
            // as length 1.
            if (charAt != '\r' || (next = index + 1) >= charSequence.length() || charSequence.charAt(next) != '\n') {
                newDelimiterLength = 1;
            }
            lineEnd = index;
            break;
        }
        this.state = 1;
        this.delimiterLength = newDelimiterLength;
        this.end = lineEnd;
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Resetting the state to 0 makes the next hasNext search again, starting from the new
            // start position.
            this.state = 0;
            int lineEnd = this.end;
            int lineStart = this.start;
            this.start = this.delimiterLength + lineEnd;
            return this.text.subSequence(lineStart, lineEnd).toString();
        }
        Checks.throwEmptyNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
