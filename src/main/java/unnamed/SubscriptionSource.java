/*
 * Lets one SourceListener be stored and read back on a source.
 */
package unnamed;

public interface SubscriptionSource {
    void setListener(SourceListener listener);
    SourceListener getListener();
}
