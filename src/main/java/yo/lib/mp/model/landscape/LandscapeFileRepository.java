package yo.lib.mp.model.landscape;

import rs.core.MpLoggerKt;

import unnamed.DebugLog;
import unnamed.HorizonLevelLoader;
import unnamed.StringUtil;
import unnamed.Task4;

public final class LandscapeFileRepository extends LandscapeDiskRepository {
    public LandscapeFileRepository() {
        super("AuthorLandscape.LandscapeFileRepository");
    }

    @Override 
    public AcquireNewLandscapeIdTask acquireNewId() {
        return new AcquireNewFileLandscapeIdTask();
    }

    public final String dirPath(String dirUri) {
        return StringUtil.replace(dirUri, "file://", "");
    }

    @Override 
    public Task4 deleteLandscape(String uri) {
        uri.getClass();
        return new AsyncDeleteFileStorageLandscapeTask(uri);
    }

    @Override 
    public Task4 saveFile(String dirUri, byte[] data, String name, String tag) {
        dirUri.getClass();
        data.getClass();
        name.getClass();
        tag.getClass();
        MpLoggerKt.p("AuthorLandscape.LandscapeFileRepository", "saving " + name + " for " + dirUri);
        String dirPath = dirPath(dirUri);
        // The target is the stripped directory joined to the name with "/", for example
        // "/data/land" and "a.png" give "/data/land/a.png".
        return new HorizonLevelLoader(DebugLog.concat(dirPath, "/", name), data);
    }

    @Override 
    public Task4 saveFile(String dirUri, String name, String data) {
        dirUri.getClass();
        name.getClass();
        data.getClass();
        MpLoggerKt.p("AuthorLandscape.LandscapeFileRepository", "saving " + name + " for " + dirUri);
        String dirPath = dirPath(dirUri);
        // Same path rule as the byte overload, but with text content.
        return new HorizonLevelLoader(DebugLog.concat(dirPath, "/", name), data);
    }
}
