package unnamed;

/**
 * Single-method callback that receives a boolean state value.
 */
public interface VisibilityListener2 {
    void onStateChanged(boolean state);
}
