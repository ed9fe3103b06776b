/*
 * Runs one of six actions against a target object using one int value, chosen by kind, and returns
 * the unit value. Kind 0 reports upload progress as value out of 100. Kind 1 logs the list state
 * and scrolls a card to the bottom. Kind 2 forwards the value to the view model's dialog host.
 * Kind 3 stores it as a string in Registry.entries. Kind 4 sets a landscape's horizon level and
 * redraws. Any other kind logs and moves the camera.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeManifest;

public final class SwitchAction2 implements NoArgAction {
    // selects which action invoke() runs
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * This constructor always produces kind 5, so invoke takes the default branch.
     */
    public SwitchAction2(int progress, AdsBannerDelegate uploadTask) {
        int i = 5;
        this.value = progress;

        this.target = uploadTask;
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        Object o = target;
        int v = value;
        switch (i) {
            case 0:
                ((MultipartFormUploadTask) o).partsGroup.progress(v, 100);
                break;
            case 1:
                LandscapeCardFragment fragment = (LandscapeCardFragment) o;
                RecyclerView recyclerView = fragment.getRecyclerView();
                int height = fragment.getRecyclerView().getHeight();
                MpLoggerKt.p("LandscapeOrganizer::LandscapeCardFragment", "onGlobalLayout: " + recyclerView + " " + height);
                fragment.scrollItemToTheBottom(v);
                break;
            case 2:
                LandscapeOrganizerViewModel viewModel = (LandscapeOrganizerViewModel) o;
                LandscapeOrganizerHandler landscapeOrganizerHandler = viewModel.dialogHost;
                // A host that was never set fails with an uninitialized-property error naming
                // "onScrollToCategory".
                if (landscapeOrganizerHandler != null) {
                    landscapeOrganizerHandler.invoke(v);
                    break;
                } else {
                    KotlinHelpers.throwUninitialized("onScrollToCategory");
                    throw null;
                }
            case 3:
                String key = (String) o;
                Registry.entries.put(key, String.valueOf(v));
                break;
            case 4:
                ActionCategories config = (ActionCategories) o;
                LandscapeInfo landscapeInfo = config.landscapeInfo;
                if (landscapeInfo != null) {
                    // The manifest is changed on a copy and written back with setManifest before
                    // apply.
                    LandscapeManifest manifest = landscapeInfo.getManifest().copy();
                    manifest.getDefaultView().setHorizonLevel(v);
                    landscapeInfo.setManifest(manifest);
                    landscapeInfo.apply();
                }
                // A redraw is requested even when there is no landscape info.
                config.getRenderer().requestRedraw();
                break;
            default:
                YoWindowApp app = (AdsBannerDelegate) o;
                MpLoggerKt.p("requesting pause, count=" + v);
                app.moveCamera(v);
                break;
        }
        return unit;
    }

    /**
     * Builds a kind 4 action whose value becomes the horizon level.
     */
    public SwitchAction2(EditorPreviewFragment fragment, ActionCategories c, int id) {
        this.target = c;
        this.value = id;
        this.kind = 4;
    }

    public SwitchAction2(int id, int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
        this.value = id;
    }
}
