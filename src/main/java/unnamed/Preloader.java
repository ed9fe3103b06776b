package unnamed;

/** The loader of a LoaderOwner (dead case 15 of DispatchCallback); nothing in the tree constructs or implements it. */
public interface Preloader {
    void preload(RenderContext2 context);
}
