/*
 * Single-method callback that receives one boolean result.
 */
package unnamed;

public interface BooleanCallback3 {
    void onResult(boolean isTransition);
}
