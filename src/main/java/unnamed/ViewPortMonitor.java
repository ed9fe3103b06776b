package unnamed;

/**
 * The type the dead case 19 of DispatchingLambda casts to; nothing in the tree constructs or implements it.
 */
public interface ViewPortMonitor {
    int getSide();

    float getSpawnWorldX();
}
