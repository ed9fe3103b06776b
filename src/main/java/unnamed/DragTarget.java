package unnamed;

/** The target that the dead case 8 of DispatchCallback updates (cast to FloatValueState); nothing in the tree constructs or implements it. */
public interface DragTarget {
    Object getPosition();

    Object getSpeed();
}
