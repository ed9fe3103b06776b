/*
 * Pairs a string with a mutable position that starts at -1.
 */
package unnamed;

public final class TextCursor {
    public final String text;
    public int position;

    public TextCursor(String str) {
        this.text = str;
        this.position = -1;
    }
}
