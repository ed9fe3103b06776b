/*
 * Callback with one method that maps a FutureOwner to a result object.
 */
package unnamed;

public interface ConfigResultListener {
    Object resolve(FutureOwner owner);
}
