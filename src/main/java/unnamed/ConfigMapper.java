package unnamed;

/**
 * Maps a semantics node's properties to a value (TaskLambda, case 3, applies one to each node).
 */
public interface ConfigMapper {
    Object map(SemanticsPropsHolder config);
}
