/*
 * A single NoArgAction that runs one of many small callbacks, picked by id, with receiver and
 * argument cast to the types that branch expects. It is built with the id and its two objects and
 * runs later, when invoke is called. The branches request alarm permission, upload textures and
 * atlases, export and share screenshots, and turn network failures into RsError finishes on tasks.
 * Others set up sounds, hand out database sessions and compiled statements, cancel landscape
 * touches, and load and animate Spine actors. Most branches return UnitValue; a few return a
 * database, a statement wrapper, a Boolean or an AuthActivity result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.ConditionVariable;

import androidx.core.content.FileProvider;

import com.vk.id.internal.auth.AuthActivity;
import com.vk.id.internal.auth.AuthActivity$handleStartAuth$1;
import com.vk.id.internal.auth.AuthParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import rs.core.MpLoggerKt;
import rs.core.RsError;
import rs.core.net.HttpError;
import rs.lib.mp.spine.SpineObject;
import rs.lib.mp.spine.SpineTrackEntry;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SwitchTask2 implements NoArgAction {
    /**
     * Chooses the branch in invoke; receiver and argument must have the types that branch casts
     * them to, or invoke throws a ClassCastException.
     */
    public final int id;
    public final Object receiver;
    public final Object argument;

    /**
     * Fixes the id to 3, the atlas upload branch, with the metrics as receiver and the job as
     * argument.
     */
    public SwitchTask2(Metrics atlasContext, TextureLoadTask loadTask, RsBitmap bitmap, LoadTask3 job) {
        this.id = 3;
        this.receiver = atlasContext;
        this.argument = job;
    }

    public SwitchTask2(int id, Object receiver, Object argument) {
        this.id = id;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Shared result flag: branch 20 uses it for the "hasParent" key and branch 27 returns it.
        boolean z = true;
        switch (this.id) {
            case 0:
                NotificationSwitchListener listener = (NotificationSwitchListener) this.receiver;
                AlarmViewHolder holder = (AlarmViewHolder) this.argument;
                AlarmClockFragment adapter = listener.fragment.host;
                adapter.pendingAction = new TaskRunner(holder, 2);
                adapter.requestExactAlarmPermission();
                return null;
            case 1:
                NoArgAction action = (NoArgAction) this.receiver;
                ConditionVariable barrier = (ConditionVariable) this.argument;
                // The barrier opens only after the action returns, so a thread blocked on it waits
                // for the whole action; if the action throws, the barrier stays closed.
                action.invoke();
                barrier.open();
                return UnitValue.INSTANCE;
            case 2:
                TextureLoadTask textureTask = (TextureLoadTask) this.receiver;
                RsBitmap rsBitmap = (RsBitmap) this.argument;
                Metrics textureContext = textureTask.texture;
                textureContext.setSource(rsBitmap);
                return UnitValue.INSTANCE;
            case 3:
                Metrics atlasContext = (Metrics) this.receiver;
                LoadTask3 job = (LoadTask3) this.argument;
                // A disposed atlas is skipped entirely, and its job is not cleared.
                if (!atlasContext.isDisposed) {
                    atlasContext.upload();
                    job.clearJob();
                }
                return UnitValue.INSTANCE;
            case 4:
                ScreenshotExportTask exportTask = (ScreenshotExportTask) this.receiver;
                Bitmap bitmap = (Bitmap) this.argument;
                // A cancelled export does nothing: it does not finish, and the bitmap is not
                // recycled.
                if (!exportTask.isCancelled()) {
                    if (bitmap == null) {
                        Preconditions2.fail("Required value was null.");
                        return null;
                    }
                    Context context = AppContextHolder.getContext();
                    String path = exportTask.path;
                    File file;
                    if (StringMatching.startsWith(path, "cache://", false)) {
                        String fileName = kotlin.text.StringsKt.removePrefix(path, "cache://");
                        File externalCacheDir = context.getExternalCacheDir();
                        if ((externalCacheDir == null ? context.getCacheDir() : externalCacheDir) == null) {
                            Preconditions2.fail("Required value was null.");
                            return null;
                        }
                        file = new File(Diagnostics.concat(context.getCacheDir().toString(), "/", fileName));
                    } else {
                        file = new File(path);
                    }
                    // Any existing file is removed first, so the new image replaces it.
                    if (file.exists()) {
                        file.delete();
                    }
                    try {
                        MpLoggerKt.p("exporting bitmap to " + file.getAbsolutePath());
                        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                        String absolutePath = file.getAbsolutePath();
                        try (FileOutputStream stream = new FileOutputStream(absolutePath)) {
                            // Written as JPEG at quality 100; a write error is only logged, and
                            // the export still goes on to finish as done.
                            bitmap.compress(compressFormat, 100, stream);
                            stream.flush();
                        }
                    } catch (Exception e) {
                        MpLoggerKt.severe("file save error...\n" + e);
                    }
                    // The bitmap is recycled after the write attempt whether or not it succeeded,
                    // so it cannot be drawn afterwards.
                    bitmap.recycle();
                    if (exportTask.isSharing) {
                        File sharedFile = new File(file.getAbsolutePath());
                        String fileUri;
                        if (Build.VERSION.SDK_INT < 24) {
                            fileUri = Uri.fromFile(sharedFile).toString();
                        } else {
                            try {
                                fileUri = FileProvider.getUriForFile(context, "yo.app.fileprovider", sharedFile).toString();
                            } catch (IllegalArgumentException e2) {
                                ClockFlags.analyticsAssert2("Unable to share screenshot", String.format("file=%s,exists=%b,isFile=%b", Arrays.copyOf(new Object[]{sharedFile.getAbsolutePath(), Boolean.valueOf(sharedFile.exists()), Boolean.valueOf(sharedFile.isFile())}, 3)));
                                // In this failure case the task finishes with an error and done()
                                // is never called.
                                exportTask.errorFinish(new RsError("error", Localizer.translate("Error"), (String) null));
                                return UnitValue.INSTANCE;
                            }
                        }
                        // resultUri is set only when sharing; a plain export finishes with it
                        // untouched.
                        exportTask.resultUri = fileUri;
                    }
                    exportTask.done();
                }
                return UnitValue.INSTANCE;
            case 5:
                ((Task4) this.receiver).errorFinish((HttpError) this.argument);
                return UnitValue.INSTANCE;
            case 6:
                Task4 loadTask = (Task4) this.receiver;
                Exception exception = (Exception) this.argument;
                // An already finished task is left alone, so a late failure cannot finish it a
                // second time.
                if (!loadTask.isFinished()) {
                    RsError error = new RsError("loadError", exception.getLocalizedMessage(), exception);
                    // The error carries the localized message for display and the raw message as
                    // internal detail.
                    error.internalMessage = exception.getMessage();
                    loadTask.errorFinish(error);
                }
                return UnitValue.INSTANCE;
            case 7:
                Task4 downloadTask = (Task4) this.receiver;
                IOException downloadError = (IOException) this.argument;
                if (!downloadTask.isCancelled()) {
                    // Without a network the error is "noConnection"; otherwise it is "loadError",
                    // and a null message falls back to the exception's toString.
                    if (!NetworkConnectivity.isNetworkAvailable()) {
                        downloadTask.errorFinish(new RsError("noConnection", Localizer.translate("No connection"), downloadError.getMessage()));
                    } else {
                        String message = downloadError.getMessage();
                        if (message == null) {
                            message = downloadError.toString();
                        }
                        downloadTask.errorFinish(new RsError("loadError", Localizer.translate("Update error"), message));
                    }
                }
                return UnitValue.INSTANCE;
            case 8:
                Task4 postTask = (PostTextTask) this.receiver;
                IOException postError = (IOException) this.argument;
                // Same mapping as the download branch, except that the message may stay null here.
                if (!postTask.isCancelled()) {
                    if (!NetworkConnectivity.isNetworkAvailable()) {
                        postTask.errorFinish(new RsError("noConnection", Localizer.translate("No connection"), postError.getMessage()));
                    } else {
                        postTask.errorFinish(new RsError("loadError", Localizer.translate("Update error"), postError.getMessage()));
                    }
                }
                return UnitValue.INSTANCE;
            case 9:
                ((PostTextTask) this.receiver).errorFinish((HttpError) this.argument);
                return UnitValue.INSTANCE;
            case 10:
                PostTextTask postTextTask = (PostTextTask) this.receiver;
                String responseText = (String) this.argument;
                // A cancelled post drops the response; otherwise the body is stored before
                // completion is signalled, so listeners can read it.
                if (postTextTask.isCancelled()) {
                    return UnitValue.INSTANCE;
                }
                postTextTask.body = responseText;
                postTextTask.cancellation.done();
                return UnitValue.INSTANCE;
            case 11:
                SoundManager host = (SoundManager) this.receiver;
                SoundEffect soundPlayer = (SoundEffect) this.argument;
                // Posted by the SoundEffect constructor: the effect's reset listener joins the
                // host's onReset (its dispose, TaskInvoker kind 8, removes it again).
                host.onReset.add(soundPlayer.resetListener);
                return UnitValue.INSTANCE;
            case 12:
                ((MultipartFormUploadTask) this.receiver).errorFinish((HttpError) this.argument);
                return UnitValue.INSTANCE;
            case 13:
                Task4 uploadTask = (MultipartFormUploadTask) this.receiver;
                IOException uploadError = (IOException) this.argument;
                // Same error mapping as the post branch, applied to the upload task.
                if (!uploadTask.isCancelled()) {
                    if (!NetworkConnectivity.isNetworkAvailable()) {
                        uploadTask.errorFinish(new RsError("noConnection", Localizer.translate("No connection"), uploadError.getMessage()));
                    } else {
                        uploadTask.errorFinish(new RsError("loadError", Localizer.translate("Update error"), uploadError.getMessage()));
                    }
                }
                return UnitValue.INSTANCE;
            case 14:
                SoundManager soundHost = (SoundManager) this.receiver;
                SoundEffect2 loader = (SoundEffect2) this.argument;
                // The listener is registered, then a pool of at most 8 streams is built with the
                // loader's legacy stream type. The load listener is attached only after the pool
                // is assigned, because getSoundPool reads the field just set.
                soundHost.onReset.add(loader.resetListener);
                SoundPool.Builder builder = new SoundPool.Builder();
                builder.setMaxStreams(8);
                AudioAttributes.Builder builder2 = new AudioAttributes.Builder();
                builder2.setLegacyStreamType(loader.streamType);
                builder.setAudioAttributes(builder2.build());
                SoundPool build = builder.build();
                loader.soundPool = build;
                loader.getSoundPool().setOnLoadCompleteListener(loader.loadCompleteListener);
                return UnitValue.INSTANCE;
            case 15:
                ResponseCache cache = (ResponseCache) this.receiver;
                SqliteDatabase fallbackDatabase = (SqliteDatabase) this.argument;
                // Prefers a session opened through the cache's helper, and returns the fallback
                // database when there is no helper or the session is null.
                ResourceHandle databaseHelper = cache.source;
                if (databaseHelper != null) {
                    SqliteDatabase opened = ((DatabaseHelper) databaseHelper).openSession();
                    if (opened != null) {
                        return opened;
                    }
                }
                return fallbackDatabase;
            case 16:
                ResponseCache statementCache = (ResponseCache) this.receiver;
                String sql = (String) this.argument;
                SqliteDatabase database = statementCache.getDatabase();
                // Compiles the SQL on the cache's current database and wraps the compiled
                // statement.
                return new StatementWrapper(database.compileStatement(sql));
            case 17:
                AndroidWindow window = (AndroidWindow) this.receiver;
                Callback2 onReady = (Callback2) this.argument;
                NestTouchController nestTouchController = window.getGlView().getScreen().screen.getLandscapeNest().touchController;
                // An active landscape touch is cancelled before the callback is posted as
                // CallbackRunner kind 0; with no active touch, kind 1 is posted. Both go to the
                // main engine thread.
                if (nestTouchController.landscapeTouchActive) {
                    nestTouchController.cancelTouch();
                    int zero = ClockSettings.ZERO;
                    EngineLocator.main().post(new CallbackRunner(0, onReady));
                    return UnitValue.INSTANCE;
                }
                EngineLocator.main().post(new CallbackRunner(1, onReady));
                return UnitValue.INSTANCE;
            case 18:
                ((AsyncResult) this.receiver).trySend((Float) this.argument);
                return UnitValue.INSTANCE;
            case 19:
                AnimationRequest request = (AnimationRequest) this.receiver;
                ScriptArenaActor character = ((SpineAnimationController) this.argument).owner;
                // A reverse request updates the Spine object twice with a zero time step; other
                // requests update it once.
                if (request.reverse) {
                    character.getSpineObject().update(0.0f);
                }
                character.getSpineObject().update(0.0f);
                return UnitValue.INSTANCE;
            case 20:
                ArenaActor actor = (ArenaActor) this.receiver;
                Callback2 onLoad = (Callback2) this.argument;
                // A disposed actor gets no setup and no callback. The lightingEnabled flag makes
                // the setup run once; later calls only invoke onLoad.
                if (!actor.isDisposed()) {
                    if (!actor.lightingEnabled) {
                        actor.attach(actor.getLandscape().getArenaHost());
                        // Without a stage, crash keys are recorded first. If the landscape is
                        // already disposed, this is only logged and the branch returns without
                        // calling onLoad; otherwise the check fails.
                        if (actor.getLandscape().getStage() == null) {
                            CrashlyticsReporter.setCustomKey("landscape.isDisposed", actor.getLandscape().isDisposed());
                            CrashlyticsReporter.setCustomKey("isDisposed", actor.isDisposed());
                            if (actor.parent == null) {
                                z = false;
                            }
                            CrashlyticsReporter.setCustomKey("hasParent", z);
                            if (actor.getLandscape().isDisposed()) {
                                Diagnostics.logError("landscape.stage missing because landscape is already disposed");
                                return UnitValue.INSTANCE;
                            }
                            Preconditions2.fail("landscape.stage missing");
                            return null;
                        }
                        // Setup ticks the actor with the renderer, hides it, resets the skeleton
                        // to its setup pose, applies skin and pose, and then dispatches onLoaded.
                        actor.setTicker(actor.getLandscape().getRenderer().ticker);
                        actor.setVisible(false);
                        actor.lightingEnabled = true;
                        actor.spineObject.getSkeleton().setToSetupPose();
                        actor.applySkinAndPose();
                        actor.onLoaded.dispatch(actor);
                    }
                    if (onLoad != null) {
                        onLoad.invoke(actor);
                    }
                }
                return UnitValue.INSTANCE;
            case 21:
                ArenaActor loadedActor = (ArenaActor) this.receiver;
                SwitchTask2 onLoaded = (SwitchTask2) this.argument;
                boolean disposed = loadedActor.isDisposed();
                SpineObject spineObject = loadedActor.spineObject;
                if (disposed) {
                    Preconditions2.fail("Check failed.");
                    return null;
                }
                spineObject.setScale(1.0001f);
                spineObject.setPlaying(true);
                String visualSkinName = loadedActor.getSkin();
                // The skin is set only when one is named and the Spine object is loaded. Bounds
                // are copied from the skin bounds before the continuation runs either way.
                if (visualSkinName != null && spineObject.isLoaded()) {
                    if (spineObject.isDisposed()) {
                        Preconditions2.fail("Check failed.");
                        return null;
                    }
                    spineObject.getSkeleton().setSkin(visualSkinName);
                }
                loadedActor.getBounds().assignFrom(loadedActor.getSkinBounds());
                onLoaded.invoke();
                return UnitValue.INSTANCE;
            case 22:
                SpritePlacer placer = (SpritePlacer) this.receiver;
                String spritePath = (String) this.argument;
                // Once the arena is disposed, no village sprite is placed.
                if (!placer.arena.isDisposed()) {
                    SpritePlacer.createVillageSprite(placer, spritePath, 0.0f, 4);
                }
                return UnitValue.INSTANCE;
            case 23:
                return AuthActivity.e((AuthActivity) this.receiver, (Intent) this.argument);
            case 24:
                return AuthActivity$handleStartAuth$1.b((AuthActivity) this.receiver, (AuthParams) this.argument);
            case 25:
                ((LandscapeGuidePrompt) this.receiver).remindMe = ((NewFeatureDialog) this.argument).isRepeating;
                return UnitValue.INSTANCE;
            case 26:
                PainterModifier modifier = (PainterModifier) this.receiver;
                LayoutDrawScope scope = (LayoutDrawScope) this.argument;
                modifier.pendingPainter = modifier.painter.createOutline(scope.drawScope.getSize(), scope.getLayoutDirection(), scope.drawScope.holder.density);
                return UnitValue.INSTANCE;
            case 27:
                ScopedSceneTask script = (ScopedSceneTask) this.receiver;
                NoArgAction onDone = (NoArgAction) this.argument;
                SpineTrackEntry entry = ((ArenaActor) script.getCharacter().getActor()).trackEntries[0];
                // Returns false, without calling onDone, while track 0 plays an unfinished, named
                // animation, unless the character is both finishPending and interruptible. In
                // every other case onDone runs and true is returned.
                if (entry != null && !entry.isComplete() && entry.getAnimationName() != null && (!script.getCharacter().finishPending || !script.getCharacter().interruptible)) {
                    z = false;
                } else {
                    onDone.invoke();
                }
                return Boolean.valueOf(z);
            case 28:
                WalkLoop walkLoop = (WalkLoop) this.receiver;
                String[] direction = (String[]) this.argument;
                ((ArenaActor) walkLoop.getCharacter().getActor()).setDirection(Engine.flipDirection(((ArenaActor) walkLoop.getCharacter().getActor()).getDirection()));
                if (CoreUtils.areEqual(direction[0], ((ArenaActor) walkLoop.getCharacter().getActor()).resolveAnimationName("turn"))) {
                    Vector3 offset = walkLoop.getCharacter().getLazyAnimator().velocity;
                    // Sets the x velocity from walk speed, direction sign and speed factor; for
                    // example, speed 2, sign -1 and factor 0.5 give -4.
                    float offsetX = walkLoop.getWalkParams().speed * Engine.directionSign(walkLoop.getCharacter().getDirection2()) / walkLoop.getCharacter().getLazyAnimator().speedFactor;
                    offset.values[0] = offsetX;
                    if (CoreUtils.areEqual(((ArenaActor) walkLoop.getCharacter().getActor()).getCurrentAnimationName(), "walk")) {
                        float[] values = walkLoop.getCharacter().getLazyAnimator().velocity.values;
                        float current = values[0];
                        float speedFactor = ((ArenaActor) walkLoop.getCharacter().getActor()).getWalkSpeedFactor();
                        boolean debug = ClockFlags.isDebug;
                        // While "walk" is playing, the x velocity is also scaled by the actor's
                        // walk speed factor.
                        values[0] = speedFactor * 1.0f * current;
                    }
                }
                walkLoop.playWalkAnimation();
                return UnitValue.INSTANCE;
            default:
                // Any id not matched above is treated as a child of a composite task finishing.
                CompositeTask.handleChildFinish((CompositeTask) this.receiver, (Task4) this.argument);
                return UnitValue.INSTANCE;
        }
    }
}
