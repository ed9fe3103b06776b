package unnamed;

/** The model in the dead case 8 of DispatchCallback; nothing in the tree constructs or implements it. */
public interface DragValueModel {
    Object getOwner();

    float convert(float value);
}
