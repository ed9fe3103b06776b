/*
 * Android fragment for the sky eraser's editing screen: it hosts a DrawingView, builds a bottom
 * toolbar for each scene (erase, colour-kill selection, preview) and routes the footer button,
 * options menu and changes-lost warning. onCreateView finds the views and restores two step flags.
 * onPhotoDataLoaded then picks the options menu, hands the photo and mask to the DrawingView and
 * opens the colour-kill scene. commitColorKill applies pending colour-kill work, and storeMask
 * moves the view's result mask and photo into the activity's PhotoData; the two run in that order
 * when moving on, finishing, exiting or destroying a view that holds a result mask.
 * yellowAreaSelected and redMarkerDrawn gate the forward step and are kept across recreation in
 * the saved-instance Bundle.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.List;

import yo.app.R;
import yo.skyeraser.activity.SkyEraserActivity;
import yo.skyeraser.core.DrawingView;
import yo.skyeraser.ui.view.BottomBarButton;

public class EditorFragment extends SkyEraserBaseFragment implements OnEditEventListener, View.OnClickListener, View.OnSystemUiVisibilityChangeListener {
    public static final int INITIAL_STATE = 0;

    /**
     * Stays -1 until onPhotoDataLoaded picks a menu resource; onCreateOptionsMenu inflates nothing
     * while it is not positive.
     */
    public int menuResId = -1;

    /**
     * Container for the step hints passed to showHint; set in onCreateView.
     */
    public ViewGroup toastSection;
    /**
     * Step 1 flag: proceedToNextStep refuses to advance while it is false. It is saved under
     * EXTRA_YELLOW_AREA_SELECTED and set to true when loaded data with a source already carries a
     * mask.
     */
    public boolean yellowAreaSelected;
    /**
     * Step 2 flag, checked after the step 1 flag by proceedToNextStep and saved under
     * EXTRA_RED_MARKER_DRAWN.
     */
    public boolean redMarkerDrawn;
    /** The area selection of the eraser, enabled once an area is being selected. */
    public final AreaSelection selectionState = new AreaSelection();

    public final AreaSelection getSelectionState() {
        return this.selectionState;
    }
    /**
     * Scene currently built in the bottom bar (1 erase, 2 colour kill, 3 preview); -1 matches
     * none, so the next showScene call rebuilds even without force, and recycle resets it to -1.
     */
    public int currentSceneId = -1;

    public EditorFragment() {
        super("EditorFragment");
        new WeakReference<>(null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RsFirebaseAnalytics analytics;
        // The cast assumes SkyEraserActivity hosts this fragment; the event is logged only in its
        // discovery mode and only when the shared analytics holder is set.
        if (((SkyEraserActivity) getActivity()).discoveryMode && (analytics = AnalyticsHolder.analytics) != null) {
            analytics.logEvent2("dse_editor", null);
        }
    }

    /**
     * Called when photoData is loaded
     */
    @Override
    public final void onPhotoDataLoaded(final PhotoData photoData) {
        // If a colour-kill or preview scene is still built from an earlier load, a fixed menu
        // resource is used.
        if (currentSceneId == SCENE_COLOR_KILL || currentSceneId == SCENE_PREVIEW) {
            menuResId = 2131689484;
        } else {
            // Otherwise the menu follows the source landscape: an auto-masked source or no source
            // at all gets one menu resource, and a source that was not auto-masked gets the
            // forward menu, whose forward item leads to proceedToNextStep.
            PhotoData sourcePhotoData = photoData.sourceLandscape;
            if (sourcePhotoData != null && sourcePhotoData.landscapeInfo.getDefaultView().getManifest().getWasSkyAutoMasked()) {
                menuResId = 2131689483;
            } else if (photoData.hasSource()) {
                menuResId = R.menu.sky_eraser_forward;
            } else {
                menuResId = 2131689483;
            }
        }
        // Makes the activity rebuild its options menu so that onCreateOptionsMenu inflates the
        // resource just chosen.
        getActivity().invalidateOptionsMenu();


        // Padding of 5 dp on every side of the photo, converted to pixels for this device.
        int t = ViewBridge.dpToPx(getContext(), 5);
        DrawingView drawingView = this.drawingView;
        // If the view was already recycled, the method stops here: the menu choice above stays,
        // but the base onPhotoDataLoaded is not called.
        if (drawingView == null) {
            return;
        }
        drawingView.photoPadding = new DirtyRect(t, t, t, t);

        this.drawingView.setPhotoRotation(photoData.landscapeInfo.getManifest().getDefaultView().getRotation());

        // Recorded before the mask is released below; it later decides whether both step flags are
        // set.
        boolean hadMask = photoData.mask != null;
        this.drawingView.setPhoto(photoData.photo, photoData.mask);
        // PhotoData gives up its mask once the mask has been handed to the view; storeMask later
        // sets the view's result mask back into PhotoData.
        if (photoData.mask != null) {
            photoData.mask.recycle();
        }
        photoData.mask = null;
        this.drawingView.setTouchEnabled(true);
        // Opens step 1, the colour-kill selection; with force false this does nothing if that
        // scene is already built.
        showScene(SCENE_COLOR_KILL, false);
        PhotoData sourcePhotoData = photoData.sourceLandscape;
        // The label follows the same three-way choice as onClick: Done for an auto-masked source
        // or no source (commitAndFinish), Next for any other source (proceedToNextStep).
        if (sourcePhotoData != null && sourcePhotoData.landscapeInfo.getDefaultView().getManifest().getWasSkyAutoMasked()) {
            nextButton.setText(LocaleManager.getDoneText());
        } else {
            if (photoData.hasSource()) {
                nextButton.setText(LocaleManager.translate("Next"));
                // A mask present when the data was loaded means both steps are already done;
                // otherwise both flags keep their earlier or restored values.
                if (hadMask) {
                    yellowAreaSelected = true;
                    redMarkerDrawn = true;
                }
            } else nextButton.setText(LocaleManager.getDoneText());
        }

        nextButton.setVisibility(View.VISIBLE);
        // make preview look on result
        List<Fragment> fragmentList = getActivity().getSupportFragmentManager().getFragments();
        // Takes the most recently added fragment of the activity. If it is not this editor, it is
        // treated as the preview and given a rotated result bitmap, so a recreated preview shows
        // the current edit.
        Fragment firstFragment = fragmentList.get(fragmentList.size() - 1);
        if (!(firstFragment instanceof EditorFragment)) {
            DebugLog.log("EditorFragment", "restorePreview: restoring ...");
            EditorPreviewFragment editorPreviewFragment = ((EditorPreviewFragment) firstFragment);
            Bitmap finalImageBitmap = this.drawingView.createRotatedResult();
            editorPreviewFragment.onPreviewReady(finalImageBitmap);
            // Registers previewRestoreCallback for changes to this fragment's child back stack.
            getChildFragmentManager().addOnBackStackChangedListener(previewRestoreCallback);
        }
        // The base method runs last, after the view holds the photo and the scene is built.
        super.onPhotoDataLoaded(photoData);
    }

    @Override
    public final void recycle() {
        DebugLog.log("EditorFragment", "recycle");
        // Releases the DrawingView and drops the reference. storeMask, onPhotoDataLoaded and
        // onDestroyView check for null, and currentSceneId -1 makes the next showScene rebuild.
        this.drawingView.recycle();
        this.drawingView = null;
        currentSceneId = -1;
    }

    public final PreviewRestoreCallback previewRestoreCallback = new PreviewRestoreCallback(this);


    /**
     * Tells the base class that this editor works on a mask.
     */
    @Override
    public final boolean requiresMask() {
        return true;
    }

    /**
     * A click listener for connecting onClick events from the set of
     * three buttons in the footer from view to their target handlers.
     */
    public View.OnClickListener buttonClickListener = new IndexClickListener(0);

    /**
     * Footer button handled by onClick; onPhotoDataLoaded sets its label.
     */
    public Button nextButton;

    @Override
    public final void onResume() {
        super.onResume();
        // Touch is turned back on only when photo data exists and the view has loaded a photo;
        // commitAndFinish turns it off.
        if (getPhotoData() != null && drawingView.photoLoaded) {
            drawingView.setTouchEnabled(true);
        }
    }

    @Override
    public final String getTitle() {
        return LocaleManager.translate("Erase the sky");
    }

    public DrawingView drawingView;
    public ViewGroup bottomBar;


    public final void showEraseStep() {
        // Hint for step 2, using the same text that proceedToNextStep shows when the red marker is
        // missing.
        String text = LocaleManager.format("Step {0}.", "2") + " " + LocaleManager.translate("Erase the sky - draw with Red marker over Yellow areas");
        showHint(toastSection, text);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View root = inflater.inflate(R.layout.sky_eraser_fragment, container, false);
        toastSection = root.findViewById(R.id.toast_section);
        // Restores the flags written in onSaveInstanceState; the current values are the defaults
        // when a key is absent.
        if (savedInstanceState != null) {
            yellowAreaSelected = savedInstanceState.getBoolean(EXTRA_YELLOW_AREA_SELECTED, yellowAreaSelected);
            redMarkerDrawn = savedInstanceState.getBoolean(EXTRA_RED_MARKER_DRAWN, redMarkerDrawn);
        }
        this.rootView = root;

        // The listener sits on the window's decor view, so onDestroyView sets it back to null.
        requireActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this);

        drawingView = root.findViewById(R.id.drawing);
        drawingView.setContext(getActivity());
        // The red pen is the starting brush.
        drawingView.setBrushType(DrawingView.BrushType.RED_PEN);
        bottomBar = root.findViewById(R.id.sky_eraser_bottom_bar);


        // The colour-kill UI callback is attached here; commitColorKill detaches it and the
        // colour-kill scene attaches it again.
        drawingView.setColorKillerUiCallback(colorKillUiCallback);
        // An unconstrained measure gives the bar a measured size before the first layout pass.
        bottomBar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        nextButton = root.findViewById(R.id.button);
        nextButton.setOnClickListener(this);
        return root;
    }

    @Override
    public final void onDestroyView() {
        requireActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
        if (drawingView != null) {
            // A pending result mask is committed and moved into PhotoData before the view goes, so
            // the activity's data keeps the edit.
            if (drawingView.getResultMask() != null) {
                commitColorKill();
                storeMask();
            }
        }
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateView when the fragment is recreated.
        outState.putBoolean(EXTRA_YELLOW_AREA_SELECTED, yellowAreaSelected);
        outState.putBoolean(EXTRA_RED_MARKER_DRAWN, redMarkerDrawn);
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
    }

    /**
     * Detaches the colour-kill UI callback, applies the pending colour kill, refreshes the view's
     * result and hides the hint toast. Because the toast is hidden here, callers that want a hint
     * show it afterwards.
     */
    public final void commitColorKill() {
        drawingView.setColorKillerUiCallback(null);
        drawingView.commitColorKill();
        drawingView.updateResult();
        hideToast();
    }

    public final void commitAndFinish() {
        // Blocks further drawing before the mask is committed and stored, then calls the base
        // class's checkStorageAccess(true); onResume turns touch back on.
        drawingView.setTouchEnabled(false);
        commitColorKill();
        storeMask();
        checkStorageAccess(true);
    }

    public final void proceedToNextStep() {
        // Steps are checked in order and only one message is shown: with both flags false, only
        // the step 1 tap-the-sky message appears.
        String message = null;
        if (!yellowAreaSelected) {
            message = LocaleManager.translate("Tap the sky to select a portion of it");
        } else if (!redMarkerDrawn) {
            message = LocaleManager.translate("Erase the sky - draw with Red marker over Yellow areas");
        }

        // The dialog can't be cancelled and has only OK; the method returns without committing or
        // storing.
        if (!TextUtils.isEmpty(message)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogClickListener4(3));
            builder.show();
            return;
        }
        // With both steps done, the mask is committed and stored before the view model moves
        // forward from the sky editor screen.
        commitColorKill();
        storeMask();
        viewModel.onForwardClick(LandscapeScreen2.SKY_EDITOR);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every branch except forward commits the pending colour kill first, including items left
        // to the base class; forward commits only once proceedToNextStep's checks pass.
        if (item.getItemId() == R.id.forward) {
            proceedToNextStep();
            return true;
        } else if (item.getItemId() == 2131361829) {
            commitColorKill();
            commitAndFinish();
            return true;
        } else if (item.getItemId() == 2131362753) {
            commitColorKill();
            storeMask();
            FragmentNavigator.showExitFragment(getFragmentManager(), false);
            return true;
        } else if (item.getItemId() == 2131362674) {
            commitColorKill();
            Activity activity = getActivity();
            getActivity().getSupportFragmentManager().popBackStackImmediate("first_fragment", 1);
            Intent intent = new Intent(activity, SkyEraserActivity.class);
            intent.setAction("action_open_any");
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            return true;
        }
        commitColorKill();
        return super.onOptionsItemSelected(item);
    }

    public final Cache colorKillUiCallback = new Cache(this, 12);
    public View rootView;

    public final void storeMask() {
        DebugLog.log("EditorFragment", "storeMask");
        DrawingView view = this.drawingView;
        // Does nothing once the view has been recycled.
        if (view == null) return;
        // An older mask in PhotoData is recycled before being replaced, but only when the view has
        // a loaded photo.
        if (drawingView.photoLoaded && ((SkyEraserActivity) getDataHolder()).getPhotoData().mask != null) {
            PhotoData photoData = ((SkyEraserActivity) getDataHolder()).getPhotoData();
            if (photoData.mask != null) {
                photoData.mask.recycle();
            }
            photoData.mask = null;
        }
        ((SkyEraserActivity) getDataHolder()).getPhotoData().mask = this.drawingView.getResultMask();

        ((SkyEraserActivity) getDataHolder()).getPhotoData().photo = this.drawingView.getPhoto();
        // After this the view no longer holds the mask it handed over, and onDestroyView checks
        // getResultMask to decide whether anything is left to store.
        this.drawingView.setResultMask(null);
    }

    private static final String EXTRA_YELLOW_AREA_SELECTED = "EXTRA_YELLOW_AREA_SELECTED";
    private static final String EXTRA_RED_MARKER_DRAWN = "EXTRA_RED_MARKER_DRAWN";
    /**
     * Scene ids shared by showScene and currentSceneId; the colour-kill scene shows the step 1
     * hint.
     */
    private static final int SCENE_COLOR_KILL = 2;
    private static final int SCENE_ERASE = 1;
    private static final int SCENE_PREVIEW = 3;

    /**
     * Shared by the undo and preview buttons of every scene; each button's ClickHandler3 carries
     * its own tag.
     */
    public final EditorButtonClickListener undoClickListener = new EditorButtonClickListener(this);
    /**
     * Replaced each time inflateBottomBar inflates a new set of buttons.
     */
    public BottomBarController bottomBarController;

    public final void inflateBottomBar(int bottomBarResId, LayoutInflater inflater) {
        // Old buttons are removed and the layout is inflated straight into the bar, then a new
        // controller is built around the fresh views.
        bottomBar.removeAllViews();
        inflater.inflate(bottomBarResId, bottomBar, true);
        bottomBarController = new BottomBarController(bottomBar);
    }

    public final void setupBottomBarButton(int id, String btnTag, String translate, int resId, View.OnClickListener clickListener) {
        // The lookup is in the current bar, so this must run after inflateBottomBar. Undo passes a
        // null caption.
        BottomBarButton button = bottomBar.findViewById(id);
        button.setCaption(translate);
        button.setButtonDrawable(AppUtilsKt.loadDrawable(getActivity(), resId));
        // The click goes through a ClickHandler3 that holds the button tag and the target
        // listener.
        button.setOnClickListener(new ClickHandler3(2, btnTag, clickListener));
    }

    public final void showScene(int sceneId, boolean force) {
        DebugLog.log("EditorFragment", "showScene: force=%b, sceneId=%d, currentSceneId=%d", force, sceneId, currentSceneId);
        // Rebuilds only when forced or when the scene changes, and only while an activity and view
        // exist. For example, with currentSceneId 2, showScene(2, false) does nothing and
        // showScene(2, true) rebuilds.
        if ((force || currentSceneId != sceneId) && getActivity() != null && (ViewGroup) getView() != null) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View.OnClickListener undoButtonListener = undoClickListener;
            switch (sceneId) {
                case SCENE_ERASE:
                    inflateBottomBar(R.layout.eraser_main_bottom_bar_items, inflater);
                    // Each rebuild makes a new handler for the three marker buttons:
                    // BrushMenuHandler here, PenToolbarClickHandler in the other two scenes.
                    buttonClickListener = new BrushMenuHandler(this);
                    setupBottomBarButton(R.id.undoButton, "undo", null, 2131231584, undoButtonListener);
                    setupBottomBarButton(R.id.penButton, "red marker", LocaleManager.translate("Erase"), 2131231098, buttonClickListener);
                    setupBottomBarButton(R.id.eraserButton, "blue marker", LocaleManager.translate("Recover"), 2131230998, buttonClickListener);
                    setupBottomBarButton(R.id.yellowPenButton, "yellow marker", LocaleManager.translate(LocaleManager.translate("Select")), 2131231151, buttonClickListener);
                    setupBottomBarButton(R.id.previewButton, "preview", LocaleManager.translate("Preview"), 2131231093, undoButtonListener);
                    // The erase scene starts with the red marker selected.
                    bottomBarController.select(R.id.penButton);
                    updateActionBarTitle();
                    break;
                case SCENE_COLOR_KILL:
                    inflateBottomBar(R.layout.eraser_bottom_bar_yellow_marker_items, inflater);
                    buttonClickListener = new PenToolbarClickHandler(this);
                    setupBottomBarButton(R.id.undoButton, "undo", null, 2131231584, undoButtonListener);
                    setupBottomBarButton(R.id.penButton, "red marker", LocaleManager.translate("Erase"), 2131231098, buttonClickListener);
                    setupBottomBarButton(R.id.eraserButton, "blue marker", LocaleManager.translate("Recover"), 2131230998, buttonClickListener);
                    setupBottomBarButton(R.id.yellowPenButton, "yellow marker", LocaleManager.translate(LocaleManager.translate("Select")), 2131231151, buttonClickListener);
                    setupBottomBarButton(R.id.previewButton, "preview", LocaleManager.translate("Preview"), 2131231093, undoButtonListener);
                    bottomBarController.select(R.id.yellowPenButton);
                    // Commits earlier colour-kill work and then attaches the callback again, which
                    // commitColorKill removed. This comes before the hint because commitColorKill
                    // hides the toast.
                    commitColorKill();
                    drawingView.setColorKillerUiCallback(colorKillUiCallback);
                    String str1 = LocaleManager.format("Step {0}.", "1");
                    String msg = str1 + " " + LocaleManager.translate("Tap the sky to select a portion of it");
                    showHint(toastSection, msg);
                    drawingView.startColorKillPixel();
                    this.updateActionBarTitle();

                    // For a photo with a source and no edits yet, the bar's BottomBarButton
                    // children are disabled, then yellow marker and undo are enabled again, so
                    // selecting comes first.
                    if (getPhotoData().hasSource() && !getPhotoData().isDirty) {
                        for (int i = 0; i < bottomBar.getChildCount(); ++i) {
                            View view = bottomBar.getChildAt(i);
                            if (view instanceof BottomBarButton) {
                                view.setEnabled(false);
                            }
                        }

                        BottomBarButton yellowMarkerBtn = bottomBar.findViewById(R.id.yellowPenButton);
                        if (yellowMarkerBtn != null) {
                            yellowMarkerBtn.setEnabled(true);
                        }

                        BottomBarButton undoButton = bottomBar.findViewById(R.id.undoButton);
                        if (undoButton != null) {
                            undoButton.setEnabled(true);
                        }

                    }
                    break;
                case SCENE_PREVIEW:
                    inflateBottomBar(R.layout.eraser_bottom_bar_yellow_marker_results_items, inflater);
                    buttonClickListener = new PenToolbarClickHandler(this);
                    setupBottomBarButton(R.id.undoButton, "undo", null, 2131231584, undoButtonListener);
                    // Preview uses different icons for erase and recover than the other scenes.
                    setupBottomBarButton(R.id.penButton, "red marker", LocaleManager.translate("Erase"), 2131231352, buttonClickListener);
                    setupBottomBarButton(R.id.eraserButton, "blue marker", LocaleManager.translate("Recover"), 2131230879, buttonClickListener);
                    setupBottomBarButton(R.id.yellowPenButton, "yellow marker", LocaleManager.translate(LocaleManager.translate("Select")), 2131231151, buttonClickListener);
                    setupBottomBarButton(R.id.previewButton, "preview", LocaleManager.translate("Preview"), 2131231093, undoButtonListener);
                    this.updateActionBarTitle();


                    // In preview, every direct BottomBarButton child of the bar is enabled.
                    for (int i = 0; i < bottomBar.getChildCount(); ++i) {
                        View view = bottomBar.getChildAt(i);
                        if (view instanceof BottomBarButton) {
                            view.setEnabled(true);
                        }
                    }
                    bottomBarController.select(R.id.yellowPenButton);
                    break;
            }

            // Set only after a rebuild, so a call that does nothing leaves the old scene id.
            currentSceneId = sceneId;
        }
    }

    /** Commits any pending colour kill and rebuilds the bar for the erase step, red marker selected. */
    public final void refreshTools() {
        commitColorKill();
        showScene(SCENE_ERASE, false);
    }

    public final void toggleColorKillerMode() {
        // Mode 1 becomes 2 and any other value becomes 1; in mode 1 one bar button is selected,
        // otherwise all five buttons held by the controller are hidden.
        int newMode = drawingView.getColorKillerMode() == 1 ? 2 : 1;
        drawingView.setColorKillerMode(newMode);
        if (drawingView.getColorKillerMode() == 1) {
            bottomBarController.select(2131362535);
        } else {
            bottomBarController.hide(bottomBarController.undoButton);
            bottomBarController.hide(bottomBarController.penButton);
            bottomBarController.hide(bottomBarController.eraserButton);
            bottomBarController.hide(bottomBarController.yellowPenButton);
            bottomBarController.hide(bottomBarController.previewButton);
        }
    }

    /**
     * One listener handles both OK and Cancel of the changes-lost warning below.
     */
    public final WarningDialogClickListener backWarningListener = new WarningDialogClickListener(this, this);

    @Override
    public final boolean isProgressShowing() {
        // When the editor's source was auto-masked, b() is called on the current landscapeEditor
        // and the view model switches back to its source.
        PhotoData sourcePhotoData = this.viewModel.landscapeEditor.sourceLandscape;
        if (sourcePhotoData != null && sourcePhotoData.landscapeInfo.getDefaultView().getManifest().getWasSkyAutoMasked()) {
            EraserViewModel viewModel = this.viewModel;
            PhotoData landscapeEditor = viewModel.landscapeEditor;
            if (landscapeEditor != null) {
                PhotoData sourcePhotoData1 = landscapeEditor.sourceLandscape;
                if (sourcePhotoData1 != null) {
                    landscapeEditor.b();
                    viewModel.landscapeEditor = sourcePhotoData1;
                }
            }
        }
        // Returns true as soon as the base reports progress.
        if (super.isProgressShowing()) {
            return true;
        }
        // A non-empty undo stack means there are unsaved strokes; the dialog can't be cancelled
        // and backWarningListener decides what happens, while this method returns true.
        if (!drawingView.undoStack.isEmpty()) {
            DebugLog.log("EditorFragment", "showBackWarning");
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(LocaleManager.translate("Warning"));
            builder.setMessage(LocaleManager.translate("Your changes will be lost"));

            WarningDialogClickListener listener = backWarningListener;
            builder.setPositiveButton("OK", listener);
            builder.setNegativeButton(LocaleManager.translate("Cancel"), listener);

            builder.setCancelable(false);
            builder.create().show();
            return true;
        }
        // With nothing to warn about, the drawing is reset; backAction runs only when finishOnExit
        // is set, and false is returned.
        drawingView.resetChanges();
        if (finishOnExit) {
            SkyEraserResultCallback backAction = this.viewModel.backAction;
            if (backAction != null) {
                backAction.invoke();
            }
        }
        return false;
    }


    @Override
    public final void onPrepare() {
        hideProgress();
        // Saved: the activity ends with the landscape (the finish action), as Done asks.
        viewModel.cancelAction.invoke();
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.button) {
            PhotoData photoData = getPhotoData();
            // Taps are ignored until photo data has loaded.
            if (photoData == null) {
                return;
            }
            // Same three-way choice as the button label in onPhotoDataLoaded: an auto-masked
            // source or no source finishes at once, and any other source goes through the step
            // checks.
            PhotoData sourcePhotoData = photoData.sourceLandscape;
            if (sourcePhotoData != null && sourcePhotoData.landscapeInfo.getDefaultView().getManifest().getWasSkyAutoMasked()) {
                commitAndFinish();
            } else if (photoData.hasSource()) {
                proceedToNextStep();
            } else {
                commitAndFinish();
            }
        }
    }

    
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Nothing is inflated until onPhotoDataLoaded sets menuResId. Each item's title is used as
        // a translation key and replaced with its translation.
        if (menuResId > 0) {
            inflater.inflate(menuResId, menu);
            for (int i = 0; i < menu.size(); ++i) {
                MenuItem menuItem = menu.getItem(i);
                menuItem.setTitle(LocaleManager.translate(menuItem.getTitle().toString()));
            }
            // The open-any item is made visible only when the app's package name matches, ignoring
            // case.
            if (getActivity().getPackageName().equalsIgnoreCase("yo.skyeraser.sample")) {
                for (int i = 0; i < menu.size(); ++i) {
                    MenuItem menuItem = menu.getItem(i);
                    if (menuItem.getItemId() == 2131362674) {
                        menuItem.setVisible(true);
                    }
                }
            }
        }
    }


    /**
     * An undo has been posted to the worker (EditorButtonClickListener): the progress view shows
     * until it is done, as for a colour kill.
     */
    public final void onUndoStarted() {
        DebugLog.log("EditorFragment", "onUndoStarted");
        showProgressView();
    }

    /**
     * The undo is done and applied (UndoTask's last step): the progress view that onUndoStarted
     * showed is hidden again, as after a colour kill.
     */
    public final void updateUndoState() {
        DebugLog.log("EditorFragment", "updateUndoState");
        View view = this.progressView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
