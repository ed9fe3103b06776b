/*
 * LayoutOptions carrying a required non-null text, with the base flag set to true.
 */
package unnamed;

public final class TextResult extends LayoutOptions {

    public final String text;

    public TextResult(String str) {
        super(true);
        if (str == null) throw new NullPointerException();
        this.text = str;
    }
}
