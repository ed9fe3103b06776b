package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import rs.core.MpLoggerKt;
import rs.core.RsError;

/**
 * Loads one clip into a SoundEffect's MediaPlayer: sets the data source and prepares the player.
 * The task finishes when the player reports it is prepared, and fails on an I/O or player error.
 * The path rules are SoundLoadTask's: no extension means ".mp3", and a relative or "assets://"
 * path is read from the app assets under "sound/".
 */
public final class SoundTrack extends Task4 {
    public final String path;
    public final MediaPlayer player;

    public SoundTrack(String path, MediaPlayer player) {
        path.getClass();
        player.getClass();
        this.path = path;
        this.player = player;
    }

    @Override
    public void doStart() {
        String originalPath = this.path;
        String path = JsonUtils.getFileExtension(originalPath) == null ? StringConcat.concatStrings(originalPath, ".mp3") : originalPath;
        boolean isAsset = !(StringSearch.contains(path, "://") || path.startsWith("/"));
        if (path.startsWith("assets://")) {
            path = path.substring(9);
            isAsset = true;
        }
        CallbackScheduler thread = getThreadController();
        MediaPlayer player = this.player;
        // The player's callbacks come on its looper; the task is finished on its own thread.
        player.setOnPreparedListener(mp -> thread.post(() -> {
            if (isRunning()) {
                done();
            }
            return UnitValue.INSTANCE;
        }));
        player.setOnErrorListener((mp, what, extra) -> {
            thread.post(() -> {
                if (isRunning()) {
                    MpLoggerKt.severe("Sound load error, path=" + originalPath);
                    errorFinish(new RsError("error", LocaleManager.translate("Error"), new IOException("MediaPlayer error what=" + what + ", extra=" + extra)));
                }
                return UnitValue.INSTANCE;
            });
            // The effect's own listener, replaced here, still logs the error.
            return new PlayerErrorListener().onError(mp, what, extra);
        });
        try {
            if (isAsset) {
                AssetFileDescriptor descriptor = AppContextHolder.getContext().getAssets().openFd("sound/".concat(path));
                try {
                    player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                } finally {
                    descriptor.close();
                }
            } else {
                player.setDataSource(path);
            }
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            MpLoggerKt.severe("Sound load error, path=" + originalPath);
            errorFinish(new RsError("error", LocaleManager.translate("Error"), e));
        }
    }

    @Override
    public void doCancel() {
        this.player.setOnPreparedListener(null);
    }
}
