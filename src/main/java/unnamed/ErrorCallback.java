/*
 * Callback with a single method that receives the error as a Throwable.
 */
package unnamed;

public interface ErrorCallback extends CallbackBase {
   void onError(Throwable error);
}
