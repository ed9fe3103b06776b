/*
 * A single Function1 object that runs one of thirty callback bodies, chosen by the integer kind
 * given at construction, each using the two captured objects and the invocation argument. Several
 * bodies chain into each other by building a new instance with the next kind and registering it on
 * a child task's finish signal: sharing (6 then 7), Google sign-in (11, then 9, then 10) and
 * id-token sign-in (14, then 12, then 13). Results pass from step to step through fields on the
 * parent task, such as value, input, holder, commenterToken or commenter, so each later step
 * depends on the field an earlier step filled. Most bodies return kotlin Unit; some forward to
 * static bridge methods and return their result, and kind 28 and the default body return newly
 * built objects.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.vk.id.internal.auth.app.SilentAuthServicesProvider;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rs.core.MpLoggerKt;
import rs.core.RsError;
import rs.lib.mp.spine.SpineObjectLoadTask;
import rs.lib.mp.spine.TrackEvent;

import yo.lib.gl.ui.app.SimpleYoGlView;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.commento.CommentsServer;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.ServerLandscapeInfo;
import yo.lib.mp.model.options.UiOptions;
import yo.lib.mp.model.radar.Capabilities;
import yo.lib.mp.model.radar.CapabilitiesLoadTask;
import yo.lib.mp.model.radar.CapabilitiesLoadTaskResult;
import yo.lib.mp.model.server.ml.SkyMaskInferenceServerTask;
import yo.lib.mp.window.edit.SkyCutoutViewModel;
import yo.skyeraser.activity.SkyEraserActivity;

/**
 * The captured objects are typed per kind and are cast only inside invoke, so pairing a kind with
 * objects of other types fails with ClassCastException when the callback fires, not when it is
 * built.
 */
public final class CallbackDispatcher2 implements kotlin.jvm.functions.Function1, ScopeInitializer {
    /**
     * Values 0 to 28 each have their own case; any other value, negative ones included, runs the
     * default body that joins two LazyProvider objects.
     */
    public final int kind;
    /**
     * Receiver of the callback for most kinds, such as the parent task, controller or activity
     * that the body updates.
     */
    public final Object first;
    /**
     * Second captured object, usually the finished child task whose result is read, or a helper
     * needed by the body.
     */
    public final Object second;

