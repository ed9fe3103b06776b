package unnamed;

/**
 * Takes what an alarm editor's text field submits with the done action (EditorActionListener).
 */
public interface EditorHandler {
    void submit(AlarmEditor alarm, Object payload);
}
