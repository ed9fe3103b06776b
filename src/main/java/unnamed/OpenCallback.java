package unnamed;

/**
 * The cat's gift-unwrap callbacks (DisposableHolder, kind 1 path): the tree holds their bodies as
 * OwnerCallback with the same owner and kinds (0: the open animation's event callback, which
 * plays the scream sound on "cat_new/jump"; 1: queued after the fish task, runs off with the fish
 * in the cat's mouth), so this is that class under the name its caller uses.
 */
public final class OpenCallback extends OwnerCallback {
    public OpenCallback(DisposableHolder owner, int kind) {
        super(owner, kind);
    }
}
