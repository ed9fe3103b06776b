/*
 * Callback interface that receives a result object, integer progress values and a completion
 * notice.
 */
package unnamed;

public interface ResultProgressListener {
    void onResult(Object result);

    void onProgress(int value);

    void onComplete();
}
