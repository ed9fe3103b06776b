package unnamed;

/** The type the dead case 28 of DispatchCallback casts to; nothing in the tree constructs or implements it. */
public interface FoodWatch {
    TargetHolder getActor();

    Object getFood();
}
