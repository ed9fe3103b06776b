/*
 * Builds configured OkHttp client builders and opens HTTP streams. The builder sets 10-second
 * connect, read and write timeouts, adds a Skyview user-agent interceptor and can add a logging
 * interceptor. openStream fetches a URI with the shared client and returns the body stream, or
 * null with a log line when the request is skipped, fails or is malformed.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

public abstract class OkHttpUtil {

    public static final OkHttpClient.Builder newClientBuilder(boolean logging) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.connectTimeout(10000L, unit);
        // A call timeout of 0 means the whole call has no time limit. Only the per-phase 10-second
        // limits apply.
        builder.callTimeout(0L, unit);
        builder.readTimeout(10000L, unit);
        builder.writeTimeout(10000L, unit);
        // The user agent is "Skyview " followed by the app version name and " Android".
        builder.addInterceptor(new UserAgentInterceptor(StringJoin.join("Skyview ", DeviceQuirks.getVersionName(), " Android")));
        if (logging) {
            HttpLoggingInterceptor.Level level = null;
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            HttpLoggingInterceptor.Level headers = HttpLoggingInterceptor.Level.HEADERS;
            // The interceptor is always added when logging is asked for, but it logs headers only
            // when getRd() is true. Otherwise its level is NONE.
            if (MpLogger.INSTANCE.getRd()) {
                level = headers;
            }
            interceptor.level(level == null ? HttpLoggingInterceptor.Level.NONE : level);
            builder.addInterceptor(interceptor);
        }
        return builder;
    }

    public static InputStream openStream(Uri uri) {
        log("fromOKHttp: uri=%s", uri);

        try {
            OkHttpClient client = JsonUtils.getHttpClient();
            URL url = new URL(uri.toString());
            Request request = (new Request.Builder()).url(url).build();
            // While NetworkState.blocked is set, no request is made and the method returns null.
            if (!NetworkState.blocked) {
                Response response = client.newCall(request).execute();
                if (response == null) {
                    log("fromOKHttp: response null");
                    return null;
                }

                // A failed status closes the response here, since the caller gets only null.
                if (!response.isSuccessful()) {
                    log("fromOKHttp: response code=%d, success=%b", response.code(), response.isSuccessful());
                    response.close();
                    return null;
                }

                ResponseBody body = response.body();
                // On success the response stays open. The caller owns the returned stream and must
                // close it.
                return body.byteStream();
            }
        } catch (MalformedURLException e) {
            // A bad URL or an I/O error is logged as severe and returns null instead of throwing.
            MpLoggerKt.severe(e);
        } catch (IOException e) {
            MpLoggerKt.severe(e);
        }

        return null;
    }

    public static void log(String format, Object... args) {
        // Every message is prefixed "OkHttpUtil: " and formatted with String.format, so the
        // arguments must match the format's specifiers.
        String prefixed = "OkHttpUtil: ".concat(format);
        Object[] copy = Arrays.copyOf(args, args.length);
        MpLoggerKt.p(String.format(prefixed, Arrays.copyOf(copy, copy.length)));
    }
}
