/*
 * Records downloads in a shared static list that holds the last minute of entries, oldest first,
 * and flags a URL that is fetched too often. recordDownload broadcasts each new record through the
 * lock signal, prunes expired entries from the front, checks the per-URL count when makeRequest is
 * false, then appends the record.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

/**
 * Keeps the downloads of the last minute and reports when one URL is requested more than
 * 20 times within that minute.
 */
public abstract class DownloadRateLimiter {
    public static final Signal lock = new Signal(false);
    public static final ArrayList<RequestFailure> recentRequests = new ArrayList<>();

    public static final void recordDownload(String url, Exception exception, String tag, boolean makeRequest) {
        EngineLocator.current().assertCurrent();
        // Stripping the no_cache parameter makes cache-busting variants of one URL count as the
        // same URL.
        String cleanUrl = StringSearch.removeParam(url, "no_cache");
        RequestFailure record = new RequestFailure("download");
        record.message = cleanUrl;
        long now = record.timestamp = TimeUtils.now();
        record.retryable = makeRequest;
        record.cause = exception;
        lock.dispatch(record);

        // Drop records that are older than a minute (or from the future)
        int i = 0;
        ArrayList<RequestFailure> requests;
        // Pruning stops at the first record aged 0 to 60000 ms; a record stamped later than now is
        // dropped too. At most 1000 are removed per call.
        while (true) {
            requests = recentRequests;
            if (i >= 1000 || requests.size() == 0) {
                break;
            }
            RequestFailure oldest = requests.get(0);
            long age = now - oldest.timestamp;
            if (age <= 60000L && age >= 0L) {
                break;
            }
            requests.remove(0);
            i++;
        }
        if (i == 1000) {
            DebugLog.warn("Too many iterations");
        }
        // Only records with retryable false are counted. The new record is not yet in the list, so
        // 21 earlier matches trigger the report and the record is not added.
        if (!makeRequest) {
            int size = requests.size();
            i = 0;
            int sameUrlCount = 0;
            countLoop:
            while (true) {
                for (; i < size; i++) {
                    RequestFailure other = requests.get(i);
                    if (other.retryable) {
                        i++;
                        continue countLoop;
                    }
                    if (ObjectChecks.equalsNullSafe(other.message, record.message)) {
                        sameUrlCount++;
                    }
                }
                if (sameUrlCount > 20) {
                    CrashlyticsReporter.setCustomKeyString("url", record.message);
                    Exception recordException = record.cause;
                    CrashlyticsReporter.setCustomKeyString("stack",
                            recordException != null ? MpLoggerKt.formatStackTrace(recordException) : null);
                    ThrowHelpers.illegalState("more than 20 requests per minute");
                    return;
                }
                break;
            }
        }
        requests.add(record);
    }
}
