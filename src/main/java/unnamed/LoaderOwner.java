package unnamed;

/** The type the dead case 15 of DispatchCallback casts to; nothing in the tree constructs or implements it. */
public interface LoaderOwner {
    Preloader getLoader();
}
