package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.ByteArrayOutputStream;

import rs.core.RsError;

import yo.app.R;
import yo.lib.mp.model.server.ml.SkyMaskInferenceServerTask;
import yo.lib.mp.model.server.ml.SkyMaskInferenceTaskStatus;

/**
 * The sky eraser's tabbed step (the wizard's screen 4, the first screen of a new photo): two tabs
 * and a rotate button. Rotating needs the photo's source; without one the source picker opens first
 * and the rotate follows once the photo data comes back with a source. Once the photo has loaded it
 * goes on to the eraser (the sky editor) with its sky mask: a photo without one asks the server's
 * sky-mask inference for it first.
 */
public final class SkyEraserFragment extends SkyEraserBaseFragment {
    /** Opens the wizard's screens: the shared view model. */
    public EraserViewModel screenNavigator;
    /** Set when a rotate waits for a source photo. */
    public boolean rotatePending;
    public int selectedTab = -1;
    public Button[] tabs;
    /** Set once the photo went on to the eraser or its mask was asked for, so going back stays here. */
    public boolean maskRequested;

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
        } else if (!this.maskRequested && getPhotoData() != null && getPhotoData().photo != null) {
            this.maskRequested = true;
            if (getPhotoData().mask != null) {
                this.viewModel.open(LandscapeScreen2.SKY_EDITOR);
            } else {
                startSkyMaskInference(getPhotoData().photo);
            }
        }
    }

    /** Uploads the photo to the server's sky-mask inference, with progress shown meanwhile. */
    public final void startSkyMaskInference(Bitmap photo) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        SkyMaskInferenceServerTask task = new SkyMaskInferenceServerTask(jpeg.toByteArray());
        task.onFinishSignal.addListener((ScopeInitializer) event -> {
            onSkyMaskInferenceFinished(task);
            return UnitValue.INSTANCE;
        });
        showProgress();
        task.start();
    }

    /**
     * The mask (red where the sky is) opens the eraser with the photo; a photo where no sky was
     * found opens it with an empty mask, to erase by hand; any other failure is shown.
     */
    public final void onSkyMaskInferenceFinished(SkyMaskInferenceServerTask task) {
        PhotoData photoData = getPhotoData();
        if (!isAdded() || photoData == null || photoData.photo == null) {
            return;
        }
        hideProgress();
        byte[] maskBytes = task.getMaskByteArray();
        SkyMaskInferenceTaskStatus status = task.getInferenceTaskStatus();
        if (task.isSuccess() && maskBytes != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            photoData.mask = BitmapFactory.decodeByteArray(maskBytes, 0, maskBytes.length, options);
        } else if (status != null && SkyMaskInferenceTaskStatus.ERROR_SKY_NOT_FOUND.equals(status.getErrorCode())) {
            photoData.mask = Bitmap.createBitmap(photoData.photo.getWidth(), photoData.photo.getHeight(), Bitmap.Config.ARGB_8888);
        }
        if (photoData.mask == null) {
            RsError error = task.getError();
            SwipeHintState message = new SwipeHintState();
            message.text = error != null && error.message != null ? error.message : LocaleManager.translate("Error");
            message.shown = true;
            this.loadCallback.invoke(message);
            return;
        }
        this.viewModel.open(LandscapeScreen2.SKY_EDITOR);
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
