/*
 * Parses a slash-separated list of "month.day:seasonId" entries into TimestampedLabel items placed
 * on a fixed reference year. Each item's duration holds the time at which it ends. The constructor
 * links neighbours as it goes: each new entry sets the previous item's end, and the last entry
 * ends at the first item's start, so the sequence wraps around the year. findSeasonIndex maps a
 * time to the item in force then, memoised per formatted date-hour in a small cache.
 * interpolateTime turns a fraction of a season into a point in time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rs.core.MpLoggerKt;

public final class SeasonMap {
    /**
     * These are the season ids the parser accepts; seasonNames maps each one to a capitalised
     * display name.
     */
    public static final ArrayList seasonIds;
    public static final HashMap seasonNames;
    public SeasonCache cache;
    public final ArrayList items;
    public final String spec;

    static {
        seasonIds = new ArrayList();
        seasonNames = new HashMap();
        seasonIds.add("winter");
        seasonIds.add("spring");
        seasonIds.add("summer");
        seasonIds.add("autumn");
        seasonIds.add("naked");
        seasonNames.put("winter", "Winter");
        seasonNames.put("spring", "Spring");
        seasonNames.put("summer", "Summer");
        seasonNames.put("autumn", "Autumn");
        seasonNames.put("naked", "Naked");
    }

    public SeasonMap(String spec) {
        this.spec = spec;
        this.items = new ArrayList();
        this.items.clear();
        // Each part is either "M.D:seasonId" or, only when the spec has a single part, a bare
        // seasonId.
        String[] parts = (String[]) ((Collection) new NamePredicate("/").split(spec, 0)).toArray(new String[0]);
        int index = 0;
        int insertIndex = 0;
        long prevTimestamp = 0L;
        TimestampedLabel prevItem = null;
        while (index < parts.length) {
            String part = parts[index];
            int colonIndex = StringSearch.indexOf$default(part, ":", 0, 6);
            parse:
            {
                // A missing colon is accepted only for a single-part spec, where colonIndex 0
                // marks the whole part as an undated season id.
                if (colonIndex == -1) {
                    if (parts.length != 1) {
                        MpLoggerKt.severe("format error, column is missing, titem  " + part);
                        break parse;
                    }
                    colonIndex = 0;
                }
                String date = colonIndex != 0 ? part.substring(0, colonIndex) : null;
                if (colonIndex != 0) {
                    part = part.substring(colonIndex + 1);
                }
                String seasonId = part;
                if (!seasonIds.contains(seasonId)) {
                    MpLoggerKt.severe("seasonId is invalid, value: " + seasonId);
                    break parse;
                }
                if (date == null) {
                    TimestampedLabel undatedItem = new TimestampedLabel();
                    undatedItem.timestamp = 0L;
                    undatedItem.desc = seasonId;
                    // An undated item gets timestamp 0, is appended, and does not become prevItem.
                    this.items.add(undatedItem);
                    break parse;
                }
                int dotIndex = StringSearch.indexOf$default(date, ".", 0, 6);
                if (dotIndex == -1) {
                    MpLoggerKt.severe("format error, dot is missing, tdate  " + date);
                    break parse;
                }
                int month;
                int day;
                try {
                    month = Integer.parseInt(date.substring(0, dotIndex));
                    day = Integer.parseInt(date.substring(dotIndex + 1));
                } catch (NumberFormatException ex) {
                    MpLoggerKt.severe("date format error, tdate  " + date);
                    break parse;
                }
                NamePredicate timePattern = TimeFormatUtils.TIME_PATTERN;
                // Corrects the 30-day month approximation to the real month lengths.
                long monthCorrection;
                // Resulting offsets are Jan 0, Feb +1, Mar -1, Apr and May 0, Jun and Jul +1, Aug
                // +2, Sep and Oct +3, Nov and Dec +4.
                if (month > 1) {
                    monthCorrection = 1L;
                    if (month > 2) {
                        if (month <= 3) {
                            monthCorrection = -1L;
                        } else if (month > 5) {
                            if (month > 7) {
                                monthCorrection = month > 8 ? month > 10 ? 4L : 3L : 2L;
                            }
                        } else {
                            monthCorrection = 0L;
                        }
                    }
                } else {
                    monthCorrection = 0L;
                }
                // Month and day are 1-based in the spec; for example, "3.21" becomes 2 × 30 - 1 +
                // 20 = 79 days after the base timestamp.
                month--;
                day--;
                long dayOffset = (month * 30 + monthCorrection + day) * 86400000L;
                long timestamp = 1357005600891L + dayOffset;
                TimestampedLabel item = new TimestampedLabel();
                item.timestamp = timestamp;
                item.desc = seasonId;
                if (prevTimestamp != 0L && prevItem != null) {
                    // When daysBetween is 0 or more, insertIndex steps back, so the new item goes
                    // in ahead of the previous one and no end is set. Otherwise the previous item
                    // ends one day before this item's timestamp, because the constant used is
                    // exactly 86,400,000 ms below the base.
                    if (Clock2.daysBetween(prevTimestamp, timestamp) >= 0L) {
                        insertIndex--;
                    } else {
                        long endDate = prevItem.duration = dayOffset + 1356919200891L;
                        long prevDate = prevItem.timestamp;
                        // If the previous start lies after its computed end, crash keys are
                        // recorded and an illegal state is raised.
                        if (prevDate > endDate) {
                            CrashlyticsReporter.setCustomKey("prevItem.date", Clock2.formatDateTimeOrDefault(prevDate));
                            CrashlyticsReporter.setCustomKey("prevItem.endDate", Clock2.formatDateTimeOrDefault(prevItem.duration));
                            CrashlyticsReporter.setCustomKey("seasonMap", toString());
                            ThrowHelpers.throwIllegalState("prevItem.date > prevItem.endDate");
                            throw null;
                        }
                    }
                }
                this.items.add(insertIndex, item);
                insertIndex++;
                index++;
                // The last parsed entry ends at the first list item's start; with a single entry,
                // that is its own timestamp.
                if (index == parts.length && !this.items.isEmpty()) {
                    item.duration = ((TimestampedLabel) this.items.get(0)).timestamp;
                }
                prevItem = item;
                prevTimestamp = timestamp;
                continue;
            }
            // Failed entries are skipped here; successful ones advance index before continuing, so
            // each part is visited once.
            index++;
        }
    }

    public final Long interpolateTime(String seasonId, float fraction) {
        // The fraction must lie in 0 to 1; anything else, including NaN, goes to
        // throwIllegalArgument.
        if (fraction >= 0.0f && fraction <= 1.0f) {
            ArrayList items = this.items;
            int size = items.size();
            int i = 0;
            Object found;
            do {
                if (i >= size) {
                    found = null;
                    break;
                }
                found = items.get(i);
                i++;
            } while (!((TimestampedLabel) found).desc.equals(seasonId));
            TimestampedLabel timestampedLabel = (TimestampedLabel) found;
            if (timestampedLabel != null) {
                long timestamp = timestampedLabel.timestamp;
                if (!Clock2.isNullTime(timestamp) && !Clock2.isNullTime(timestampedLabel.duration)) {
                    // The span is (endDay + 365 - startDay) % 365 days, scaled by the fraction and
                    // truncated. For example, start day 80, end day 172 and fraction 0.5 give 80 +
                    // 46 = 126 days, added to January 1 of the start's year. Equal start and end
                    // days give a span of 0.
                    int dayOfYear = Clock2.getDayOfYear(timestamp);
                    return (dayOfYear + (int) ((Clock2.getDayOfYear(timestampedLabel.duration) + 365 - dayOfYear) % 365 * fraction)) * 86400000L
                            + Clock2.createTimeMillis(Clock2.getYear(timestamp), 1, 1, 0, 0);
                }
            }
            // Returns null when no item has this id or when its start or end is a null time.
            return null;
        }
        ThrowHelpers.throwIllegalArgument("Failed requirement.");
        return null;
    }

    public final int findSeasonIndex(long time) {
        SeasonCache seasonCache = this.cache;
        if (seasonCache == null) {
            seasonCache = new SeasonCache();
            // The cache is created on first use with capacity 2. It is keyed by the formatted
            // date-hour, so all times with the same key share one result.
            seasonCache.capacity = 2;
            this.cache = seasonCache;
        }
        ArrayList order = seasonCache.order;
        LinkedHashMap values = seasonCache.values;
        String key = Clock2.formatDateHour(time);
        if (key != null) {
            Object cached = values.get(key);
            float index = Float.NaN;
            float cachedIndex;
            if (cached != null && cached instanceof Float) {
                cachedIndex = ((Number) cached).floatValue();
            } else {
                cachedIndex = Float.NaN;
            }
            if (Float.isNaN(cachedIndex)) {
                ArrayList items = this.items;
                if (!items.isEmpty()) {
                    int size = items.size();
                    int i = 0;
                    // Finds the first item starting after the time and takes the one before it,
                    // wrapping around. With items at days 80, 172, 266 and 355, day 200 stops at i
                    // = 2 and gives 1, and day 10 stops at i = 0 and gives (4 - 1) % 4 = 3. A time
                    // after every start gives the last index.
                    while (true) {
                        if (i >= size) {
                            index = items.size() - 1;
                            break;
                        }
                        if (Clock2.compareDates(time, ((TimestampedLabel) items.get(i)).timestamp, false) < 0) {
                            i--;
                            index = (items.size() + i) % items.size();
                            break;
                        }
                        i++;
                    }
                } else {
                    // With no items, index stays NaN, is cached as NaN so the next call scans
                    // again, and casts to 0 on return.
                    MpLoggerKt.severe("SeasonMap.findSeasonIndex(), season sequence is empty");
                }
                // Once more than two keys are held, the oldest key is evicted before the new one
                // is stored.
                if (order.size() > 2) {
                    Object first = CollectionUtils.first(order);
                    values.get(first);
                    values.remove(first);
                    order.remove(0);
                }
                seasonCache.put(key, index);
                cachedIndex = index;
            }
            return (int) cachedIndex;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        ArrayList items = this.items;
        int size = items.size();
        int i = 0;
        while (i < size) {
            TimestampedLabel timestampedLabel = (TimestampedLabel) items.get(i);
            i++;
            if (sb.length() > 0) {
                sb.append("/");
            }
            sb.append(timestampedLabel.toString());
        }
        return sb.toString();
    }
}
