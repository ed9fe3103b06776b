/*
 * Exposes a label and accepts a DataWriter as its listener.
 */
package unnamed;

public interface ActionSource {
    String getLabel();

    void setListener(DataWriter listener);
}
