/*
 * One callback class serving three roles for a sky-eraser fragment, chosen by kind. Kind 0 shows
 * or hides progress from a Boolean. Kind 1 shows a toast for a hint state. Any other kind handles
 * a Boolean update result by writing flags into the activity's parameter bundle and preparing the
 * fragment again. Every branch returns null.
 */
package unnamed;

import android.os.BaseBundle;
import android.widget.Toast;

import yo.skyeraser.activity.SkyEraserActivity;

public final class SkyEraserCallback2 implements ScopeInitializer {
    public final /* synthetic */ int kind;
    public final /* synthetic */ SkyEraserBaseFragment owner;

    public /* synthetic */ SkyEraserCallback2(SkyEraserBaseFragment skyEraserBaseFragment, int i) {
        this.kind = i;
        this.owner = skyEraserBaseFragment;
    }

    @Override // unnamed.ScopeInitializer
    public final Object invoke(Object obj) {
        int i = this.kind;
        SkyEraserBaseFragment skyEraserBaseFragment = this.owner;
        switch (i) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    skyEraserBaseFragment.showProgress();
                    return null;
                }
                skyEraserBaseFragment.hideProgress();
                return null;
            case 1:
                SwipeHintState guideAction = (SwipeHintState) obj;
                // A shown hint gets a long toast; any other hint gets a short one.
                if (guideAction.shown) {
                    Toast.makeText(skyEraserBaseFragment.getActivity(), guideAction.text, Toast.LENGTH_LONG).show();
                    return null;
                }
                Toast.makeText(skyEraserBaseFragment.getActivity(), guideAction.text, Toast.LENGTH_SHORT).show();
                return null;
            default:
                // A false result does nothing.
                if (((Boolean) obj).booleanValue()) {
                    // If the activity is not an ActivityHost, the cast gives null and reading
                    // paramsHolder throws a NullPointerException. A host that is not a
                    // SkyEraserActivity throws a ClassCastException instead.
                    SkyEraserActivity skyEraserActivity = (SkyEraserActivity) (skyEraserBaseFragment.getActivity() instanceof ActivityHost ? (ActivityHost) skyEraserBaseFragment.getActivity() : null);
                    BaseBundle baseBundle = skyEraserActivity.paramsHolder;
                    if (baseBundle != null) {
                        baseBundle.putBoolean("param_landscape_updated", true);
                        // The new-landscape flag is written only when a view model exists; the
                        // updated flag is always set.
                        if (skyEraserBaseFragment.viewModel != null) {
                            SkyEraserActivity skyEraserActivity2 = (SkyEraserActivity) (skyEraserBaseFragment.getActivity() instanceof ActivityHost ? (ActivityHost) skyEraserBaseFragment.getActivity() : null);
                            // A landscape counts as new when the editor has a source but no source
                            // landscape.
                            boolean isNewLandscape = skyEraserBaseFragment.viewModel.landscapeEditor.hasSource() && skyEraserBaseFragment.viewModel.landscapeEditor.sourceLandscape == null;
                            BaseBundle baseBundle2 = skyEraserActivity2.paramsHolder;
                            if (baseBundle2 != null) {
                                baseBundle2.putBoolean("param_new_landscape", isNewLandscape);
                            } else {
                                AppUtilsKt.throwUninitialized("paramsHolderParams");
                                throw null;
                            }
                        }
                        // The fragment is marked dirty before onPrepare runs.
                        skyEraserBaseFragment.dirty = true;
                        skyEraserBaseFragment.onPrepare();
                        return null;
                    }
                    AppUtilsKt.throwUninitialized("paramsHolderParams");
                    throw null;
                }
                return null;
        }
    }
}
