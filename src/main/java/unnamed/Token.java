package unnamed;

/**
 * A named marker value of the coroutine machinery (kotlinx's Symbol): compared by identity, shown
 * as its name in angle brackets.
 */
public final class Token {
    public final String symbol;
    public final int kind;

    public Token(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    public final String toString() {
        return "<" + this.symbol + '>';
    }
}
