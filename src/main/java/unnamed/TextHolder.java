/*
 * Three mutable texts. description and hint start empty, and title starts null.
 */
package unnamed;

public final class TextHolder {
    public String title;
    public String description = "";
    public String hint = "";
}
