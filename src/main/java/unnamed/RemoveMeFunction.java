package unnamed;

/**
 * A change that the applier runs on one of its nodes with a value (the block of Compose's
 * Updater.set/update, run by Applier.apply).
 */
public interface RemoveMeFunction {
    Object invoke(Object node, Object value);
}
