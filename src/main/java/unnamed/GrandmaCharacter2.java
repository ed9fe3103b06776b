package unnamed;

/** The type the dead case 24 of TaskInvoker casts to; nothing in the tree constructs or implements it. */
public interface GrandmaCharacter2 {
    ObservableValue getState();
}
