/*
 * Reads files and directories through Android content URIs and document trees. Every stream open
 * goes through openStream, which turns the content resolver's exceptions into a StreamResult
 * carrying an RsError instead of throwing. The tree-based methods first open the tree with
 * SafUtils.openTree, then locate the file by relative path, then open its URI. loadBytes and
 * loadTextFileAtContentUrl close the stream they open.
 */
package yo.lib.mp.model.storage;

import unnamed.CrashlyticsReporter;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import rs.core.RsError;

import unnamed.AppContextHolder;
import unnamed.CrashReporter;
import unnamed.DebugFlags3;
import unnamed.CoreUtils;
import unnamed.TextStreams;
import unnamed.LocaleManager;
import unnamed.NamedError;
import unnamed.Registry;
import androidx.documentfile.provider.DocumentFile;
import unnamed.SafUtils;
import unnamed.StringUtil;

public final class UrlContent {
    public static final UrlContent INSTANCE = new UrlContent();

    private UrlContent() {
    }

    /**
     * Catches the exceptions listed below and turns each into an error result. An
     * IllegalArgumentException is also sent to the crash reporter with the URI as a custom key. A
     * SecurityException whose message contains "Permission Denial" becomes the
     * "storageAccessDenied" error and keeps the raw message in internalMessage. Every other caught
     * failure becomes a generic "Error".
     */
    private final StreamResult openStream(Uri uri) {
        Context context = AppContextHolder.getContext();
        StreamResult streamResult;
        try {
            streamResult = new StreamResult(context.getContentResolver().openInputStream(uri), null);
        } catch (IllegalArgumentException e) {
            CrashlyticsReporter.setCustomKey("url", uri.toString());
            CrashlyticsReporter.logException(e);
            streamResult = new StreamResult(null, new RsError("error", LocaleManager.translate("Error"), e.getMessage()));
        } catch (SecurityException e) {
            String message = e.getMessage();
            if (message != null && StringUtil.contains(message, "Permission Denial", false)) {
                RsError error = new RsError("storageAccessDenied", LocaleManager.translate("Storage access denied"), (String) null);
                error.internalMessage = message;
                streamResult = new StreamResult(null, error);
            } else {
                streamResult = new StreamResult(null, new RsError("error", LocaleManager.translate("Error"), message));
            }
        } catch (IOException e) {
            streamResult = new StreamResult(null, new RsError("error", LocaleManager.translate("Error"), e.getMessage()));
        } catch (IllegalStateException e) {
            streamResult = new StreamResult(null, new RsError("error", LocaleManager.translate("Error"), e.getMessage()));
        }
        // Rebuilds the result so that it holds either a stream or the error, never both. If
        // openInputStream returned null without throwing, both stream and error end up null.
        return streamResult.getStream() == null ? new StreamResult(null, streamResult.getError()) : new StreamResult(streamResult.getStream(), null);
    }

    public final DocumentFile findFileInContentUrl(Uri contentUrl, String filePath) {
        // Returns null when the tree cannot be opened, and otherwise whatever SafUtils.findFile
        // gives for the path.
        DocumentFile treeDocument = SafUtils.openTree(contentUrl);
        if (treeDocument == null) {
            return null;
        }
        return SafUtils.findFile(treeDocument, filePath, true);
    }

    public final boolean isDirectory(String path) {
        Uri u = Uri.parse(path);
        Context context = AppContextHolder.getContext();
        DocumentFile file = DocumentFile.fromSingleUri(context, u);
        return file.isDirectory();
    }

    /**
     * Returns null when the stream cannot be opened, which drops the error detail. Read failures
     * are thrown as IOException, and the stream is closed either way.
     */
    public final byte[] loadBytes(Uri url) throws IOException {
        StreamResult streamResult = openStream(url);
        Object stream = streamResult.getStream();
        InputStream inputStream = stream instanceof InputStream ? (InputStream) stream : null;
        if (inputStream == null) {
            return null;
        }
        try (InputStream in = inputStream) {
            return CoreUtils.readBytes(in);
        }
    }

    /**
     * The result carries the text on success or the open error on failure. An IOException while
     * reading is rethrown rather than wrapped.
     */
    public final NamedError loadTextFileAtContentUrl(String contentUrl, String filePath) {
        StreamResult streamResult = openStreamForFileAtContentUrl(contentUrl, filePath);
        Object stream = streamResult.getStream();
        InputStream inputStream = null;
        if (stream instanceof InputStream) {
            inputStream = (InputStream) stream;
        }

        if (inputStream == null) {
            return new NamedError(null, streamResult.getError());
        }
        try (InputStream in = inputStream) {
            String text = TextStreams.readText(in);
            // The stream is closed whether or not reading succeeds.
            return new NamedError(text, null);
        } catch (IOException e) {
            // Passes the checked exception on without declaring it
            throw sneakyThrow(e);
        }
    }

    /**
     * Fails with a named message when the tree cannot be opened or the path is not found in it.
     * Otherwise it defers to openStream, so resolver failures come back as errors too.
     */
    public final StreamResult openStreamForFileAtContentUrl(Uri contentUrl, String path) {
        DocumentFile treeDocument = SafUtils.openTree(contentUrl);
        if (treeDocument == null) {
            return StreamResult.Companion.error("Can't open tree uri");
        }
        DocumentFile file = SafUtils.findFile(treeDocument, path, true);
        if (file == null) {
            return StreamResult.Companion.error("Can't open file " + path);
        }
        return openStream(file.getUri());
    }

    public final StreamResult openStreamForFileAtContentUrl(String contentUrl, String path) {
        Uri uri = Uri.parse(contentUrl);
        return openStreamForFileAtContentUrl(uri, path);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
