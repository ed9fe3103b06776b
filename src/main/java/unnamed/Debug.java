package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import kotlin.coroutines.CoroutineContext;

import yo.activity.MainActivity;

/**
 * Debug switches and small helpers: the widgets' debug log switch, intents that open the main
 * window, whole-stream reads, the identity test of a 4x4 matrix, and the last stop of a coroutine
 * error that no handler took.
 */
public class Debug {
    /**
     * Composes content, a composable lambda of (Composer, changed flags), with the given changed
     * flags (ViewBridge.ComposeBlock hands its block's content here).
     */
    public static void invokeContent(kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        content.invoke(composer, changed);
    }

    /** Turns on the widgets' debug log. */
    public static boolean enabled;
    public static DebugLog log;

    /**
     * Whether the landscape's living extras (insects, fireflies, ambient sounds) run in this
     * context: they follow the context's enabled switch, which is off on low-power devices.
     */
    public static boolean isEnabledFor(LandscapeContext context) {
        return context.enabled;
    }

    /** An intent that opens the main window. */
    public static Intent createLaunchIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    public static Intent createActivityIntent(Context context) {
        return createLaunchIntent(context);
    }

    public static Intent createIntent(Context context) {
        return createLaunchIntent(context);
    }

    /** Reads the stream to its end as UTF-8 text and closes it. */
    public static String readText(InputStream input) throws IOException {
        return new String(readBytes(input), StandardCharsets.UTF_8);
    }

    /** Reads the stream to its end and closes it. */
    public static byte[] readBytes(InputStream input) throws IOException {
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, input.available()));
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) >= 0) {
                output.write(buffer, 0, count);
            }
            return output.toByteArray();
        } finally {
            input.close();
        }
    }

    /** Whether a 4x4 matrix in column-major order is the identity. */
    public static boolean isIdentity(float[] matrix) {
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                if (matrix[row * 4 + column] != (row == column ? 1.0f : 0.0f)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A coroutine error that no handler in its context took goes to the thread's uncaught
     * exception handler.
     */
    public static void handleUncaught(CoroutineContext context, Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }

    /**
     * The location server's request for a location's details: by id, by coordinates, or, for an
     * IP-detection request, by the caller's IP (no id and no coordinates are sent).
     */
    public static String buildRequestUrl(Location2 request, String lang) {
        StringBuilder sb = new StringBuilder(ServerConfig2.buildLocationUrl());
        sb.append("/cgi-bin/location_info/index.pl?");
        if (request.byIp) {
            sb.append("request=ip_location");
        } else if (request.locationId != null) {
            sb.append("request=location&location=").append(request.locationId);
        } else {
            sb.append("request=location&lat=").append(String.format(Locale.US, "%.5f", request.latitude));
            sb.append("&lon=").append(String.format(Locale.US, "%.5f", request.longitude));
        }
        if (lang != null) {
            sb.append("&lang=").append(lang);
        }
        if (request.isHome) {
            sb.append("&home");
        }
        if (request.background) {
            sb.append("&background");
        }
        if (request.clientItem != null) {
            sb.append("&citem=").append(request.clientItem);
        }
        sb.append("&output=json&format=2&cid=").append(ServerConfig2.getClientId());
        return sb.toString();
    }

    /**
     * A JSON format built as kotlinx.serialization's Json(builderAction) builds one: the builder
     * (JsonBuilder, here MenuItemState) starts from the default format's settings, the action
     * changes some of them, and the format is made from the builder's settings with the default
     * format's discriminator mode and serializers module.
     */
    public static LandscapeLoadSession createJson(ScopeInitializer builderAction) {
        JsonConfig from = StringFormat.DEFAULT.config;
        MenuItemState builder = new MenuItemState();
        builder.expanded = from.ignoreUnknownKeys;
        builder.visible = from.isLenient;
        builder.locked = from.allowStructuredMapKeys;
        builder.hidden = from.prettyPrint;
        builder.enabled = from.explicitNulls;
        builder.title = from.indent;
        builder.subtitle = from.classDiscriminator;
        builder.selected = from.allowSpecialFloatingPointValues;
        builder.pinned = from.useAlternativeNames;
        builder.checked = from.includeInputInErrors;
        builderAction.invoke(builder);
        JsonConfig config = new JsonConfig(builder.expanded, builder.visible, builder.locked, builder.hidden,
                builder.enabled, builder.title, builder.subtitle, builder.selected, builder.pinned,
                from.discriminatorMode, builder.checked);
        return new LandscapeLoadSession(config, StringFormat.DEFAULT.serializersModule);
    }

    /** Logs, while the debug log is on, a landscape whose card finished loading (LandscapeCardViewModel). */
    public static void recordLandscape(LandscapeViewItem item) {
        if (enabled) {
            DebugLog.debug("LandscapeCardViewModel", "landscape loaded: " + item.landscapeId);
        }
    }

    /** Logs, while the debug log is on, an organizer item about to be removed from its list (LandscapeOrganizerListener). */
    public static void checkItem(LandscapeViewItem item) {
        if (enabled) {
            DebugLog.debug("LandscapeOrganizerFragment", "item removed: " + item.landscapeId);
        }
    }
}
