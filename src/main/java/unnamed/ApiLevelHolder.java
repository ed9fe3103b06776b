package unnamed;

/**
 * Holds a level that TaskInvoker case 18 returns. Nothing in the tree builds a TaskInvoker of
 * kind 18, so only the level and its getter are here.
 */
public class ApiLevelHolder {
    public int level;

    public final int getLevel() {
        return this.level;
    }
}
