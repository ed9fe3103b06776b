package unnamed;

/** The holders the dead case 8 of DispatchCallback casts to (the drag model's holder and its owner); nothing in the tree constructs or implements it. */
public interface ModelOwner<T> {
    T getModel();
}
