package unnamed;

/**
 * A permission request step of a guide: the guide controller that asks, the handler that takes
 * the answer, and the step that continues the flow without asking.
 */
public abstract class PermissionRequestFlow {
    public GuideController controller;
    public Object permissionCallback;

    public abstract void proceed();
}
