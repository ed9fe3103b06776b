package unnamed;

/**
 * Converts a position on the screen to the position in a layout (Compose PositionCalculator);
 * positions are packed offsets.
 */
public interface PositionConverter {
    long toLocal(long screenPosition);
}
