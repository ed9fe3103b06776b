/*
 * Holds three strings that are read two ways. For time formatting they are the hour pattern, the
 * minute pattern and a separator, applied to a time in milliseconds; for kind 2 they are url, text
 * and shortText in toString and toJsonObject. formatHour chooses 24-hour or 12-hour output from
 * hourFormat, and amPmMarker gives am or pm only for 12-hour patterns. formatTime and
 * formatHourMinute combine the two.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonObject;

public final class HourMinuteFormat {
    
    public final int kind;
    
    public String hourFormat;
    
    public String minuteFormat;
    
    public String suffix;
    
    /**
     * Pattern constructor. kind is set to 1, which toString treats like any kind other than 2.
     */
    public HourMinuteFormat(String hourFormat, String minuteFormat, String suffix) {
        this.kind = 1;
        this.hourFormat = hourFormat;
        this.minuteFormat = minuteFormat;
        this.suffix = suffix;
    }
    
    /**
     * The three strings stay null until they are assigned.
     */
    public HourMinuteFormat(int kind) {
        this.kind = kind;
    }
    
    @Override
    public String toString() {
        switch (kind) {
            case 2:
                return StringBuilderUtils.appendAndBuild(
                        StringHelpers.builderOf("url=\"", this.hourFormat, "\", text=\"", this.minuteFormat, "\", shortText=\""),
                        this.suffix, "\"");
            default:
                return super.toString();
        }
    }
    
    public static String formatTime(HourMinuteFormat format, long time, boolean showAp) {
        String str = "";
        // The hour text comes first, followed by the suffix; pattern "h" with suffix ":" at 13:05
        // gives "1:".
        String formatHour = format.formatHour(time).concat(format.suffix);
        // Only an "m" or "mm" minute pattern produces output; any other pattern returns the empty
        // string.
        if (format.minuteFormat.equals("m") || format.minuteFormat.equals("mm")) {
            // This is the minute within the hour: 47,100,000 ms / 60000 = 785, and 785 % 60 = 5.
            int i = (int) (time / 60000) % 60;
            String intToString = String.valueOf(i);
            if ("mm".equals(format.minuteFormat)) {
                intToString = TimeFormatUtils.padTwoDigits(i);
            }
            String concat = formatHour.concat(intToString);
            // With showAp, a space and the marker are appended only for 12-hour patterns, giving
            // for example "1:05 pm".
            if (showAp) {
                String amPmMarker = format.amPmMarker(time);
                if (!amPmMarker.equals(str)) {
                    return StringConcat.concat(concat, " ", amPmMarker);
                }
            }
            return concat;
        }
        return str;
    }
    
    public String amPmMarker(long time) {
        if (!is24HourFormat()) {
            // Hours 0–11 get "am" and afternoon hours "pm"; 24-hour formats return an empty
            // marker. The i == 24 test cannot hold after % 24.
            int i = (int) ((time / 3600000) % 24L);
            if (i >= 0 && i < 12 || i == 24) {
                return "am";
            }
            return "pm";
        }
        return "";
    }
    
    public String formatHourMinute(long time) {
        String formatHour = formatHour(time);
        // 24-hour output gets ":00", so hour 13 under "HH" gives "13:00". 12-hour output gets a
        // space and the marker, for example "1 pm".
        if (is24HourFormat()) {
            return formatHour.concat(":00");
        }
        String amPmMarker = amPmMarker(time);
        if (!"".equals(amPmMarker)) {
            return formatHour.concat(" ").concat(amPmMarker);
        }
        return formatHour.concat(":00");
    }
    
    public boolean is24HourFormat() {
        if (!"H".equals(this.hourFormat)) {
            return "HH".equals(this.hourFormat);
        }
        return true;
    }
    
    public String formatHour(long time) {
        // Milliseconds are divided down to whole hours and wrapped to 0–23.
        int i = ((int) (time / 3600000)) % 24;
        if (is24HourFormat()) {
            String intToString = String.valueOf(i);
            return "HH".equals(this.hourFormat) ? TimeFormatUtils.padTwoDigits(i) : intToString;
        }
        // In 12-hour form, hours 0 and 12 both become 12 and hour 13 becomes 1. The "hh" pattern
        // pads to two digits, and any other pattern leaves the number bare.
        int i2 = i % 12;
        if (i2 == 0) {
            i2 = 12;
        }
        String intToString2 = String.valueOf(i2);
        return "hh".equals(this.hourFormat) ? TimeFormatUtils.padTwoDigits(i2) : intToString2;
    }
    
    public JsonObject toJsonObject() {
        // A LinkedHashMap keeps the JSON keys in the order url, text, shortText.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        JsonUtils.putString(linkedHashMap, "url", this.hourFormat);
        JsonUtils.putString(linkedHashMap, "text", this.minuteFormat);
        JsonUtils.putString(linkedHashMap, "shortText", this.suffix);
        return new JsonObject(linkedHashMap);
    }
}
