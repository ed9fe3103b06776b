package yo.skyeraser.mp.core;

/**
 * Thrown by the sky eraser's photo reading (PhotoLandscapeHelper) when the photo cannot be decoded
 * even at a smaller sample size for lack of memory; its callers show "Not enough memory".
 */
public class NotEnoughMemoryException extends Exception {
    public NotEnoughMemoryException(String message) {
        super(message);
    }
}
