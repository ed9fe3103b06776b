/*
 * Callback base that receives a single boolean result through onResult.
 */
package unnamed;

public abstract class BooleanCallback2 {
    public abstract void onResult(boolean z);
}