    /**
     * Stores the three values without any checks; whether kind and objects match is only found out
     * in invoke.
     */
    public CallbackDispatcher2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // kind selects which callback body runs for the captured pair of objects
    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        // Unit is the "no result" value a Kotlin Function1 returns, handed back by every body that
        // has nothing else to give.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Fires on spine track events; only an event whose type equals 3 posts work, and every
            // other type is ignored.
            case 0:
                GiftLandscapeActor actor = (GiftLandscapeActor) first;
                SantaFlyScene santaScene = (SantaFlyScene) second;
                TrackEvent trackEvent = (TrackEvent) p0;
                if (trackEvent.getType() == 3) {
                    // The follow-up is posted to the actor's thread controller rather than run
                    // inline, so it executes on that controller's thread with both actor and scene
                    // captured.
                    actor.getThreadController().post(new DispatchingTask(10, actor, santaScene));
                }
                return unit;
            // Decides the stork's next step from the nest state: a nest without a script sends the
            // script into GoneState, otherwise the stork gets an AI behavior bound to itself and
            // the nest.
            case 1:
                ScriptStart scriptStart = (ScriptStart) first;
                StorkFatherActor stork = (StorkFatherActor) second;
                StorksPart storksPart = scriptStart.worldScene;
                ChicksActor storkNest = storksPart.getNest();
                if (storkNest.getScript() == null) {
                    scriptStart.runScript(new GoneState(), null);
                    return unit;
                } else {
                    scriptStart.setAiBehavior(new StorkActor(stork, storksPart.getNest()));
                    return unit;
                }
            // Turns a scroll delta into an edge-stretch offset: the packed delta is masked to one
            // axis, with mask 1 for horizontal orientation and mask 2 otherwise, then scaled by
            // the sign. For example a reversed delta gives sign -1, so the masked offset is
            // negated before applyStretchScroll gets it.
            case 2:
                EdgeStretchHandler edgeStretchHandler = (EdgeStretchHandler) first;
                ScrollingLogic scrollConfig = (ScrollingLogic) second;
                ScrollDelta scrollDelta = (ScrollDelta) p0;
                float sign = scrollDelta.reverse ? -1.0F : 1.0F;
                long delta = scrollDelta.delta;
                edgeStretchHandler.applyStretchScroll(1, PackedOffset.times(scrollConfig.orientation == Orientation.Horizontal ? PackedOffset.copyMasked(1, delta) : PackedOffset.copyMasked(2, delta), sign));
                return unit;
            // Handles the reply to a landscape info request; with no JSON the stored info is left
            // as it was, but the request is still cleared and the listener still notified below.
            case 3:
                ServerLoadTask task = (ServerLoadTask) first;
                LandscapeLikeController landscapeLikeController = (LandscapeLikeController) second;
                String landscapeId = LandscapeLikeController.landscapeInfoUrl;
                kotlinx.serialization.json.JsonObject jsonObject = task.getJsonObject();
                if (jsonObject != null) {
                    // The parsed object replaces the stored server info as a whole, so any field
                    // the response lacks has to be copied over from the old object by hand.
                    ServerLandscapeInfo fromServerJson = ServerLandscapeInfo.Companion.fromServerJson(jsonObject);
                    LandscapeViewItem item = landscapeLikeController.getLandscapeItem();
                    LandscapeInfo landscapeInfo = item.landscapeInfo;
                    if (landscapeInfo == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return null;
                    }
                    // The premium flag is carried over from the previous server info; when there
                    // was none, the flag from the fresh JSON stands.
                    ServerLandscapeInfo serverInfo = landscapeInfo.getServerInfo();
                    if (serverInfo != null) {
                        fromServerJson.setPremium(serverInfo.isPremium());
                    }
                    landscapeInfo.setServerInfo(fromServerJson);
                    // Cached values are invalidated before apply so that apply publishes state
                    // derived from the new server info.
                    landscapeInfo.invalidateAll();
                    landscapeInfo.apply();
                }
                // Cleared whether or not JSON arrived, so another request can be made after a
                // failed one.
                landscapeLikeController.dislikeRequest = null;
                ServerInfoSectionUpdater serverInfoSectionUpdater = landscapeLikeController.onLoadedListener;
                if (serverInfoSectionUpdater != null) {
                    // The listener is optional; when set, it gets a StatusEvent built with 0 after
                    // every reply, empty or not.
                    serverInfoSectionUpdater.invoke(new StatusEvent(0));
                }
                return unit;
            // On a free license the toggle is refused: the switch is forced back to checked, the
            // adapter is refreshed so the UI shows that, and the user's value is dropped. Only a
            // non-free license stores the chosen value in UiOptions.
            case 4:
                SwitchItem switchItem = (SwitchItem) first;
                SettingsScreenPresenter settingsScreenPresenter = (SettingsScreenPresenter) second;
                boolean booleanValue = ((Boolean) p0).booleanValue();
                if (YoModel.INSTANCE.getLicenseManager().isFree()) {
                    switchItem.checkedState.setValue(Boolean.TRUE);
                    Initializer initializer = settingsScreenPresenter.settingsAdapter;
                    if (initializer != null) {
                        initializer.invoke();
                    }
                } else {
                    UiOptions.INSTANCE.setToShowCopyrightBar(booleanValue);
                }
                return unit;
            // Runs when the share-intent task ends; the progress dialog is dismissed and its
            // reference cleared first, so it closes even when no intent was made.
            case 5:
                ScreenshotSharer sharer = (ScreenshotSharer) first;
                LoadTask2 loadTask2 = (LoadTask2) second;
                Dialog progressDialog = sharer.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                sharer.progressDialog = null;
                Intent intent = (Intent) loadTask2.value;
                // A null intent means the task produced nothing to share, so the body stops after
                // hiding the progress.
                if (intent == null) {
                    return unit;
                }
                // The fragment, window and landscape state below are only touched on the main
                // thread, and this call asserts that is where the callback runs.
                Threads.assertMainThread();
                MainFragment mainFragment = sharer.fragment;
                Object windowValue = mainFragment.getWindowController().getWindowHolder();
                LandscapePresenter landscapeNest = ((GlView) windowValue).getLandscapePresenter();
                ActionCategories landscapeHolder = landscapeNest.landscape;
                LandscapeInfo landscapeController = landscapeHolder.requireInfo();
                LandscapeInfo mainInfo = landscapeController.getMainInfo();
                // Only a picture landscape with a non-null id that does not start with "http" is
                // shared; a remote id, a null id or a non-picture type each end in
                // throwIllegalState with their own message.
                if (AppUtilsKt.equalsNullSafe(mainInfo.getManifest().getType(), "picture")) {
                    String id = mainInfo.getId();
                    if (id != null) {
                        if (!StringUtil.startsWith(id, "http", false)) {
                            ActivityResultController activityResultController = mainFragment.getActivityResultController();
                            // The result handler is subscribed before startForResult, so the
                            // activity result cannot come back before anyone is listening for it.
                            BooleanEventHandler onFinish = new BooleanEventHandler(sharer, 1);
                            Signal signal = (Signal) activityResultController.onResult;
                            signal.subscribe(onFinish);
                            activityResultController.startForResult(mainFragment, intent);
                            return unit;
                        }
                        ThrowHelpers.throwIllegalState("Do not share remote landscapes as a file anymore");
                    } else {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                    }
                } else {
                    ThrowHelpers.throwIllegalState("Not a picture");
                }
                return null;
            // Builds the share payload. A plain file landscape gets its share intent right away
            // from the extras; a directory landscape first needs its edited photo dumped to a
            // file, which a child task does asynchronously.
            case 6:
                LoadTask2 this_createTask = (LoadTask2) first;
                SharingInfo sharingInfo = (SharingInfo) second;
                boolean booleanValue2 = Boolean.valueOf(sharingInfo.isDirectory).booleanValue();
                LandscapeInfo landscapeInfo2 = (LandscapeInfo) this_createTask.data;
                Diagnostics.logWithFlag("sharing landscape type isDir=", "AuthorLandscape", booleanValue2);
                if (!booleanValue2) {
                    Context appContext = AppContextHolder.getContext();
                    // "yo.app.fileprovider" is the FileProvider authority also used in kind 7;
                    // both must match the provider the app declares or URI creation fails.
                    this_createTask.value = Logger2.createShareIntent(LandscapeIntents.createShareExtras(appContext, landscapeInfo2, "yo.app.fileprovider"));
                } else {
                    Task4 dumpEditedPhotoTask = new LoadTask2(landscapeInfo2);
                    SignalDispatcher onFinishSignal = dumpEditedPhotoTask.onFinishSignal;
                    // The kind 7 listener copies the child's file into this task's value as a
                    // share intent; it is attached before the child is added so its finish is not
                    // missed.
                    CallbackDispatcher2 callbackDispatcher = new CallbackDispatcher2(7, dumpEditedPhotoTask, this_createTask);
                    onFinishSignal.addListener(callbackDispatcher);
                    this_createTask.add(dumpEditedPhotoTask);
                }
                return unit;
            // Converts the dumped photo file into a share intent on the parent task; when the
            // child produced no file, the parent's value is left untouched.
            case 7:
                LoadTask2 this_createTask2 = (LoadTask2) first;
                LoadTask2 this_createTask3 = (LoadTask2) second;
                File file = (File) this_createTask2.value;
                if (file != null) {
                    Context context = AppContextHolder.getContext();
                    Bundle bundle = new Bundle();
                    // Below API 24 a plain file URI is used; from API 24 on a content URI from
                    // FileProvider is needed, and getUriForFile throws IllegalArgumentException
                    // for a file outside the provider's configured paths.
                    Uri uri = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file) : FileProvider.getUriForFile(context, "yo.app.fileprovider", file);
                    // With no URI the bundle has no stream extra, but a share intent is still
                    // built from it.
                    if (uri != null) {
                        bundle.putParcelable("android.intent.extra.STREAM", uri);
                    }
                    this_createTask3.value = Logger2.createShareIntent(bundle);
                }
                return unit;
            // Handles the commenter profile download. A failed upload does nothing here; success
            // with a JSON object whose parsed result is enabled and has a profile stores it as the
            // task value and returns early.
            case 8:
                LoadTask2 loadTask22 = (LoadTask2) first;
                JsonUploadTask jsonUploadTask = (JsonUploadTask) second;
                boolean success = jsonUploadTask.isSuccess();
                MpLoggerKt.p("handleDownloadCommenterInfoResult: " + success);
                MpLoggerKt.p("SignWithCommenterTokenTask", "handleDownloadCommenterInfoResult: " + success);
                if (success) {
                    kotlinx.serialization.json.JsonElement profileJson = jsonUploadTask.cachedJson;
                    if (profileJson != null && (profileJson instanceof kotlinx.serialization.json.JsonObject)) {
                        TaggedTask parsed = FlowBuilder.parseCommentResponse((kotlinx.serialization.json.JsonObject) profileJson);
                        if (parsed.enabled) {
                            CommenterInfo profile = (CommenterInfo) parsed.delegate;
                            if (profile != null) {
                                loadTask22.value = profile;
                                return unit;
                            }
                        }
                        // Reached when the parsed response is not enabled or has no profile; the
                        // task ends with "Profile missing in response".
                        loadTask22.errorFinish(new RsError("error", "Profile missing in response", (String) null));
                    } else {
                        // Reached when the response body is missing or is not a JSON object.
                        loadTask22.errorFinish(new RsError("error", "Error getting profile", (String) null));
                    }
                }
                return unit;
            // Second step of the Google sign-in chain, run after the callback URL request ends;
            // the commenter token read here is the one kind 11 stored in the input field.
            case 9:
                MultiModeLoadTask multiModeLoadTask = (MultiModeLoadTask) first;
                Task4 task4 = (ComposedTask) second;
                boolean success2 = task4.isSuccess();
                Diagnostics.logWithFlag("handleSendGoogleCallbackResult: ", "SignWithGoogleTokenTask", success2);
                if (success2) {
                    MpLoggerKt.p("SignWithGoogleTokenTask", "downloadCommenterInfo: ...");
                    String commenterToken = (String) multiModeLoadTask.input;
                    if (commenterToken == null) {
                        // throwUninitialized is expected to throw; the explicit throw null only
                        // tells the compiler this path never goes on.
                        AppUtilsKt.throwUninitialized("commenterToken");
                        throw null;
                    }
                    // The request body is a one-key JSON object, for example {"commenterToken":
                    // "<token>"}, posted to the comments server's self URL.
                    Map input = Collections.singletonMap("commenterToken", JsonElements.jsonPrimitive(commenterToken));
                    kotlinx.serialization.json.JsonObject inputJson = new kotlinx.serialization.json.JsonObject(input);
                    CommentsServer server = CommentsServer.INSTANCE;
                    JsonUploadTask task2 = new JsonUploadTask(server.getSelfUrl(), inputJson);
                    SignalDispatcher onFinishSignal2 = task2.onFinishSignal;
                    // Kind 10 stores the downloaded profile on this same parent task, which
                    // finishes the Google chain.
                    CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(10, multiModeLoadTask, task2);
                    onFinishSignal2.addListener(callbackDispatcher2);
                    Map headers = server.buildBaseHeaders();
                    // Base headers go on before the task is added to the parent, so the request
                    // carries them.
                    task2.headers = headers;
                    multiModeLoadTask.add(task2);
                }
                return unit;
            // Last step of the Google chain; it applies the same parse rules as kind 8 but stores
            // the profile in the parent's holder field instead of value.
            case 10:
                MultiModeLoadTask multiModeLoadTask2 = (MultiModeLoadTask) first;
                JsonUploadTask jsonUploadTask2 = (JsonUploadTask) second;
                boolean success3 = jsonUploadTask2.isSuccess();
                Diagnostics.logWithFlag("handleDownloadCommenterInfoResult: ", "SignWithGoogleTokenTask", success3);
                if (success3) {
                    kotlinx.serialization.json.JsonElement profileJson2 = jsonUploadTask2.cachedJson;
                    if (profileJson2 != null && (profileJson2 instanceof kotlinx.serialization.json.JsonObject)) {
                        TaggedTask parsed2 = FlowBuilder.parseCommentResponse((kotlinx.serialization.json.JsonObject) profileJson2);
                        if (parsed2.enabled) {
                            CommenterInfo commenterInfo = (CommenterInfo) parsed2.delegate;
                            if (commenterInfo != null) {
                                multiModeLoadTask2.holder = commenterInfo;
                                return unit;
                            }
                        }
                        multiModeLoadTask2.errorFinish(new RsError("error", "Profile missing in response", (String) null));
                    } else {
                        multiModeLoadTask2.errorFinish(new RsError("error", "Error getting profile", (String) null));
                    }
                }
                return unit;
            // First step of the Google chain: reads the commenter token from the server reply. A
            // missing token and a non-object body each end the parent task with their own error.
            case 11:
                MultiModeLoadTask multiModeLoadTask3 = (MultiModeLoadTask) first;
                ServerLoadTask serverLoadTask = (ServerLoadTask) second;
                boolean success4 = serverLoadTask.isSuccess();
                Diagnostics.logWithFlag("handleDownloadCommenterTokenResult: ", "SignWithGoogleTokenTask", success4);
                if (success4) {
                    kotlinx.serialization.json.JsonElement jsonElement = serverLoadTask.getJson();
                    if (jsonElement != null && (jsonElement instanceof kotlinx.serialization.json.JsonObject)) {
                        kotlinx.serialization.json.JsonObject jsonObject2 = (kotlinx.serialization.json.JsonObject) jsonElement;
                        String token = JsonUtils.getJsonString(jsonObject2, "commenterToken");
                        JsonUtils.getJsonBoolean(jsonObject2, "success", false);
                        if (token == null) {
                            multiModeLoadTask3.errorFinish(new RsError("error", "No token in response", (String) null));
                        } else {
                            // The token is kept in input because kind 9 reads it from there to
                            // download the profile.
                            multiModeLoadTask3.input = token;
                            String googleState = (String) multiModeLoadTask3.state;
                            MpLoggerKt.p("SignWithGoogleTokenTask", "sendGoogleCallback: ...");
                            CommentsServer server2 = CommentsServer.INSTANCE;
                            // The callback URL combines the new token with the Google state string
                            // the parent task holds in its state field.
                            String callbackUrl = server2.buildGoogleCallbackUrl(token, googleState);
                            Task4 receiveGoogleUserTask = new ComposedTask(callbackUrl);
                            receiveGoogleUserTask.start();
                            SignalDispatcher onFinishSignal3 = receiveGoogleUserTask.onFinishSignal;
                            CallbackDispatcher2 callbackDispatcher3 = new CallbackDispatcher2(9, multiModeLoadTask3, receiveGoogleUserTask);
                            onFinishSignal3.addListener(callbackDispatcher3);
                            // The child is added with false and "successive", the same arguments
                            // kind 14 uses for its child task.
                            multiModeLoadTask3.add(receiveGoogleUserTask, false, "successive");
                        }
                    } else {
                        multiModeLoadTask3.errorFinish(new RsError("error", "Error getting token", (String) null));
                    }
                }
                return unit;
            // Second step of the id-token chain. The reply's "success" flag, defaulting to false
            // when absent, decides the path; on failure the server's "message" becomes the error
            // text, or "Error response" when there is none.
            case 12:
                CommenterTokenTask commenterTokenTask = (CommenterTokenTask) first;
                SignInWithIdTokenTask signInWithIdTokenTask = (SignInWithIdTokenTask) second;
                boolean success5 = signInWithIdTokenTask.isSuccess();
                Diagnostics.logWithFlag("handleSendCallbackResult: ", "SignInWithIdTokenTask", success5);
                if (success5) {
                    kotlinx.serialization.json.JsonObject responseJson = signInWithIdTokenTask.responseJson;
                    if (responseJson == null) {
                        AppUtilsKt.throwUninitialized("jsonObject");
                        throw null;
                    }
                    String message = JsonUtils.getJsonString(responseJson, "message");
                    boolean jsonBoolean2 = JsonUtils.getJsonBoolean(responseJson, "success", false);
                    if (!jsonBoolean2) {
                        if (message == null) {
                            message = "Error response";
                        }
                        commenterTokenTask.errorFinish(new RsError("error", message, (String) null));
                    } else {
                        MpLoggerKt.p("SignInWithIdTokenTask", "downloadCommenterInfo: ...");
                        // The token here was stored by kind 14; it is sent as the one-key body of
                        // the profile request, as in kind 9.
                        String commenterToken2 = commenterTokenTask.commenterToken;
                        if (commenterToken2 == null) {
                            AppUtilsKt.throwUninitialized("commenterToken");
                            throw null;
                        }
                        Map input2 = Collections.singletonMap("commenterToken", JsonElements.jsonPrimitive(commenterToken2));
                        kotlinx.serialization.json.JsonObject inputJson2 = new kotlinx.serialization.json.JsonObject(input2);
                        CommentsServer server3 = CommentsServer.INSTANCE;
                        JsonUploadTask task22 = new JsonUploadTask(server3.getSelfUrl(), inputJson2);
                        SignalDispatcher onFinishSignal4 = task22.onFinishSignal;
                        // Kind 13 completes the chain by storing the profile on this same parent
                        // task.
                        CallbackDispatcher2 callbackDispatcher4 = new CallbackDispatcher2(13, commenterTokenTask, task22);
                        onFinishSignal4.addListener(callbackDispatcher4);
                        Map headers2 = server3.buildBaseHeaders();
                        task22.headers = headers2;
                        commenterTokenTask.add(task22);
                    }
                }
                return unit;
            // Last step of the id-token chain; the parse and error rules match kinds 8 and 10, and
            // the profile goes into the commenter field.
            case 13:
                CommenterTokenTask commenterTokenTask2 = (CommenterTokenTask) first;
                JsonUploadTask jsonUploadTask3 = (JsonUploadTask) second;
                boolean success6 = jsonUploadTask3.isSuccess();
                Diagnostics.logWithFlag("handleDownloadCommenterInfoResult: ", "SignInWithIdTokenTask", success6);
                if (success6) {
                    kotlinx.serialization.json.JsonElement profileJson3 = jsonUploadTask3.cachedJson;
                    if (profileJson3 != null && (profileJson3 instanceof kotlinx.serialization.json.JsonObject)) {
                        TaggedTask parsed3 = FlowBuilder.parseCommentResponse((kotlinx.serialization.json.JsonObject) profileJson3);
                        if (parsed3.enabled) {
                            CommenterInfo commenterInfo2 = (CommenterInfo) parsed3.delegate;
                            if (commenterInfo2 != null) {
                                commenterTokenTask2.commenter = commenterInfo2;
                                return unit;
                            }
                        }
                        commenterTokenTask2.errorFinish(new RsError("error", "Profile missing in response", (String) null));
                    } else {
                        commenterTokenTask2.errorFinish(new RsError("error", "Error getting profile", (String) null));
                    }
                }
                return unit;
            // First step of the id-token chain: a commenter token from the server is saved and
            // used, together with the parent's idToken and providerId, to build the sign-in task
            // that kind 12 handles.
            case 14:
                CommenterTokenTask commenterTokenTask3 = (CommenterTokenTask) first;
                ServerLoadTask serverLoadTask2 = (ServerLoadTask) second;
                boolean success7 = serverLoadTask2.isSuccess();
                Diagnostics.logWithFlag("handleDownloadCommenterTokenResult: ", "SignInWithIdTokenTask", success7);
                if (success7) {
                    kotlinx.serialization.json.JsonElement jsonElement2 = serverLoadTask2.getJson();
                    if (jsonElement2 != null && (jsonElement2 instanceof kotlinx.serialization.json.JsonObject)) {
                        kotlinx.serialization.json.JsonObject jsonObject3 = (kotlinx.serialization.json.JsonObject) jsonElement2;
                        String token2 = JsonUtils.getJsonString(jsonObject3, "commenterToken");
                        JsonUtils.getJsonBoolean(jsonObject3, "success", false);
                        if (token2 == null) {
                            commenterTokenTask3.errorFinish(new RsError("error", "No token in response", (String) null));
                        } else {
                            commenterTokenTask3.commenterToken = token2;
                            Task4 task5 = new SignInWithIdTokenTask(commenterTokenTask3.idToken, token2, commenterTokenTask3.providerId);
                            commenterTokenTask3.add(task5, false, "successive");
                            task5.start();
                            SignalDispatcher onFinishSignal5 = task5.onFinishSignal;
                            CallbackDispatcher2 callbackDispatcher5 = new CallbackDispatcher2(12, commenterTokenTask3, task5);
                            onFinishSignal5.addListener(callbackDispatcher5);
                        }
                    } else {
                        commenterTokenTask3.errorFinish(new RsError("error", "Error getting token", (String) null));
                    }
                }
                return unit;
            case 15:
                // Forwards the provider, the list and the ResolveInfo argument to a static method
                // and returns its result unchanged.
                return SilentAuthServicesProvider.c((SilentAuthServicesProvider) first, (List) second, (ResolveInfo) p0);
            case 16:
                // Handles the end of a location info download; the error and cancel cases are only
                // logged, and only a successful task updates the tracker.
                LocationInfoDownloader locationInfoDownloader = (LocationInfoDownloader) first;
                LocationInfoLoadTask loadTask = (LocationInfoLoadTask) second;
                MpLoggerKt.p("SimpleLocationInfoDownloader.onTaskFinish()");
                if (loadTask.getError() != null) {
                    MpLoggerKt.p("error=" + loadTask.getError());
                } else if (loadTask.isCancelled()) {
                    MpLoggerKt.p("cancelled");
                } else if (loadTask.isSuccess()) {
                    LocationTracker locationTracker = StoreFeatures.sceneStore.tracker;
                    LocationInfo locationInfo = loadTask.locationInfo;
                    if (locationInfo == null) {
                        ThrowHelpers.throwIllegalState("task.info is null");
                        return null;
                    }
                    Location2 location2 = loadTask.request;
                    // The tracker gets latitude and longitude from the original request but
                    // altitude and accuracy from the task, together with the downloaded info.
                    locationTracker.onLocationInfoKnown(location2.latitude, location2.longitude, loadTask.altitude, loadTask.accuracy, locationInfo);
                    if (locationInfoDownloader.currentTask == null) {
                        ThrowHelpers.throwIllegalState("compositeTask is null");
                        return null;
                    }
                    String requestId = WeatherRequestCache.debugRequestId;
                    WeatherRequestCache.resolveSourceFor("#home", "current");
                    // Clearing lastLocation after success marks that no location is waiting to be
                    // looked up.
                    locationInfoDownloader.lastLocation = null;
                }
                // Only a task that ended with an error goes on; it requires a pending location and
                // then asks the loader to load again.
                if (loadTask.getError() == null) {
                    return unit;
                }
                boolean loadSucceeded = loadTask.isSuccess();
                LocationHolder pendingLocation = locationInfoDownloader.lastLocation;
                if (loadSucceeded) {
                    if (pendingLocation == null) {
                        ThrowHelpers.throwIllegalState("pendingLocation is null");
                        return null;
                    }
                } else if (pendingLocation == null) {
                    ThrowHelpers.throwIllegalState("pendingLocation is null");
                    return null;
                }
                if (pendingLocation != null) {
                    locationInfoDownloader.loader.load();
                    return unit;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            case 17:
                // Drops the finished task from the loader's downloaders collection.
                LocationInfoLoader locationInfoLoader = (LocationInfoLoader) first;
                LocationInfoLoadTask locationInfoLoadTask = (LocationInfoLoadTask) second;
                locationInfoLoader.downloaders.remove(locationInfoLoadTask);
                return unit;
            case 18:
                // Bridges to a static handler on SimpleYoGlView, passing the atlas task, the view
                // and the response argument, and returns its result.
                return SimpleYoGlView.invokeUiAtlasLoaded((UiAtlasLoadTask) first, (SimpleYoGlView) second, (PendingResponse) p0);
            case 19:
                // Same bridge pattern for the sky cutout view model starting an inference task.
                return SkyCutoutViewModel.onTaskStartBridge((SkyCutoutViewModel) first, (SkyMaskInferenceServerTask) second, (PendingResponse) p0);
            case 20:
                // Handles the result of opening a landscape for sky erasing; the progress view is
                // hidden and the loader reference dropped before the result is checked, so they
                // are reset on every outcome.
                SkyEraserActivity skyEraserActivity = (SkyEraserActivity) first;
                MultiModeLoadTask task3 = (MultiModeLoadTask) second;
                int eraserFlags = SkyEraserActivity.DEFAULT_FLAG;
                View view = skyEraserActivity.progressView;
                if (view == null) {
                    AppUtilsKt.throwUninitialized("progressView");
                    throw null;
                }
                view.setVisibility(View.GONE);
                LandscapeEntry entry = (LandscapeEntry) task3.state;
                skyEraserActivity.photoLoader = null;
                DebugLog.logInfo("SkyEraserActivity", "handleOpenLandscapeResult: ok=%b", entry.enabled);
                // An entry that is not enabled, or has no landscape info, closes the activity.
                if (!entry.enabled) {
                    skyEraserActivity.finish();
                } else {
                    LandscapeInfo landscapeInfo3 = entry.landscapeInfo;
                    if (landscapeInfo3 == null) {
                        skyEraserActivity.finish();
                    } else {
                        // The sky is wanted only when the landscape has a manifest and its default
                        // view asks for sky; without a manifest the value is false.
                        boolean wantSky = landscapeInfo3.hasManifest && landscapeInfo3.getManifest().getDefaultView().getWantSky();
                        // An unlocked built-in landscape is edited from its info with the sky
                        // forced on, and is dirty only when the sky is wanted.
                        if (!entry.locked && entry.builtIn) {
                            EraserViewModel eraserViewModel = skyEraserActivity.viewModel;
                            if (eraserViewModel == null) {
                                AppUtilsKt.throwUninitialized("viewModel");
                                throw null;
                            }
                            PhotoData photoData = new PhotoData();
                            photoData.landscapeInfo = landscapeInfo3;
                            photoData.forceSky = true;
                            Uri photoUri = Uri.parse(landscapeInfo3.getId());
                            photoData.landscapeId = photoUri.toString();
                            photoData.isDirty = wantSky;
                            eraserViewModel.landscapeEditor = photoData;
                        } else {
                            EraserViewModel eraserViewModel2 = skyEraserActivity.viewModel;
                            if (eraserViewModel2 == null) {
                                AppUtilsKt.throwUninitialized("viewModel");
                                throw null;
                            }
                            PhotoData photoData2 = new PhotoData(landscapeInfo3, entry.imageUri);
                            // Any other entry is loaded from its image URI; a locked entry is
                            // always dirty, for example locked true with wantSky false still gives
                            // isDirty true.
                            photoData2.isDirty = entry.locked || wantSky;
                            eraserViewModel2.landscapeEditor = photoData2;
                        }
                        // The entry is stored before handlePendingResult runs, since that method
                        // works from pendingResult.
                        skyEraserActivity.pendingResult = entry;
                        skyEraserActivity.handlePendingResult();
                    }
                }
                return unit;
            case 21:
                // Bridges the finished photo upload to a static handler on the inference task and
                // returns its result.
                return SkyMaskInferenceServerTask.uploadPhotoFinished((MultipartFormUploadTask) first, (SkyMaskInferenceServerTask) second, (PendingResponse) p0);
            case 22:
                // Hides the visual and resets the landscape timestamp stored under
                // "snowman_build_timestamp".
                DisplayObject visual = (DisplayObject) first;
                ScriptArenaActor arenaActor = (ScriptArenaActor) second;
                visual.setVisible(false);
                arenaActor.getLandscape().getLandscape().getLandscapeInfo().resetTimestamp("snowman_build_timestamp");
                return unit;
            case 23:
                // Bridges the finished composite task to a static handler on the spine load task
                // and returns its result.
                return SpineObjectLoadTask.callHandleCompositeDone((SpineObjectLoadTask) first, (CompositeTask) second, (PendingResponse) p0);
            case 24:
                BaseScene baseScene = (BaseScene) first;
                SpriteTreeDownloadTask spriteTreeDownloadTask = (SpriteTreeDownloadTask) second;
                // Hands the sprite tree download to the scene's landscape, which then owns running
                // it.
                baseScene.getLandscape().addTask(spriteTreeDownloadTask);
                return unit;
            case 25:
                // The argument is the index of the chosen menu item, and its id decides the
                // action; the "menu_surprise" event is logged before any action, and only when
                // analytics has been set up.
                List<ListItem> items = (List) first;
                MainFragment this_performAction = (MainFragment) second;
                String itemId = items.get((Integer) p0).itemId;
                Map surpriseEventBundle = new HashMap();
                surpriseEventBundle.put("name", "menu_surprise");
                RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                if (analytics != null) {
                    analytics.logEvent2("action", surpriseEventBundle);
                }
                // Java string switch: the hash code picks a case and equals confirms the id, so an
                // id whose hash matches but whose text differs does nothing inside the switch.
                switch (itemId.hashCode()) {
                    case -1414159825:
                        if (itemId.equals("amelie")) {
                            YoWindowApp app = this_performAction.getWindowController();
                            CallbackScheduler glThreadController = app.getGlThreadController();
                            YoWindowApp appBase = app;
                            TaskCallback action = new TaskCallback(4, appBase, "amelie");
                            ((DelayedCallbackQueue) glThreadController).cancelPost(action);
                            break;
                        }
                        break;
                    case -1274701090:
                        if (itemId.equals("fiesta")) {
                            YoWindowApp app2 = this_performAction.getWindowController();
                            CallbackScheduler glThreadController2 = app2.getGlThreadController();
                            YoWindowApp appBase2 = app2;
                            TaskCallback action2 = new TaskCallback(4, appBase2, "fiesta");
                            ((DelayedCallbackQueue) glThreadController2).cancelPost(action2);
                            break;
                        }
                        break;
                    case -1093853434:
                        if (itemId.equals("fillwords")) {
                            Activity activity = this_performAction.getWindowController().requireActivity2();
                            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://redirect.appmetrica.yandex.com/serve/98731354010690882"));
                            // Opens the link in a viewer; without a matching app the user sees a
                            // translated "Error" toast, and any other exception is reported
                            // through CrashlyticsReporter without being thrown on.
                            try {
                                activity.startActivity(viewIntent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(activity, LocaleManager.translate("Error"), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                CrashlyticsReporter.logException(e);
                            }
                            // The tap event is logged after the launch attempt, whether or not the
                            // launch worked.
                            String eventName = "action";
                            Map fillwordsEventBundle = new HashMap();
                            fillwordsEventBundle.put("name", "fillwords_menu_item_tap");
                            RsFirebaseAnalytics analytics2 = AnalyticsHolder.analytics;
                            if (analytics2 != null) {
                                analytics2.logEvent2(eventName, fillwordsEventBundle);
                                break;
                            } else {
                                break;
                            }
                        }
                        break;
                    case -990123950:
                        if (itemId.equals("snow_globus")) {
                            Activity activity2 = this_performAction.getWindowController().requireActivity2();
                            Intent storeIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.snowglobus.android"));
                            // Same launch and error handling as the fillwords item, without an
                            // analytics event.
                            try {
                                activity2.startActivity(storeIntent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(activity2, LocaleManager.translate("Error"), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                CrashlyticsReporter.logException(e);
                            }
                            break;
                        }
                        break;
                    case 394668909:
                        if (itemId.equals("football")) {
                            AdsBannerDelegate bannerDelegate = this_performAction.getWindowController();
                            CallbackScheduler scheduler = bannerDelegate.getGlThreadController();
                            ViewTaskInvoker viewTaskInvoker = new ViewTaskInvoker(1, bannerDelegate);
                            ((DelayedCallbackQueue) scheduler).cancelPost(viewTaskInvoker);
                            break;
                        }
                        break;
                }
                // Runs after the switch for every item, matched or not, passing a TaskCallback
                // built from the item id to cancelPost on the GL thread queue.
                YoWindowApp app3 = this_performAction.getWindowController();
                CallbackScheduler glThreadController3 = app3.getGlThreadController();
                TaskCallback action3 = new TaskCallback(4, app3, itemId);
                ((DelayedCallbackQueue) glThreadController3).cancelPost(action3);
                return unit;
            case 26:
                // The argument is an integer; zero, or overlays not being shown, skips the
                // refresh, and otherwise a coroutine refreshes tiles for that value on the
                // controller's scope.
                RadarTileOverlayController radarTileOverlayController = (RadarTileOverlayController) first;
                TileOverlayTask tileOverlayTask = (TileOverlayTask) second;
                int intValue = (Integer) p0;
                if (radarTileOverlayController.overlaysShown && intValue != 0) {
                    CoroutineUtils.launchCoroutine(radarTileOverlayController.coroutineScope, null, new TileRefreshCoroutine(intValue, radarTileOverlayController, tileOverlayTask, null), 3);
                }
                return unit;
            case 27:
                RadarTileOverlayController radarTileOverlayController2 = (RadarTileOverlayController) first;
                CapabilitiesLoadTask capabilitiesLoadTask = (CapabilitiesLoadTask) second;
                // The refresh trigger fires before the new capabilities are set and
                // onCapabilitiesLoaded is called.
                radarTileOverlayController2.refreshTrigger.fire();
                CapabilitiesLoadTaskResult result = capabilitiesLoadTask.getResult();
                TileRepository repository = radarTileOverlayController2.tileRepository;
                Capabilities capabilities = result != null ? result.getCapabilities() : null;
                // A missing result or missing capabilities gives the repository null capabilities
                // data instead of keeping the old data.
                repository.setCapabilities(capabilities != null ? capabilities.getCapabilitiesData() : null);
                radarTileOverlayController2.onCapabilitiesLoaded();
                return unit;
            case 28:
                NpSource npSource = (NpSource) first;
                LazyProvider this_lazyProvider = (LazyProvider) second;
                // Launches the provider coroutine on the source's scope and returns at once
                // without waiting for it to finish.
                CoroutineUtils.launchCoroutine(npSource, null, new ProviderCoroutine(this_lazyProvider, null), 1);
                return new EmptyResult();
            default:
                // Joins a parent to this provider by adding it to _parents, and returns a
                // DisposableAction2 of kind 2 built with both providers.
                LazyProvider this_join = (LazyProvider) first;
                LazyProvider parent = (LazyProvider) second;
                this_join._parents.add(parent);
                return new DisposableAction2(2, this_join, parent);
        }
    }
}
