package unnamed;

/** The actor of a FoodWatch (dead case 28 of DispatchCallback); nothing in the tree constructs or implements it. */
public interface TargetHolder {
    Object getCurrentTarget();
}
