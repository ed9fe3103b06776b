package unnamed;

/**
 * Holds encoded image bytes (SwitchTask kind 5 decodes them into a bitmap).
 */
public interface DataHolder {
    byte[] getData();
}
