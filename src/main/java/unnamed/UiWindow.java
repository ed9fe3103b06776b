package unnamed;

/**
 * A window shown in front of a stage's UI; the UI manager's window stack holds the open ones
 * (UiWindowStack.top is the one in front).
 */
public class UiWindow {
}
