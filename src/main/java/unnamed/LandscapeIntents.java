package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import java.io.File;

import yo.lib.mp.model.landscape.LandscapeInfo;

/**
 * The intents that open a landscape of the organizer in the landscape editor (LandscapeFragmentCallback,
 * request code 2). A landscape kept in a file is handed over through the app's file provider.
 */
public final class LandscapeIntents {
    private LandscapeIntents() {
    }

    /** The editor intent on the landscape's uri: its id, or the provider's uri for a file. */
    public static Intent createLandscapeIntent(Context context, LandscapeInfo info, String authority) {
        Uri uri = Uri.parse(info.getId());
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            uri = FileProvider.getUriForFile(context, authority, new File(uri.getPath()));
        }
        return MemoryUtils.createLandscapeIntent(context, uri, new Bundle());
    }

    /**
     * The extras that share a landscape kept in a single file (the share intent's stream): the
     * file's uri through the app's file provider, as a dumped landscape's is shared.
     */
    public static Bundle createShareExtras(Context context, LandscapeInfo info, String authority) {
        Bundle bundle = new Bundle();
        Uri uri = Uri.parse(info.getId());
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            uri = android.os.Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file) : FileProvider.getUriForFile(context, authority, file);
        }
        bundle.putParcelable("android.intent.extra.STREAM", uri);
        return bundle;
    }

    /** The intent as it is started: the editor may read the uri that it carries. */
    public static Intent toLaunchIntent(Intent intent) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
