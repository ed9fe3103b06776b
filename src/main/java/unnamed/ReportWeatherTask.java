/*
 * Sends one weather report stored in a ReportWeatherWorker's input Data. run checks the snapshot's
 * age and turns the stored values into string form fields. It then adds server config entries and
 * a client id. In debug mode it fails the worker's completer; otherwise it posts the fields
 * through UgcApiClient and stores the pending call on the worker. Only the stale-data path touches
 * this task's own completer.
 */
package unnamed;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;

import rs.core.MpLoggerKt;

import yo.host.worker.ReportWeatherWorker;

public final class ReportWeatherTask implements Task2 {
    public final FutureOwner completer;
    public final ReportWeatherWorker worker;

    public ReportWeatherTask(ReportWeatherWorker worker, FutureOwner completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override // unnamed.Task2
    public final void run() {
        ReportWeatherWorker worker = this.worker;
        Data inputData = worker.getInputData();
        inputData.getClass();
        WeatherSnapshot snapshot = AngleMath.readWeatherSnapshot(inputData);
        // Age in ms. For example, maxAge 60000 with an age of 61000 cancels the work and sends
        // nothing.
        long time = Clock2.getCurrentTime() - snapshot.timestamp;
        if (time > snapshot.maxAge) {
            MpLoggerKt.printWithTag("ReportWeatherWorker", "skipping work because data is too old - " + time + " ms");
            this.completer.setCancelled();
            return;
        }
        Data inputData2 = worker.getInputData();
        inputData2.getClass();
        MpLoggerKt.printWithTag("ReportWeatherWorker", "send: gmt=" + Clock2.formatDateTime(AngleMath.readWeatherSnapshot(inputData2).timestamp));
        Map<String, Object> keyValueMap = inputData2.getKeyValueMap();
        keyValueMap.getClass();
        LinkedHashMap filtered = new LinkedHashMap();
        for (Map.Entry entry : keyValueMap.entrySet()) {
            Object value = entry.getValue();
            // Drops null values, NaN Float and Double values, and the holdFor key before
            // formatting.
            if (!(value == null || ((value instanceof Float) && Float.isNaN(((Number) value).floatValue())) || (((value instanceof Double) && Double.isNaN(((Number) value).doubleValue())) || AppUtilsKt.equalsNullSafe(entry.getKey(), "holdFor")))) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        Iterable iterable = (Iterable) filtered.entrySet();
        // Sizes the result map for the filtered count, with a floor of 16.
        int capacity = CollectionUtils4.mapCapacity(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap result = new LinkedHashMap(capacity);
        Iterator iterator = iterable.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            String str = null;
            if (!hasNext) {
                break;
            }
            Map.Entry entry2 = (Map.Entry) iterator.next();
            Object key = entry2.getKey();
            Object key2 = entry2.getKey();
            // Keys must be Strings; getClass() throws NullPointerException on a null key.
            key2.getClass();

            String paramName = (String) key2;
            Object value2 = entry2.getValue();
            value2.getClass();

            boolean equals = paramName.equals("lat");
            String concatStrings = "";
            // lat must be a Double. It is reduced with Java's sign-keeping %, so 95.0 gives 5.0
            // and -95.0 gives -5.0, and the result is formatted with five decimals.
            if (equals) {
                double doubleValue = (Double) value2 % 90.0d;
                if (!Double.isNaN(doubleValue)) {
                    str = NumberFormats.formatWithLocale("%.5f", Double.valueOf(doubleValue));
                }
                if (str != null) {
                    concatStrings = str;
                }
            } else if (paramName.equals("lon")) {
                // lon uses % 180 the same way, so 190.0 becomes 10.0.
                double doubleValue2 = (Double) value2 % 180.0d;
                if (!Double.isNaN(doubleValue2)) {
                    str = NumberFormats.formatWithLocale("%.5f", Double.valueOf(doubleValue2));
                }
                if (str != null) {
                    concatStrings = str;
                }
            } else if (paramName.equals("utc_observed")) {
                // utc_observed must be a Long time; it is formatted and suffixed with Z.
                concatStrings = StringConcat.concatStrings(Clock2.formatDateTime(((Long) value2).longValue()), "Z");
            } else {
                // Other Doubles keep their full value with five decimals. Integer and Float go
                // through String.valueOf, and Strings pass through unchanged.
                if (value2 instanceof Double) {
                    double doubleValue3 = ((Number) value2).doubleValue();
                    if (!Double.isNaN(doubleValue3)) {
                        str = NumberFormats.formatWithLocale("%.5f", Double.valueOf(doubleValue3));
                    }
                    if (str != null) {
                        concatStrings = str;
                    }
                } else if (value2 instanceof Integer) {
                    concatStrings = String.valueOf(((Number) value2).intValue());
                } else if (value2 instanceof Float) {
                    concatStrings = String.valueOf(((Number) value2).floatValue());
                } else if (value2 instanceof String) {
                    concatStrings = (String) value2;
                } else {
                    // Any other value type is passed to throwIllegalArgument with the key name,
                    // and nothing is sent.
                    ThrowHelpers.throwIllegalArgument("Unexpected parameter ".concat(paramName));
                    return;
                }
            }
            result.put(key, concatStrings);
        }
        // Server config keys are added in list order after the data fields and replace any field
        // with the same name. A missing config value is sent as the text null.
        LinkedHashMap fields = new LinkedHashMap(result);
        ArrayList arrayList = ServerConfig2.serverLock.keys;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object obj = arrayList.get(i);
            String configKey = (String) obj;
            String configValue = (String) ServerConfig2.serverLock.map.get(configKey);
            if (configValue == null) {
                configValue = "null";
            }
            fields.put(configKey, configValue);
        }
        // cid is written last, so it replaces any earlier cid entry.
        fields.put("cid", ServerConfig2.getClientId());
        // With debugEnabled no request is made: the worker's completer gets Result.failure(). A
        // missing completer ends in throwUninitialized.
        if (DebugFlags.debugEnabled) {
            MpLoggerKt.printWithTag("ReportWeatherWorker", "send: InternetAccessLock");
            FutureOwner workerCompleter = worker.completer;
            if (workerCompleter == null) {
                AppUtilsKt.throwUninitialized("myCompleter");
                throw null;
            }
            workerCompleter.set(ListenableWorker.Result.failure());
            return;
        }
        // The client gets an auth holder built on the worker, awaitWorker runs before the call is
        // built, and the call is enqueued asynchronously.
        UgcApiClient client = new UgcApiClient();
        client.authHolder = new MultiActionFunction(worker, 22);
        MpLoggerKt.printWithTag("UgcWebClient", "postWeather: fields=" + fields.size());
        ListUtils.awaitWorker();
        Call call = client.service.postWeather(fields);
        MultiTaskDispatcher pendingCall = new MultiTaskDispatcher(call, 7);
        call.enqueue(new SceneHolder(client, 6));
        // The worker keeps the wrapped in-flight call; run does not complete the worker on this
        // path.
        worker.weatherReporter = pendingCall;
    }
}
