/*
 * Checked-change listener that serves three kinds of switch, picked by mode, with target cast to
 * the type that mode expects. Mode 0 forwards to a Chip lambda; mode 1 copies the switch state
 * into the landscape manifest's publishing flag. Any other mode treats target as a
 * ServerInfoFragment: it shows a progress view, hides and disables the like checkbox, and starts a
 * like or dislike upload whose result goes to a LikeCallback.
 */
package unnamed;

import yo.app.R;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import yo.lib.mp.model.landscape.LandscapeManifest;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    /**
     * Chooses the branch in onCheckedChanged; a target of the wrong type for its mode fails with
     * ClassCastException.
     */
    public final int mode;
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton chip, boolean checked) {
        int i = mode;
        Object obj = target;
        switch (i) {
            case 0:
                LibraryLambdas.call(Chip.class, "lambda$new$0", (Chip) obj, chip, checked);
                return;

            case 1:
                LandscapePropertiesFragment fragment = (LandscapePropertiesFragment) obj;
                PhotoData photoData = fragment.getPhotoData();
                if (photoData != null) {
                    LandscapeManifest manifest = photoData.landscapeInfo.getManifest();
                    // The manifest is written only when the value actually changes; without photo
                    // data nothing happens.
                    if (checked != manifest.isPublishingAllowed()) {
                        manifest.setPublishingAllowed(checked);
                        return;
                    }
                }
                break;

            default:
                ServerInfoFragment serverInfoFragment = (ServerInfoFragment) obj;

                DebugLog.logValue("onLikeChanged: liked=", serverInfoFragment.tag, checked);
                LandscapeLikeController landscapeLikeController = serverInfoFragment.viewModel;
                String str;
                String str2;
                JsonUploadTask jsonUploadTask;
                LikeCallback likeCallback;
                if (landscapeLikeController != null) {
                    // Only one like request may run at a time; a toggle while likeRequest is still
                    // set fails the check below.
                    if (landscapeLikeController.likeRequest == null) {
                        ServerInfoSectionUpdater listener = landscapeLikeController.onErrorListener;
                        if (listener != null) {
                            ServerInfoFragment host = listener.fragment;
                            // The busy state is shown before the request is sent.
                            View progress = host.getLikeRow().findViewById(R.id.server_info_like_progress);
                            EasingBase.setVisible(progress, true);
                            host.getLikeCheckBox().setVisibility(View.GONE);
                            host.setLikeEnabled(false);
                        }
                        if (checked) {
                            str = LandscapeLikeController.likeUrl;
                        } else {
                            str = LandscapeLikeController.dislikeUrl;
                        }
                        // For example, with client id "c1" and landscape id "L5" the request goes
                        // to the like or dislike base URL plus "?cid=c1&lid=L5".
                        str2 = str + "?cid=" + ServerConfig2.getClientId() + "&lid=" + landscapeLikeController.getLandscapeItem().landscapeId;
                        jsonUploadTask = new JsonUploadTask(str2, null);
                        likeCallback = new LikeCallback(jsonUploadTask, landscapeLikeController, checked);
                        jsonUploadTask.onFinishSignal.add(likeCallback);
                        landscapeLikeController.likeRequest = jsonUploadTask;
                        jsonUploadTask.start();
                        return;
                    } else {
                        ThrowHelpers.throwIllegalState("Check failed.");
                        return;
                    }
                } else {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
        }
    }

    public CheckedChangeHandler(Object o, int i) {
        this.mode = i;
        this.target = o;
    }

}
