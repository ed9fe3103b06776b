package unnamed;

/**
 * The type the dead case 8 of DispatchCallback casts to; nothing in the tree constructs or implements it.
 */
public interface FloatValueState {
    void update(float value);
}
