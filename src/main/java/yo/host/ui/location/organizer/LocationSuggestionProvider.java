/*
 * Answers search-suggestion queries with places found by a location server. query lowercases the
 * URI's last path segment as the search text and skips short non-ideographic text. It fetches a
 * JSON array over OkHttp with short timeouts and turns each entry into a suggestion row of a
 * MatrixCursor. Failures and empty results become a single error row, except when the URI
 * authority contains ".tv", where the cursor stays empty. The write and type methods return null
 * or zero, and onCreate returns false.
 */
package yo.host.ui.location.organizer;

import unnamed.AnalyticsAsserts;
import unnamed.DebugLog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rs.core.RsError;

import unnamed.GeoUtils;
import unnamed.DebugFlags;
import unnamed.DebugFlags3;
import unnamed.LocaleManager;
import unnamed.LocationSearchUrls;
import unnamed.NetworkConnectivity;
import unnamed.OkHttpUtil;
import unnamed.ServerConfig2;
import unnamed.RsSystemContext;
import unnamed.InternetAccess;

import yo.app.R;

public class LocationSuggestionProvider extends ContentProvider {
    private String myLanguage;
    private String myServerUrl;

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        JSONArray jsonArray;
        Exception error;
        Integer errorIconId = 2131230951;
        DebugLog.log("LocationSuggestionProvider.query()");
        // The server URL and language are read once on the first query and kept for later ones.
        // Before the host load has named the location server the URL reads null (no answer yet).
        if (this.myServerUrl == null) {
            this.myServerUrl = ServerConfig2.locationServerName == null ? null : ServerConfig2.buildLocationUrl();
            this.myLanguage = LocaleManager.getLanguageCode(LocaleManager.locale);
        }
        // The columns are the standard search-suggestion columns: row id, two text lines, intent
        // data, two icons and a content type, filled in that order by every addRow below.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "suggest_text_1", "suggest_text_2", "suggest_intent_data", "suggest_icon_1", "suggest_result_card_image", "suggest_content_type"});
        int defaultIconId = R.drawable.ic_yowindow_card;
        String queryText = uri.getLastPathSegment().toLowerCase(Locale.getDefault());
        // The search framework sends this path segment when nothing has been typed. It becomes
        // empty text, which the short-query check then answers with an empty cursor.
        if ("search_suggest_query".equals(queryText)) {
            queryText = "";
        }
        boolean isTv = uri.getAuthority().indexOf(".tv") != -1;
        InputStream input = null;
        ByteArrayOutputStream output = null;
        // The encoded text is discarded; only an encoding failure matters here, and it ends the
        // query with null.
        try {
            URLEncoder.encode(queryText, "utf-8");
        } catch (UnsupportedEncodingException e) {
            DebugLog.logError(e);
            return null;
        }
        // With no server URL yet, the query returns a null cursor rather than an empty one.
        if (this.myServerUrl == null) {
            DebugLog.logWarning("serverUrl is null");
            return null;
        }
        // Queries of two characters or fewer are only searched when one of their characters passes isShortQueryChar
        boolean hasShortQueryChar = false;
        for (char c : queryText.toCharArray()) {
            if (GeoUtils.isIdeographic(c)) {
                hasShortQueryChar = true;
                break;
            }
        }
        // For example, "ab" returns the empty cursor without a request, while a two-character
        // ideographic query is still searched.
        if (!hasShortQueryChar && queryText.length() <= 2) {
            return cursor;
        }
        String urlString = LocationSearchUrls.buildSearchUrl(20, this.myServerUrl, queryText, this.myLanguage, "full_search");
        boolean isNetworkAvailable = false;
        jsonArray = null;
        try {
            // Errors are checked in order: first the internet lock, then network availability.
            // Each sets error and skips the request, and isNetworkAvailable stays false in both
            // cases.
            if (InternetAccess.locked) {
                RsError lockError = new RsError("internetAccessLocked", "No connection", (String) null);
                error = lockError;
                lockError.internalMessage = "InternetAccessLock";
            } else {
                error = null;
            }
            if (error == null) {
                // This RuntimeException is not caught by the IOException handler below and
                // propagates out of query.
                if (RsSystemContext.instance == null) {
                    throw new RuntimeException("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
                }
                isNetworkAvailable = NetworkConnectivity.isNetworkAvailable();
                if (!isNetworkAvailable) {
                    error = new RsError("noConnection", "No connection", (String) null);
                }
            }
            if (error == null) {
                DebugLog.log("LocationSuggestionProvider.query(): urlString=".concat(urlString));
                OkHttpClient.Builder builder = OkHttpUtil.newClientBuilder(true);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Connecting may take 2 seconds, and reading and writing 5 seconds each. A timeout
                // surfaces as an IOException and becomes the error.
                builder.connectTimeout(2L, timeUnit).readTimeout(5L, timeUnit).writeTimeout(5L, timeUnit);
                OkHttpClient client = builder.build();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(urlString);
                Response response = client.newCall(requestBuilder.build()).execute();
                if (response != null) {
                    DebugLog.log(String.format("LocationSuggestionProvider.query(): response code=%d, success=%b", Integer.valueOf(response.code()), Boolean.valueOf(response.isSuccessful())));
                    if (response.isSuccessful()) {
                        // The whole body is copied into memory, then decoded as UTF-8 and parsed
                        // as a JSON array; a parse failure becomes the error instead of escaping.
                        input = new BufferedInputStream(response.body().byteStream());
                        output = new ByteArrayOutputStream();
                        copy(input, output);
                        byte[] responseBytes = output.toByteArray();
                        DebugLog.log(String.format("LocationSuggestionProvider.query(): response bytes read %d", Integer.valueOf(responseBytes.length)));
                        try {
                            String jsonString = new String(responseBytes, "UTF-8");
                            jsonArray = new JSONArray(jsonString);
                        } catch (Exception jsonError) {
                            error = jsonError;
                            jsonArray = null;
                        }
                    } else {
                        error = new RsError("httpError", "Http error " + response.code(), (String) null);
                        // Only the failing response is closed here; the success path closes its
                        // stream in the finally block.
                        response.close();
                    }
                } else {
                    DebugLog.log("LocationSuggestionProvider.query(): response null!");
                    error = new Exception("response null!");
                }
            }
        } catch (IOException e) {
            error = e;
            jsonArray = null;
        } finally {
            // The streams are closed however the request ended; close failures are only printed.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ie2) {
                    ie2.printStackTrace();
                }
            }
        }
        // With no error the array was parsed successfully, so it is non-null here.
        if (error == null) {
            if (jsonArray.length() != 0) {
                int length = jsonArray.length();
                for (int index = 0; index < length; index++) {
                    try {
                        // Each entry must hold geoname_id, name and value as strings; a missing
                        // one stops the loop and returns the rows added so far.
                        JSONObject descriptor = (JSONObject) jsonArray.get(index);
                        String geonameId = descriptor.getString("geoname_id");
                        String suggestionText1 = descriptor.getString("name");
                        if (AnalyticsAsserts.debugLogged) {
                            suggestionText1 = suggestionText1 + " \"" + geonameId + "\"";
                        }
                        String value = descriptor.getString("value");
                        String suggestionText2 = "";
                        // The second line is everything after the first ", " in value. For
                        // example, "Paris, Ile-de-France, France" gives "Ile-de-France, France",
                        // and a value with no comma gives an empty line.
                        int commaIndex = value.indexOf(", ");
                        if (commaIndex != -1) {
                            suggestionText2 = value.substring(commaIndex + 2);
                        }
                        // The entry's full JSON text becomes the intent data, so the chosen
                        // suggestion carries every field of the descriptor.
                        cursor.addRow(new Object[]{geonameId, suggestionText1, suggestionText2, descriptor.toString(), Integer.valueOf(2131231021), Integer.valueOf(defaultIconId), "application/mime"});
                    } catch (JSONException e2) {
                        DebugLog.logError(e2);
                        return cursor;
                    }
                }
                return cursor;
            } else if (!isTv) {
                // Off TV, an empty result gives one row with id "0" and intent data "error"; on TV
                // the cursor stays empty.
                cursor.addRow(new Object[]{"0", LocaleManager.format("Nothing was found for \"{0}\"", queryText), "", "error", errorIconId, Integer.valueOf(defaultIconId), "application/mime"});
            }
        } else if (!isTv) {
            String errorText = LocaleManager.translate("Network error");
            String secondLineText = "";
            // The text is "Network not available" whenever isNetworkAvailable is false, which
            // includes the internet-lock case where the check never ran. Otherwise it is "Network
            // error", for example after a timeout or an HTTP error.
            if (!isNetworkAvailable) {
                secondLineText = LocaleManager.translate("Network not available");
            }
            if (!isNetworkAvailable) {
                errorText = secondLineText;
            }
            cursor.addRow(new Object[]{"0", errorText, "", "error", errorIconId, Integer.valueOf(defaultIconId), "application/mime"});
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Reads 4096-byte chunks until the end of the stream, writing only the bytes actually read;
     * neither stream is closed here.
     */
    private void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[4096];
        while (true) {
            int count = input.read(buffer);
            if (count != -1) {
                output.write(buffer, 0, count);
            } else {
                return;
            }
        }
    }
}
