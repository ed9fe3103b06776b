package unnamed;

/**
 * The state of a load: active while it runs (LoadController.state holds one).
 */
public final class LoadStatus {
    public boolean active;
}
