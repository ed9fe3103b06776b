package unnamed;

/**
 * The type the unreachable leave-house branch of MenController.spawnMan (StreetLife's houses list
 * is never filled) declares its script as; nothing in the tree constructs or implements it.
 */
public interface ManScript {
    void setAutoDispose(boolean autoDispose);

    void setStage(Stage stage);

    void start();
}
