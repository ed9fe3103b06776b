package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import yo.app.R;

/**
 * The sky eraser's tabbed step (the wizard's screen 4): two tabs and a rotate button. Rotating
 * needs the photo's source; without one the source picker opens first and the rotate follows once
 * the photo data comes back with a source.
 */
public final class SkyEraserFragment extends SkyEraserBaseFragment {
    /** Opens the wizard's screens: the shared view model. */
    public EraserViewModel screenNavigator;
    /** Set when a rotate waits for a source photo. */
    public boolean rotatePending;
    public int selectedTab = -1;
    public Button[] tabs;

    public SkyEraserFragment() {
        super("SkyEraserFragment");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sky_eraser_tabs_fragment, container, false);
        Button first = root.findViewById(R.id.left_button);
        Button second = root.findViewById(R.id.right_button);
        first.setText(LocaleManager.translate("Photo"));
        second.setText(LocaleManager.translate("Sky"));
        first.setOnClickListener(new ClickActionListener(this, 0));
        second.setOnClickListener(new ClickActionListener(this, 1));
        Button rotateButton = root.findViewById(R.id.button);
        rotateButton.setText(LocaleManager.translate("Rotate"));
        rotateButton.setOnClickListener(new ClickActionListener(this, 2));
        this.tabs = new Button[]{first, second};
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.screenNavigator = this.viewModel;
        selectTab(this.selectedTab == -1 ? 0 : this.selectedTab);
    }

    /** Marks the tab of this index selected and the other not. */
    public final void selectTab(int index) {
        this.selectedTab = index;
        Button[] tabs = this.tabs;
        if (tabs == null) {
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }

    /** Opens the photo screen, where the source photo is picked. */
    public final void showSourcePicker(boolean forRotate) {
        DebugLog.debug(this.logTag, "showSourcePicker: forRotate=%b", new Object[]{forRotate});
        this.screenNavigator.open(LandscapeScreen2.PHOTO);
    }

    /** A rotate that waited for the source photo goes on once the photo has one. */
    @Override
    public final void onPhotoDataLoaded(PhotoData photoData) {
        super.onPhotoDataLoaded(photoData);
        if (this.rotatePending && photoData.hasSource()) {
            this.rotatePending = false;
            this.screenNavigator.open(LandscapeScreen2.ROTATE);
        }
    }

    @Override
    public final String getTitle() {
        return LocaleManager.translate("Landscape");
    }

    @Override
    public final void onPrepare() {
        hideProgress();
        this.viewModel.onBackClick();
    }

    @Override
    public final boolean requiresMask() {
        return false;
    }
}
