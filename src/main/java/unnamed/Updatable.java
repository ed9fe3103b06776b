package unnamed;

/** The type the dead cases 7 of DeferredAction5 and 28 of TaskInvoker cast to; nothing in the tree constructs or implements it. */
public interface Updatable {
    void update();
}
