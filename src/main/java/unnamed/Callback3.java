/*
 * Single-method callback that receives a CrashReporter as its result.
 */
package unnamed;

public interface Callback3 {
    public void onResult(CrashReporter result);
}
