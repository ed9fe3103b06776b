/*
 * Two constants choosing between an original and a translated display.
 */
package unnamed;

public enum DisplayMode2 {

    SHOW_ORIGINAL,
    SHOW_TRANSLATED,
}
