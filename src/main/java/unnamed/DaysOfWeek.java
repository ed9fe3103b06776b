/*
 * Keeps a set of weekdays as a 7-bit mask and turns it into localized text through a fragment
 * activity. setDays converts each day number into a bit and sets or clears that bit. formatDays
 * walks bits 0 to 6 and maps each bit back to a DateFormatSymbols weekday index, so the two
 * methods use inverse mappings.
 */
package unnamed;

import java.text.DateFormatSymbols;

import yo.app.R;

public final class DaysOfWeek {

    /**
     * Bit i stands for the weekday at DateFormatSymbols index ((i+1)%7)+1, so bit 0 is Monday and
     * bit 6 is Sunday; 127 means all seven days.
     */
    public int bits;

    public DaysOfWeek(int bits) {
        this.bits = bits;
    }

    public final boolean hasAnyDay() {
        return this.bits != 0;
    }

    /** Whether the alarm repeats: some day is set. */
    public final boolean isRepeating() {
        return hasAnyDay();
    }

    public final String toDisplayString(androidx.fragment.app.FragmentActivity fragment, boolean fullWeek) {
        return formatDays(fragment, fullWeek);
    }

    /**
     * Days use the 1..7 numbering of getWeekdays, and the bit is (day+5)%7: day 2 gives bit 0, day
     * 1 gives bit 6. A repeated day leaves the same mask, because setting or clearing a bit twice
     * changes nothing.
     */
    public final void setDays(boolean enabled, int... days) {
        for (int day : days) {
            int bit = (day + 5) % 7;
            if (enabled) {
                this.bits = (1 << bit) | bits;
            } else {
                // (1 << bit) ^ -1 is the complement of that single bit, so the AND clears only
                // that day.
                this.bits = ((1 << bit) ^ -1) & bits;
            }
        }
    }

    public final String formatDays(androidx.fragment.app.FragmentActivity fragment, boolean fullWeek) {
        StringBuilder sb = new StringBuilder();
        int bits = this.bits;
        if (bits == 0) {
            return "";
        }
        // 127 means all seven bits are set, and this case gets a single "every day" text instead
        // of a list.
        if (bits == 127) {
            return fragment.getText(R.string.every_day).toString();
        }
        int selectedCount = 0;
        // Counts the set bits; the count picks long or short names and limits separators.
        while (bits > 0) {
            if ((bits & 1) == 1) {
                selectedCount += 1;
            }
            bits >>= 1;
        }
        DateFormatSymbols symbols = new DateFormatSymbols();
        // Full names are used when fullWeek is asked for or when only one day is set: Monday alone
        // prints in full, while Monday plus Tuesday print in short form.
        String[] days = (fullWeek || selectedCount <= 1) ? symbols.getWeekdays() : symbols.getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            if ((this.bits & (1 << i)) != 0) {
                // Reverses the setDays mapping: i = 0 gives index 2 (Monday), i = 6 gives index 1
                // (Sunday).
                sb.append(days[((i + 1) % 7) + 1]);
                selectedCount--;
                // A separator goes in only while selected days remain, so none follows the last
                // day.
                if (selectedCount > 0) {
                    sb.append(fragment.getText(R.string.day_concat));
                }
            }
        }
        return sb.toString();
    }

    @Override
    public final String toString() {
        return StringUtil.appendIntAndChar(new StringBuilder("DaysOfWeek{mBitSet="), this.bits, '}');
    }
}
