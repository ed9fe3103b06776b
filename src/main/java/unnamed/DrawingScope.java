package unnamed;

/**
 * The scope a draw node draws in (TaskLambda, case 21 hands it to the node).
 */
public interface DrawingScope {
}
