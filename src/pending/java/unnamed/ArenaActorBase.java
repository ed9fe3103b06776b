package unnamed;

/**
 * Base class for arena actors.
 */
public class ArenaActorBase extends ArenaObject {}
