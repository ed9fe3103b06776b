package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import rs.core.MpLoggerKt;
import rs.core.RsError;

/**
 * If a path starts with "assets://", then asset manager is used to load the file.
 * <p>
 * If the path has a second part after ":", the file is read through the location given by part 0
 * and the entry name given by part 1.
 * <p>
 * Else path is used to create an input stream from the file system.
 */
public final class FileLoadTask extends ScopedExecutionTask {
    public final String path;
    public byte[] data;

    public FileLoadTask(String path) {
        super(WorkerThreads.io);
        this.path = path;
    }

    /**
     * Reads the whole file into data; on IOException it logs the path and ends the task with an
     * error, leaving data unset.
     */
    @Override
    public final void doRun() {
        String _currentPath = path;
        byte[] data;
        try {
            if (StringUtil.startsWith(_currentPath, "assets://", false)) {
                String _assetPath = _currentPath.substring(9);
                List _parts = SerialNames.split(_assetPath, new String[]{":"});
                // Exactly two parts means a location plus an entry name; any other count opens the
                // whole remaining path as a single asset.
                if (_parts.size() == 2) {
                    // The prefix is added back so the location is resolved within assets.
                    FileEntry _location = new FileEntry("assets://" + _parts.get(0));
                    String _fileName = (String) _parts.get(1);
                    data = AngleMath.readEntryBytes(_location, _fileName);
                } else {
                    try (InputStream _stream = AppContextHolder.getContext().getAssets().open(_assetPath)) {
                        data = kotlin.io.ByteStreamsKt.readBytes(_stream);
                    }
                }
            } else {
                try (InputStream _stream = new FileInputStream(_currentPath)) {
                    data = kotlin.io.ByteStreamsKt.readBytes(_stream);
                }
            }
            this.data = data;
        } catch (IOException t) {
            MpLoggerKt.severe("File not found \"" + _currentPath + "\"");
            errorFinish(new RsError("error", LocaleManager.translate("Error"), StringConcat.concat("File not found \"", _currentPath, "\"")));
        }
    }
}
