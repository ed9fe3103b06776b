package unnamed;

import java.util.Map;

/**
 * Saved hierarchy states of a grid layout's children, keyed by the child's index as a string.
 */
public class ChildStatesBundle {
    public Map childStates;
}
