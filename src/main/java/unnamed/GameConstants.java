package unnamed;

/**
 * Holds the shared default style so callers need not reach into PersistentMap directly.
 */
public abstract class GameConstants {
   public static final PersistentMap DEFAULT_STYLE = PersistentMap.EMPTY;
}
