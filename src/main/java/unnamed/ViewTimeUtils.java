/*
 * Static helpers for Android text fields and java.time values: opting a view out of autofill,
 * clearing its autofill hints, converting an Instant to a UTC OffsetDateTime, formatting a date as
 * ISO yyyy-MM-dd, and supplying a ten-minute Duration.
 */
package unnamed;

import android.widget.TextView;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class ViewTimeUtils {
    public static void setNotImportantForAutofill(TextView view) {
        // 2 is View.IMPORTANT_FOR_AUTOFILL_NO.
        view.setImportantForAutofill(2);
    }

    public static void doNothing() {
    }

    public static void clearAutofillHints(TextView view) {
        view.setAutofillHints((String[]) null);
    }

    public static OffsetDateTime toUtcOffset(Instant instant) {
        OffsetDateTime result = instant.atOffset(ZoneOffset.UTC);
        return result;
    }

    public static String formatIsoDate(LocalDateTime time) {
        String result = time.format(DateTimeFormatter.ISO_LOCAL_DATE);
        return result;
    }

    public static Duration getTenMinutes() {
        Duration result = Duration.ofMinutes(10L);
        return result;
    }
}
