package unnamed;

/**
 * The functional type a method-reference wrapper stands for (FrameEndCallbackRef wraps the
 * backend's scheduleFrameEndCallback). Wrappers compare equal only when both sides are of this
 * type and delegate to the same function; its callers use no member of it.
 */
public interface FunctionDelegateOwner {
}
