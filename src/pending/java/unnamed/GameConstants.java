package unnamed;

/**
 * Holds the shared default style so callers need not reach into StyleMap directly.
 */
public abstract class GameConstants {
   public static final StyleMap DEFAULT_STYLE = StyleMap.DEFAULT;
}
