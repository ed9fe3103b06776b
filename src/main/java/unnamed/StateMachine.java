package unnamed;

/**
 * The priority of a change to a scrollable or draggable state (Compose's MutatePriority): a change
 * of higher or equal priority cancels the one running.
 */
public enum StateMachine {
    Default,
    UserInput,
    PreventUserInput
}
