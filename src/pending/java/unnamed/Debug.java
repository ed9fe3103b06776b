package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.CoroutineContext;

import yo.activity.MainActivity;

/**
 * Debug switches and small helpers: the widgets' debug log switch, intents that open the main
 * window, whole-stream reads, the identity test of a 4x4 matrix, and the last stop of a coroutine
 * error that no handler took.
 */
public class Debug {
    /** Turns on the widgets' debug log. */
    public static boolean enabled;
    public static DebugLog log;

    /** An intent that opens the main window. */
    public static Intent createLaunchIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    public static Intent createActivityIntent(Context context) {
        return createLaunchIntent(context);
    }

    public static Intent createIntent(Context context) {
        return createLaunchIntent(context);
    }

    /** Reads the stream to its end as UTF-8 text and closes it. */
    public static String readText(InputStream input) throws IOException {
        return new String(readBytes(input), StandardCharsets.UTF_8);
    }

    /** Reads the stream to its end and closes it. */
    public static byte[] readBytes(InputStream input) throws IOException {
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, input.available()));
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) >= 0) {
                output.write(buffer, 0, count);
            }
            return output.toByteArray();
        } finally {
            input.close();
        }
    }

    /** Whether a 4x4 matrix in column-major order is the identity. */
    public static boolean isIdentity(float[] matrix) {
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                if (matrix[row * 4 + column] != (row == column ? 1.0f : 0.0f)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A coroutine error that no handler in its context took goes to the thread's uncaught
     * exception handler.
     */
    public static void handleUncaught(CoroutineContext context, Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
