/*
 * Loads one sound into the engine's SoundPool as a task. doStart resolves the path and subscribes
 * onSoundLoaded to the engine's load signal. It then loads from app assets or from a path or URL,
 * stores the returned sound id in the holder and posts a registration on the engine's handler.
 * onSoundLoaded ends the task when the load event for that id arrives, and doFinish unsubscribes
 * and, on success, posts a PlaybackTask for the holder.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.FileNotFoundException;

import rs.core.MpLoggerKt;
import rs.core.RsError;

public final class SoundLoadTask extends Task4 {
    public final SoundEffect2 engine;
    public final SoundStream soundHolder;
    public final String path;

    public SoundLoadTask(SoundEffect2 engine, SoundStream soundHolder, String path) {
        engine.getClass();
        path.getClass();
        this.engine = engine;
        this.soundHolder = soundHolder;
        this.path = path;
    }

    public final void onSoundLoaded(SoundEvent e) {
        int level = RuntimeFlags.level;
        EngineLocator.main().checkThread();
        e.getClass();
        int status = e.channel;
        // The signal is shared by all loads, so events for other sound ids are skipped; the id
        // compared here is the one doStart stored.
        if (this.soundHolder.soundId != e.soundId) return;
        // A non-zero status in the event's channel field fails the task, and the status appears in
        // the error text.
        if (status != 0) {
            RsError error = new RsError("error", LocaleManager.translate("Error"), StringConcat.appendInt(status, "status="));
            errorFinish(error);
            return;
        }
        done();
    }

    @Override
    public final void doFinish(PendingResponse pending) {
        pending.getClass();
        Signal signal = this.engine.lock;
        DelegatingFunction listener = new DelegatingFunction(1, this, SoundLoadTask.class, "onSoundLoaded", "onSoundLoaded(Lrs/lib/android/sound/AndroidSoundLoadEvent;)V", 0, 22);
        signal.getClass();
        // The listener is removed through a new function object for the same receiver and method,
        // so removal depends on it matching the one connected in doStart.
        signal.disconnect(listener);
        SoundStream sh = this.soundHolder;
        sh.getClass();
        if (isSuccess()) {
            int level = RuntimeFlags.level;
            EngineLocator.main().post(new PlaybackTask(sh, 6));
        }
    }

    @Override
    public final void doStart() {
        try {
            boolean isAsset;
            String originalPath = this.path;
            // A path without an extension gets ".mp3", so "rain" becomes "rain.mp3"; a path that
            // has one is left unchanged.
            String path = JsonUtils.getFileExtension(originalPath) == null ? StringConcat.concatStrings(originalPath, ".mp3") : originalPath;
            boolean isRelative = (StringSearch.contains(path, "://") || StringsKt2.startsWith(path, "/", false)) ? false : true;
            if (isRelative || !StringsKt2.startsWith(path, "assets://", false)) {
                isAsset = isRelative;
            } else {
                path = path.substring(9);
                isAsset = true;
            }
            SoundEffect2 skinLoader = this.engine;
            Signal signal = skinLoader.lock;
            DelegatingFunction listener = new DelegatingFunction(1, this, SoundLoadTask.class, "onSoundLoaded", "onSoundLoaded(Lrs/lib/android/sound/AndroidSoundLoadEvent;)V", 0, 23);
            signal.getClass();
            // The listener is connected before loading starts, so an early load event is not
            // missed.
            signal.connect(listener);
            int soundId;
            if (isAsset) {
                AssetManager assets = AppContextHolder.getContext().getAssets();
                try {
                    skinLoader.parent.getClass();
                    AssetFileDescriptor descriptor = assets.openFd("sound/".concat(path));
                    descriptor.getClass();
                    try {
                        soundId = skinLoader.getSoundPool().load(descriptor, 1);
                    } finally {
                        // The descriptor is closed whether or not load succeeds.
                        descriptor.close();
                    }
                } catch (FileNotFoundException e) {
                    // A missing asset fails the task and logs the original path; the holder's id
                    // is not updated.
                    RsError error = new RsError("error", Localizer.translate("Error"), StringUtils.concat("status=", e.getMessage()));
                    MpLoggerKt.severe("Sound load error, path=" + originalPath);
                    errorFinish(error);
                    return;
                }
            } else {
                soundId = skinLoader.getSoundPool().load(path, 1);
            }
            SoundStream holder = this.soundHolder;
            // The id must be stored before events are handled, because onSoundLoaded matches
            // against it.
            holder.soundId = soundId;
            originalPath.getClass();
            int level = RuntimeFlags.level;
            EngineLocator.main().checkThread();
            skinLoader.handler.post(new SoundRegistration(skinLoader, originalPath, holder, soundId));
            // The task must still be open after start; a finish during doStart throws
            // IllegalStateException.
            if (!isFinished()) return;
            Preconditions2.throwIllegalState("Finished too early unexpectedly");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
