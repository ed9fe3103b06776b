/*
 * A fragment shown as a page, with pageId naming its page.
 */
package unnamed;

public class PageFragment extends androidx.fragment.app.Fragment {
    public int pageId;
}
