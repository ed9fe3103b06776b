/*
 * Holds the pager used to select pages; it starts as null.
 */
package unnamed;

public class PageController {
    public PageSelector pager;
}
