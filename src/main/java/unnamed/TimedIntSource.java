/*
 * Adds count and timestamp accessors to DataWriter.
 */
package unnamed;

public interface TimedIntSource extends DataWriter {
    int getCount();

    long getTimestamp();
}
