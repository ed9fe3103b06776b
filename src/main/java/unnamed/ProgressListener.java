package unnamed;

/**
 * The progress target of a download read through ProgressInterceptor / ProgressResponseBody2:
 * ProgressSource (mode 0) counts the bytes read and DispatchTask2 (case 1) passes them with the
 * content length to callback.progress(units, totalUnits) on the main thread. callback is the task
 * whose progress is shown (Task4.progress is the only progress(int, int) in the tree).
 */
public class ProgressListener {
    public Task4 callback;
}
