/*
 * Walks a CharSequence backwards one code point at a time and returns each code point's Unicode
 * bidirectional class. A table filled once when the class loads answers chars below U+0700 without
 * calling Character.getDirectionality.
 */
package unnamed;

public final class DirectionalityScanner {
    // Cached directionality for code points below U+0700
    public static final byte[] directionalityTable;
    public char lastChar;
    public final int length;
    /**
     * Index just past the next char to read; the constructor leaves it at 0, so it must be above
     * zero before previousDirectionality runs.
     */
    public int position;
    public final CharSequence text;

    public final byte previousDirectionality() {
        int i = this.position - 1;
        CharSequence charSequence = this.text;
        this.lastChar = charSequence.charAt(i);
        // For a low surrogate preceded by a high one, codePointBefore returns the whole code point
        // and charCount is 2, so position moves back two units; a lone low surrogate moves it back
        // one.
        boolean z = Character.isLowSurrogate(this.lastChar);
        int i2 = this.position;
        if (z) {
            int codePointBefore = Character.codePointBefore(charSequence, i2);
            this.position -= Character.charCount(codePointBefore);
            return Character.getDirectionality(codePointBefore);
        }
        this.position = i2 - 1;
        // Example: 'A' (0x41) reads directionalityTable[65] instead of asking Character.
        if (this.lastChar < '\u0700') {
            return directionalityTable[this.lastChar];
        }
        return Character.getDirectionality(this.lastChar);
    }

    static {
        // 1792 is 0x700, giving one entry per char below U+0700.
        byte[] bArr = new byte[1792];
        for (int i = 0; i < 1792; i++) {
            bArr[i] = Character.getDirectionality(i);
        }
        directionalityTable = bArr;
    }

    public DirectionalityScanner(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }
}
