package unnamed;

/**
 * The listener object that Player keeps in its weatherListener field. Nothing in the tree adds it
 * to a signal, reads the field or calls it, so it holds only the player it was made for.
 */
public final class PlayerListener {
    public final Player player;

    public PlayerListener(Player player) {
        this.player = player;
    }
}
