/*
 * A BaseTask for the given actor that adds no behaviour of its own.
 */
package unnamed;

public final class EmptyTask extends BaseTask {
    public EmptyTask(PhysicsBodyActor actor) {
        super(actor);
    }
}
