package unnamed;

/**
 * Builds the task that a ThreadSwitchTask runs on its target thread (PhotoLoadTask's files
 * download: MultiPanelController kind 14).
 */
public interface LoadTaskProvider {
    Task4 build();
}
