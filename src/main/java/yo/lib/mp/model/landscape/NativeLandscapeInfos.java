package yo.lib.mp.model.landscape;

import java.io.InputStream;

import rs.core.MpLoggerKt;
import unnamed.AppContextHolder;
import unnamed.TextStreams;

/**
 * The infos of the built-in ("native") landscapes. load() runs first in LandscapeRepository's load
 * task, on the model's thread, before the stored rows are read: for each id of NativeLandscapeIds.IDS that has no info yet
 * it reads the landscape's manifest from the app assets (landscape/<name>/landscape.ywlj, the
 * folder that NativeLandscapeDescription gives as the info's local path) and registers the info
 * made from it in LandscapeInfoCollection. A manifest that cannot be read is logged and skipped.
 */
public final class NativeLandscapeInfos {
    public static final NativeLandscapeInfos INSTANCE = new NativeLandscapeInfos();

    private boolean loaded;

    private NativeLandscapeInfos() {
    }

    public final void load() {
        if (this.loaded) {
            return;
        }
        this.loaded = true;
        for (String id : NativeLandscapeIds.IDS) {
            if (LandscapeInfoCollection.getOrNull(id) != null) {
                continue;
            }
            String localId = NativeLandscapeIds.INSTANCE.oldIdToNewId(id);
            String name = localId.startsWith(NativeLandscapeIds.NATIVE_ID_PREFIX)
                    ? localId.substring(NativeLandscapeIds.NATIVE_ID_PREFIX.length()) : localId;
            String path = "landscape/" + name + "/" + LandscapeInfo.MANIFEST_FILE_NAME;
            String text;
            try (InputStream in = AppContextHolder.get().getAssets().open(path)) {
                text = TextStreams.readText(in);
            } catch (Exception e) {
                MpLoggerKt.severe("NativeLandscapeInfos.load(), manifest missing for " + id + ", path=" + path + ", " + e);
                continue;
            }
            LandscapeInfoCollection.put(new NativeLandscapeDescription(text).createInfo());
        }
    }
}
