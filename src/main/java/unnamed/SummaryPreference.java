/*
 * Subscription item that adds a title, a summary and a checked flag. toString reports the title
 * and summary but not the flag.
 */
package unnamed;

public class SummaryPreference extends SubscriptionItem {
    public String summary;
    public String title;
    public boolean isChecked;

    public SummaryPreference(String key) {
        super(key);
    }

    @Override  // unnamed.SubscriptionItem
    public final String toString() {
        return super.toString() + ", title=" + this.title + ", summary=" + this.summary;
    }
}
