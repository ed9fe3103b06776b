/*
 * A deferred action bound to a SkyEraserActivity. Mode 0 finishes the activity with a result
 * describing the edited landscape, and any other mode pops the fragment back stack. In mode 0 the
 * landscape URI comes from the editor's landscapeId when forceSky is set, and otherwise from the
 * landscape info's local path as a file URI. When a top eraser fragment exists, the result carries
 * whether the landscape changed and whether it is new. When the editor has a source, the
 * collection entry for that URI is replaced with a fresh LandscapeInfo that reuses the old
 * manifest.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.skyeraser.activity.SkyEraserActivity;

public final class SkyEraserResultCallback implements NoArgAction {
    public final int mode;
    public final SkyEraserActivity activity;

    public SkyEraserResultCallback(SkyEraserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        SkyEraserActivity activity = this.activity;
        switch(this.mode) {
            case 0: {
                int flag = SkyEraserActivity.DEFAULT_FLAG;
                Intent intent = new Intent();
                EraserViewModel viewModel = activity.viewModel;
                // viewModel must be set; a null value is reported as uninitialized.
                if(viewModel == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }

                PhotoData editor = viewModel.landscapeEditor;
                if (editor != null) {
                    Uri landscapeUri;
                    if (editor.forceSky) {
                        String photoId = editor.landscapeId;
                        // A null landscapeId gives a null URI, which is still set as the intent's
                        // data.
                        Uri photoUri = photoId == null ? null : Uri.parse(photoId);

                        landscapeUri = photoUri;
                    } else {
                        LandscapeInfo landscapeInfo = editor.landscapeInfo;
                        if (landscapeInfo == null) {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                            return null;
                        }

                        String landscapeId = landscapeInfo.getLocalPath();
                        // An empty local path finishes with result code 0 and the bare intent, so
                        // no landscape is reported.
                        if (TextUtils.isEmpty(landscapeId)) {
                            activity.finishWithResult(0, intent);
                            return unitValue;
                        }

                        landscapeUri = Uri.parse("file://" + landscapeId);
                    }

                    intent.setData(landscapeUri);
                    SkyEraserBaseFragment topEraserFragment = activity.getTopEraserFragment();
                    if(topEraserFragment != null) {
                        // Both extras are added only when a top eraser fragment exists.
                        // param_new_landscape is true only for an editor that has a source but no
                        // sourceLandscape.
                        intent.putExtra("param_landscape_updated", topEraserFragment.dirty);
                        intent.putExtra("param_new_landscape", editor.hasSource() && editor.sourceLandscape == null);
                    }

                    if (editor.hasSource()) {
                        String uriString = String.valueOf(landscapeUri);
                        // Any existing entry under the URI is removed before the new one is put,
                        // so the collection ends up holding only the rebuilt info.
                        if (LandscapeInfoCollection.getOrNull(uriString) != null) {
                            LandscapeInfoCollection.remove(uriString);
                        }

                        LandscapeInfo info = new LandscapeInfo(uriString);
                        LandscapeInfo landscapeInfo = editor.landscapeInfo;
                        if (landscapeInfo == null) {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                            return null;
                        }

                        info.setManifest(landscapeInfo.getManifest());
                        LandscapeInfoCollection.put(info);
                    }

                    // A code of -1 together with param_landscape_updated is what
                    // MainFragmentEventHandler's sky eraser branch checks before it selects the
                    // landscape.
                    activity.finishWithResult(-1, intent);
                    return unitValue;
                }

                // Reached only when the editor is null.
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            }
            default: {
                int flag = SkyEraserActivity.DEFAULT_FLAG;
                activity.getSupportFragmentManager().popBackStack();
                return unitValue;
            }
        }
    }
}
