package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rs.core.MpLoggerKt;

/**
 * The app's debug switches and small helpers under their second name: Debug's statics (the
 * widgets' debug log switch, the main-window intents, whole-stream reads) plus the host's flags,
 * the severe and formatted log, and the stream-to-file copies.
 */
public class DebugFlags3 extends Debug {
    /** Cleared by the host when debug logging is on. */
    public static boolean isEnabled = true;
    /** The sprite brush the host installs at start-up. */
    public static Object brush;

    public static void severe(String message) {
        MpLoggerKt.severe(message);
    }

    public static void logFormatted(String tag, String format, Object... args) {
        MpLoggerKt.p(tag, String.format(format, args));
    }

    /** The main-window intent that a notification opens. */
    public static Intent createExtras(Context context) {
        return createLaunchIntent(context);
    }

    /** Reads the stream to its end as UTF-8 text and closes it. */
    public static String read(InputStream input) throws IOException {
        return readText(input);
    }

    public static boolean isImageMime(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }

    /** Copies the stream to its end into the output; neither is closed. */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int count;
        while ((count = input.read(buffer)) >= 0) {
            output.write(buffer, 0, count);
            total += count;
        }
        return total;
    }

    /** Copies the stream to its end into the output and closes both. */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        try {
            copy(input, output);
        } finally {
            input.close();
            output.close();
        }
    }

    /** Writes the stream into dir/name and closes it; false when that failed. */
    public static boolean writeToFile(InputStream input, File dir, String name) {
        try {
            copyStream(input, new FileOutputStream(new File(dir, name)));
            return true;
        } catch (IOException e) {
            MpLoggerKt.severe("writeToFile(), " + name + ": " + e);
            return false;
        }
    }

    public static boolean saveStreamTo(InputStream input, File dir, String name) {
        return writeToFile(input, dir, name);
    }
}
