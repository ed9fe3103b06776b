package unnamed;

/**
 * Timeline of values and key frames, looked up by a long moment.
 */
public interface TimelineSource {

    boolean isEmpty();

    public long getDuration();

    public LazyImpl getSource();


    /**
     * True if a key frame is at the given time.
     */
    boolean hasKeyAt(long moment);

    /**
     * Value at the specified time.
     */
    Object getValueAt(long moment);

    Object getCurrent();

    /**
     * Returns frame matching specified time.
     */
    Measurer getFrame(long moment);

}
