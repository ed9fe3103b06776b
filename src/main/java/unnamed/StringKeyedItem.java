/*
 * A subscription item keyed by a string, with a settable observable data set.
 */
package unnamed;

public final class StringKeyedItem extends SubscriptionItem {
    public ObservableValue2 dataSet;

    public StringKeyedItem(String key) {
        super(key);
    }
}
