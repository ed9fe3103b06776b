package unnamed;

/**
 * The work state of the weather state panel (ThreadedComponent.mode): IDLE once its weather
 * update task has finished (ScreenEventListener kind 3).
 */
public enum Mode {
    IDLE
}
