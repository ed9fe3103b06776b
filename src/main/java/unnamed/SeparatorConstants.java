/*
 * Holds a ten-character run of "H" and two such runs joined by a newline.
 */
package unnamed;

public abstract class SeparatorConstants {
    public static final String separator = StringUtil.repeat("H", 10);
    public static final String doubleSeparator = separator + "\n" + separator;
}
