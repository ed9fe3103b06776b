package unnamed;

/** The type the dead case 19 of CallbackDispatcher5 casts to; nothing in the tree constructs or implements it. */
public interface UpdatableOwner {
    Updatable getController();
}
