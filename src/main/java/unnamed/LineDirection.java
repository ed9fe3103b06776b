package unnamed;

/**
 * Direction of a line: horizontal, vertical or diagonal.
 */
public enum LineDirection {
    HORIZONTAL,
    VERTICAL,
    DIAGONAL;

    LineDirection() {
    }
}
