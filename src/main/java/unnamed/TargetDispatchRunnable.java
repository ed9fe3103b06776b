/*
 * Runs one of several unrelated jobs on a single target object, with kind choosing which. Most
 * kinds are short: they run a scheduled job, apply pending content, clear a flag, record dropped
 * non-fatals, or hand the target to LibraryLambdas.call. Kind 7 opens a widget picker, and kind 5
 * drains queued metric samples and uploads them as JSON, one request per group. Each case casts
 * target to the type it needs, so whoever builds the runnable must pair kind and target correctly.
 * Any throwable, checked ones included, leaves run() unchanged through sneakyThrow.
 */
package unnamed;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.search.SearchBar;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import yo.host.ui.options.WidgetSettingsActivity;

public final class TargetDispatchRunnable implements Runnable {
    /**
     * Selects the case in run(); kinds outside 0 to 7 fall to the default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each case, so a mismatched kind fails with ClassCastException.
     */
    public final Object target;

    public TargetDispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            int kind = this.kind;
            Object target = this.target;
            // Each case returns on its own, so no case falls through into the next.
            switch (kind) {
                case 0:
                    ScheduledJob.runJob((ScheduledJob) target);
                    return;
                case 1:
                    // Passes the target to LibraryLambdas.call with the class and method name
                    // shown; the same form is used in case 6 and the default.
                    LibraryLambdas.call(SearchBar.class, "lambda$startOnLoadAnimation$1", target);
                    return;
                case 2:
                    {
                        ContentUpdater updater = (ContentUpdater) target;
                        // Content is applied only when the updater has some pending; a null result
                        // makes this a no-op.
                        Content content = updater.pendingContent();
                        if (content != null) {
                            updater.applyContent(content);
                        }
                        return;
                    }
                case 3:
                    ((FlagHolder) target).enabled = false;
                    return;
                case 4:
                    {
                        NonFatalLimiter limiter = (NonFatalLimiter) target;
                        // getAndSet reads and resets the counter in one atomic step, so drops
                        // counted after this point go to the next report. For example, 5 dropped
                        // becomes one event carrying 5, and the counter is back at 0.
                        int dropped = limiter.droppedCount.getAndSet(0);
                        EventWriter writer = (EventWriter) limiter.tracer.eventStorage.lazyWriter.getValue();
                        writer.write((Collection) CollectionUtils2.singletonList(
                                new LimitEvent("non_fatal", "max_non_fatals_per_session_reached", dropped)));
                        return;
                    }
                case 5:
                    {
                        PerformanceMetricsSender sender = (PerformanceMetricsSender) target;
                        // When the feature is limited, nothing is polled, so queued samples stay
                        // in the queue and only an error is logged.
                        if (!sender.featureLimits.isLimited("PERFORMANCE_METRICS")) {
                            CountList collected = CollectionUtils2.newList();
                            // Polls until the queue returns null, so samples added while draining
                            // are collected too.
                            while (true) {
                                MetricSample sample = (MetricSample) sender.pendingSamples.poll();
                                if (sample == null) {
                                    // The queue is already empty at this point, so if tracing
                                    // turns out to be disabled below, these samples are dropped.
                                    CountList samples = CollectionUtils2.buildList(collected);
                                    TracerContext context = sender.tracerContext;
                                    // A context already marked disabled skips the status lookup
                                    // and goes straight to disabling the sender.
                                    if (!context.disabled) {
                                        DisableSwitch status = (TracerStatus) context.lazyStatus.getValue();
                                        // A null status counts as disabled, just as an explicit
                                        // disabled status does.
                                        if (status != null && !status.isDisabled()) {
                                            MetricsUploader uploader = sender.uploader;
                                            // Group the samples by their group key, keeping insertion order
                                            LinkedHashMap groups = new LinkedHashMap<>();
                                            ListIterator iterator = samples.listIterator(0);
                                            while (true) {
                                                ListIterator listIterator = iterator;
                                                if (!listIterator.hasNext()) {
                                                    break;
                                                }
                                                Object element = listIterator.next();
                                                String group = ((MetricSample) element).group;
                                                Object bucket = groups.get(group);
                                                if (bucket == null) {
                                                    bucket = new ArrayList<>();
                                                    groups.put(group, bucket);
                                                }
                                                ((List) bucket).add(element);
                                            }
                                            // Each group becomes its own report and HTTP request;
                                            // a failure in one group is logged and the loop moves
                                            // on to the next.
                                            for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                                                List groupSamples = (List) entry.getValue();
                                                TracerContext tracerContext = uploader.tracerContext;
                                                if (!groupSamples.isEmpty()) {
                                                    String libToken;
                                                    try {
                                                        // A missing token, or any exception while fetching
                                                        // it, skips this group with a log line instead of
                                                        // aborting the other uploads.
                                                        libToken = tracerContext.libToken();
                                                        if (libToken == null) {
                                                            throw new IllegalStateException("No lib token");
                                                        }
                                                    } catch (Exception e) {
                                                        Log.e("Tracer", "No lib token");
                                                        continue;
                                                    }
                                                    // May be null, in which case the crashHostAppToken
                                                    // query parameter is left out below.
                                                    String hostAppToken = CommonUtils.hostAppToken(tracerContext.appContext);
                                                    // Every sample in the group shares its group key, so
                                                    // the first sample's key names the whole report.
                                                    JSONObject report = ReportJson.create(tracerContext.appContext,
                                                            (DeviceInfo) tracerContext.lazyDeviceInfo.getValue(),
                                                            ((MetricSample) CollectionUtils.first(groupSamples)).group,
                                                            null, null, null);
                                                    // Converts the elapsed-since-boot clock to wall time
                                                    // using the offset between the two reference values.
                                                    // For example, wall start 1000, elapsed start 200
                                                    // and elapsed now 500 give 1300.
                                                    long unixNanos = TimeReference.wallClockStartNanos;
                                                    report.put("clientTimeUnixNano",
                                                            SystemClock.elapsedRealtimeNanos() + unixNanos - TimeReference.elapsedStartNanos);
                                                    JSONArray array = new JSONArray();
                                                    for (MetricSample item : (List<MetricSample>) groupSamples) {
                                                        JSONObject sampleJson = new JSONObject();
                                                        sampleJson.put("timeUnixNano", item.timeUnixNano);
                                                        sampleJson.put("name", item.name);
                                                        sampleJson.put("value", item.value);
                                                        sampleJson.put("unit", item.unit);
                                                        Map attributes = item.attributes;
                                                        // An empty map is turned into null, and org.json's
                                                        // put with a null value removes the key, so such
                                                        // samples carry no "attributes" field.
                                                        if (attributes.isEmpty()) {
                                                            attributes = null;
                                                        }
                                                        JSONObject attributesJson;
                                                        if (attributes != null) {
                                                            attributesJson = new JSONObject();
                                                            for (Map.Entry attribute : (Set<Map.Entry>) attributes.entrySet()) {
                                                                String key = (String) attribute.getKey();
                                                                Object attributeValue = attribute.getValue();
                                                                // String, Boolean, Long, Double and Integer values
                                                                // are stored with their own type; Byte, Short and
                                                                // Float go in as objects; anything else is stored as
                                                                // its toString().
                                                                if (attributeValue instanceof String) {
                                                                    attributesJson.put(key, attributeValue);
                                                                    continue;
                                                                }
                                                                if (attributeValue instanceof Boolean) {
                                                                    attributesJson.put(key, ((Boolean) attributeValue).booleanValue());
                                                                    continue;
                                                                }
                                                                if (attributeValue instanceof Long) {
                                                                    attributesJson.put(key, ((Number) attributeValue).longValue());
                                                                } else if (attributeValue instanceof Double) {
                                                                    attributesJson.put(key, ((Number) attributeValue).doubleValue());
                                                                } else if (attributeValue instanceof Byte) {
                                                                    attributesJson.put(key, attributeValue);
                                                                } else if (attributeValue instanceof Short) {
                                                                    attributesJson.put(key, attributeValue);
                                                                } else if (attributeValue instanceof Integer) {
                                                                    attributesJson.put(key, ((Number) attributeValue).intValue());
                                                                } else if (attributeValue instanceof Float) {
                                                                    attributesJson.put(key, attributeValue);
                                                                } else {
                                                                    attributesJson.put(key, attributeValue.toString());
                                                                }
                                                            }
                                                        } else {
                                                            attributesJson = null;
                                                        }
                                                        sampleJson.put("attributes", attributesJson);
                                                        array.put(sampleJson);
                                                    }
                                                    report.put("samples", array);
                                                    Object baseUrl = ((ConstantValue) tracerContext.settings.baseUrlSource).value;
                                                    // appendEncodedPath adds the path without escaping
                                                    // it, while the token is added as an escaped query
                                                    // parameter.
                                                    Uri.Builder builder = Uri.parse((String) baseUrl).buildUpon()
                                                            .appendEncodedPath("api/perf/upload")
                                                            .appendQueryParameter("crashToken", libToken);
                                                    if (hostAppToken != null) {
                                                        builder.appendQueryParameter("crashHostAppToken", hostAppToken);
                                                    }
                                                    String url = builder.toString();
                                                    String json = report.toString();
                                                    Charset charset = TextCharsets.UTF_8;
                                                    // The body is the report's JSON text encoded as
                                                    // UTF-8, matching the charset declared in its
                                                    // content type.
                                                    byte[] bytes = json.getBytes(charset);
                                                    HttpBody body = new HttpBody("application/json; charset=utf-8", bytes);
                                                    HttpRequest request = new HttpRequest(url, body);
                                                    IOException failure;
                                                    // The labelled block lets each failure path jump
                                                    // straight to the log line below with failure set,
                                                    // while success continues with the next group.
                                                    upload: {
                                                        NetResponse response;
                                                        try {
                                                            response = ((NetClient) uploader.network.lazyClient.getValue())
                                                                    .execute(request);
                                                        } catch (IOException e) {
                                                            // A request that could not be carried out is logged
                                                            // below, and the loop continues with the next group.
                                                            failure = e;
                                                            break upload;
                                                        }
                                                        try {
                                                            int code = response.code;
                                                            String message = response.message;
                                                            HttpBody responseBody = response.body;
                                                            String contentType = responseBody.contentType;
                                                            String text = StringUtil.toUtf8String(responseBody.bytes);
                                                            // The response body is passed to trafficLogger
                                                            // before the status check, so failed responses are
                                                            // passed to it as well.
                                                            uploader.trafficLogger.logResponse(contentType, text);
                                                            // Only 200 counts as success. For example, 503
                                                            // Service Unavailable becomes IOException "HTTP 503
                                                            // Service Unavailable".
                                                            if (code != 200) {
                                                                String error = "HTTP " + code + " " + message;
                                                                throw new IOException(error);
                                                            }
                                                            // On success the response is closed, and continue
                                                            // moves straight on to the next group, skipping the
                                                            // error log.
                                                            CommonHelpers.closeFinally(response, null);
                                                            continue;
                                                        } catch (Throwable e) {
                                                            try {
                                                                throw e;
                                                            } catch (Throwable rethrown) {
                                                                try {
                                                                    // The response is closed with the original error
                                                                    // attached, and the error is rethrown. An
                                                                    // IOException ends up in failure and is logged; any
                                                                    // other throwable leaves run() through the outer
                                                                    // catch.
                                                                    CommonHelpers.closeFinally(response, e);
                                                                    throw rethrown;
                                                                } catch (IOException closeError) {
                                                                    failure = closeError;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached only through a break or a caught
                                                    // IOException; the group's samples are not retried.
                                                    Log.e("ru.ok.tracer", "Tracer crash report failed", failure);
                                                }
                                            }
                                            return;
                                        }
                                        // Remembers the disabled status on the shared context, so
                                        // later runs skip the status lookup.
                                        context.disabled = true;
                                    }
                                    Log.d("Tracer", "Tracer is disabled");
                                    // Marks the sender disabled as well, whichever way tracing was
                                    // found to be off.
                                    sender.disabled = true;
                                    return;
                                }
                                collected.add(sample);
                            }
                        }
                        Log.e("Tracer", "Feature PERFORMANCE_METRICS limited");
                        return;
                    }
                case 6:
                    LibraryLambdas.call(UserMetadata.class, "serializeUserDataIfNeeded", target);
                    return;
                case 7:
                    {
                        MultiPanelController controller = ((WidgetSettingsActivity) target).widgetSelectController;
                        if (controller == null) {
                            // An unset widgetSelectController is reported through
                            // Checks.throwUninitializedProperty, which is given the property's
                            // name.
                            Checks.throwUninitializedProperty("widgetSelectController");
                            throw null;
                        }
                        WidgetSettingsActivity activity = (WidgetSettingsActivity) controller.second;
                        // Cleared before either dialog is shown.
                        controller.fourth = null;
                        // Android 12 (API 31) and later get the fragment dialog, with its
                        // presenter as ActionContinuation kind 28; older versions build an
                        // AlertDialog over the widget previews.
                        if (Build.VERSION.SDK_INT >= 31) {
                            WidgetPickerDialog dialog = new WidgetPickerDialog();
                            dialog.presenter = new ActionContinuation(controller, 28);
                            dialog.show(activity.getSupportFragmentManager(), "dialog");
                        } else {
                            ArrayList list = WidgetPreviews.getWidgetPreviews();
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle(LocaleManager.translate("Select a widget"));
                            LayoutInflater inflater = LayoutInflater.from(activity);
                            // The first item (index 0) starts selected, and a click goes to
                            // ClickActionHandler kind 7 with the controller and the same preview
                            // list the adapter shows.
                            builder.setSingleChoiceItems(new WidgetSettingsAdapter(list, inflater, activity), 0,
                                    new ClickActionHandler(7, controller, list));
                            builder.create().show();
                        }
                        return;
                    }
                default:
                    LibraryLambdas.call(WorkInitializer.class, "lambda$ensureContextsScheduled$1", target);
                    return;
            }
        } catch (Throwable thrown) {
            // Runnable.run cannot declare checked exceptions, so any throwable is rethrown
            // unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the compiler allows the checked throwable through
        // undeclared and the original object is thrown.
        throw (T) thrown;
    }
}
