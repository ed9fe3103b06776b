package unnamed;

/**
 * The debug lock on internet access: while locked, the app's requests (PostTextTask,
 * MultipartFormUploadTask, the location suggestion provider) finish at once with an
 * "internetAccessLocked" error and send nothing. Off unless a debug tool sets it.
 */
public final class InternetAccess {
    public static volatile boolean locked;

    private InternetAccess() {
    }
}
