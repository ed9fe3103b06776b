package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The printed stack trace of a throwable, causes included.
 */
public abstract class ThrowableUtil {
    public static String stackTraceToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }
}
