package unnamed;

/**
 * Hears the profile installer's result: a result code (1 installed, 2 already installed, ...)
 * and its data (the Throwable for the failure codes).
 */
public interface ProfileInstallCallback {
    void onEvent(int code, Object data);
}
