package unnamed;

/**
 * A street person's face; DEFAULT is the one TaggedDispatcher.createCharacterForStage sets.
 */
public enum Expression {
    DEFAULT
}
