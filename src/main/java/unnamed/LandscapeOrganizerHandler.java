/*
 * Reacts to values pushed by the organizer's observables, with caseIndex fixed at construction
 * picking one of fourteen numbered cases or the default. Each case casts obj to the type it
 * expects, so an instance must only receive values of that type. The cases show or hide progress,
 * refresh and scroll category lists, open editors, launch activities for results, show toasts and
 * dialogs, and start a photo import wizard. All state touched lives on the fragment and its view
 * model, and every path returns null.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import rs.core.MpLoggerKt;

import yo.host.ui.landscape.LandscapeOrganizerFragment;
import yo.host.ui.landscape.card.LandscapeCardActivity;
import yo.host.ui.landscape.card.LandscapeCardDialogActivity;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;

/**
 * Routes an observed value to the fragment handler chosen by {@code caseIndex}.
 */
public final class LandscapeOrganizerHandler implements Callback2 {
    /**
     * Values 0 to 13 select a numbered case. Any other value reaches the default branch, which
     * expects a LandscapeSaveMode.
     */
    public final int caseIndex;
    public final LandscapeOrganizerFragment fragment;

    public LandscapeOrganizerHandler(LandscapeOrganizerFragment landscapeOrganizerFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = landscapeOrganizerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared loop counter for case 1. Only one of its two search loops runs on any path, so it
        // always starts at 0.
        int i2 = 0;
        switch (this.caseIndex) {
            case 0: {
                ViewStateBase viewStateBase = (ViewStateBase) obj;
                if (viewStateBase.visible) {
                    this.fragment.showProgress(viewStateBase);
                    return null;
                }
                // When hidden, the progress view's lifecycleGuard listeners are also cleared, so a
                // later show starts with none attached.
                this.fragment.progressView.setVisibility(View.GONE);
                this.fragment.progressView.lifecycleGuard.removeAll();
                return null;
            }
            case 1: {
                LandscapeCategoryState landscapeCategoryState = (LandscapeCategoryState) obj;
                HashMap<String, RecyclerView> hashMap = this.fragment.recyclerViewsByCategory;
                // Index sentinel: -1 means no match was found, and it is reused for the header
                // position or the selected item position depending on the path.
                int i3 = -1;
                // For a selected category, the header index is found by matching the category id
                // against the header adapter items. Then only that header item is redrawn after
                // the items are rebuilt.
                if (landscapeCategoryState.selected) {
                    MpLoggerKt.log("LandscapeOrganizerFragment", "onCategoryStateChanged: updating " + landscapeCategoryState.categoryName + " category view");
                    List<ItemCategory> list = (List<ItemCategory>) this.fragment.headerAdapter.items;
                    int size = list.size();
                    for (; i2 < size; i2++) {
                        if (list.get(i2).id.equals(landscapeCategoryState.categoryName)) {
                            i3 = i2;
                            break;
                        }
                    }
                    this.fragment.headerAdapter.updateItems();
                    this.fragment.headerAdapter.notifyItemChanged(i3);
                    return null;
                }
                // For an expanded category, the whole header list is refreshed and the category's
                // cached RecyclerView is dropped from the map.
                if (landscapeCategoryState.expanded) {
                    LogUtils.logWithValue("onCategoryStateChanged: removing category ", landscapeCategoryState.categoryName, "LandscapeOrganizerFragment");
                    this.fragment.headerAdapter.updateItems();
                    this.fragment.headerAdapter.notifyDataSetChanged();
                    hashMap.remove(landscapeCategoryState.categoryName);
                    return null;
                }
                // Otherwise the category's own list is refreshed, but only if a RecyclerView was
                // registered for it.
                RecyclerView recyclerView = hashMap.get(landscapeCategoryState.categoryName);
                if (recyclerView == null) {
                    return null;
                }
                LandscapeOrganizerAdapter landscapeOrganizerAdapter = (LandscapeOrganizerAdapter) recyclerView.getAdapter();
                // The loaded categories come from the repository's items state. Null means they
                // are not loaded yet, which is logged and reported instead of refreshed.
                List<ItemCategory> value = (List<ItemCategory>) ((ObservableValue2) this.fragment.viewModel.landscapeRepository.getItemsState()).value;
                if (value == null) {
                    DebugLog.logWarning("LandscapeOrganizerFragment", "onCategoryStateChanged: categories NOT loaded");
                    DebugLog.report("categories NOT loaded");
                    return null;
                }
                int size2 = value.size();
                int i4 = 0;
                // Linear search for the category position, ending at -1 if no id matches. For
                // example, with categories [a, b, c] and name "b", i4 ends at 1.
                while (true) {
                    if (i4 < size2) {
                        if (value.get(i4).id.equals(landscapeCategoryState.categoryName)) {
                            break;
                        }
                        i4++;
                    } else {
                        i4 = -1;
                        break;
                    }
                }
                ItemCategory itemCategory = i4 == -1 ? null : value.get(i4);
                if (itemCategory == null) {
                    DebugLog.logWarning("LandscapeOrganizerFragment", "onCategoryStateChanged: category NOT found");
                    DebugLog.report("category NOT found");
                    return null;
                }
                // The adapter gets its new model before notifyDataSetChanged, so the rebind reads
                // the found category.
                landscapeOrganizerAdapter.model = itemCategory;
                landscapeOrganizerAdapter.notifyDataSetChanged();
                List<LandscapeViewItem> list2 = itemCategory.items;
                int size3 = list2.size();
                // Finds the first selected item. For example, a selected item at index 3 in
                // category 1 leads to scrollToItem(1, 3). With no selected item nothing scrolls.
                for (; i2 < size3; i2++) {
                    if (list2.get(i2).isSelected) {
                        i3 = i2;
                        break;
                    }
                }
                if (i3 == -1) {
                    return null;
                }
                this.fragment.scrollToItem(i4, i3);
                return null;
            }
            case 2: {
                Boolean bool = (Boolean) obj;
                // The boolean maps to the SHOWN or HIDDEN progress state.
                this.fragment.showProgress(bool.booleanValue() ? ViewStateBase.SHOWN : ViewStateBase.HIDDEN);
                return null;
            }
            case 3: {
                Integer num = (Integer) obj;
                LandscapeOrganizerViewModel landscapeOrganizerViewModel = this.fragment.viewModel;
                int intValue = num.intValue();
                LandscapeEditController landscapeEditController = landscapeOrganizerViewModel.editLandscapeController;
                LandscapeViewItem listItem = ((CurrentSection) landscapeOrganizerViewModel.currentLandscapeSection.value).item;
                // With no current landscape item, every code is ignored.
                if (listItem == null) {
                    return null;
                }
                // One code opens the eraser in outline mode for the item's landscape id. The other
                // opens the sky editor for the controller's landscapeDirectory, but only when that
                // directory is set. Any other value does nothing.
                if (intValue == 16777216) {
                    landscapeEditController.openEraserActivity(listItem.landscapeId, LandscapeScreen2.OUTLINE);
                    return null;
                } else if (intValue != 268435456) {
                    return null;
                } else {
                    String str = landscapeEditController.landscapeDirectory;
                    if (str == null) {
                        return null;
                    }
                    landscapeEditController.openEraserActivity(str, LandscapeScreen2.SKY_EDITOR);
                    return null;
                }
            }
            case 4: {
                PermissionRequest pageData = (PermissionRequest) obj;
                this.fragment.showPermissionDialog(pageData);
                return null;
            }
            case 5: {
                TypeDescriptor2 request = (TypeDescriptor2) obj;
                // The loading state is cleared first. request.flags then picks the action and
                // doubles as the request code for startActivityForResult, so the result comes back
                // under the same code.
                this.fragment.loadingState.setValue(null);
                switch (request.flags) {
                    case 2:
                        // If no camera image Uri can be created, an error toast is shown and no
                        // capture intent is launched.
                        Uri photoUri = CrashReporter.createCameraImageUri(this.fragment.requireContext());
                        if (photoUri == null) {
                            Toast.makeText(this.fragment.requireActivity(), LocaleManager.translate("Error"), Toast.LENGTH_SHORT).show();
                            break;
                        }
                        this.fragment.startActivityForResult(JsonUtils.createImageCaptureIntent(this.fragment.requireContext(), photoUri), request.flags);
                        break;
                    case 3:
                        LandscapeOrganizerFragment landscapeOrganizerFragment = this.fragment;
                        landscapeOrganizerFragment.startActivityForResult(PickIntents.createPickImageIntent(), request.flags);
                        break;
                    case 4:
                        this.fragment.startActivityForResult(CrashReporter.createOpenDocumentIntent(), request.flags);
                        break;
                    default:
                        break;
                    // Looks up the landscape by the "landscapeId" string in request.type.
                    // requireNonNull throws if either the store or the landscape is missing. The
                    // load task notifies ActivityResultListener once when it finishes.
                    case 6:
                        PreferenceStore preferenceStore = request.type;
                        Objects.requireNonNull(preferenceStore);
                        LandscapeInfo orNull = LandscapeInfoCollection.getOrNull(preferenceStore.getString("landscapeId"));
                        Objects.requireNonNull(orNull);
                        LoadTask2 loadTask2 = new LoadTask2(orNull, 5);
                        loadTask2.onFinishSignal.addOnce(new ActivityResultListener(this.fragment, loadTask2, request));
                        loadTask2.start();
                        break;
                    case 7:
                        PreferenceStore preferenceStore2 = request.type;
                        Objects.requireNonNull(preferenceStore2);
                        Bundle extras = AbstractState.toBundle(preferenceStore2.values);
                        Uri parse = Uri.parse(request.name);
                        LandscapeOrganizerFragment landscapeOrganizerFragment2 = this.fragment;
                        landscapeOrganizerFragment2.startActivityForResult(MemoryUtils.createEditIntent(landscapeOrganizerFragment2.requireContext(), parse, extras), request.flags);
                        break;
                    case 9:
                        // The intent is limited to this app's package. If starting it throws, the
                        // exception is logged and a "Feature is missing" dialog is shown instead.
                        Intent intent = new Intent("yo.skyeraser.activity.ACTION_OPEN_NEW_PHOTO");
                        intent.setPackage(this.fragment.requireContext().getPackageName());
                        intent.setData(Uri.parse(request.name));
                        PreferenceStore preferenceStore3 = request.type;
                        Objects.requireNonNull(preferenceStore3);
                        intent.putExtras(AbstractState.toBundle(preferenceStore3.values));
                        try {
                            this.fragment.startActivityForResult(intent, request.flags);
                            break;
                        } catch (Exception e) {
                            CrashlyticsReporter.logException(e);
                            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireActivity());
                            builder.setTitle(LocaleManager.translate("Error"));
                            builder.setMessage(LocaleManager.translate("Feature is missing"));
                            builder.setPositiveButton(17039370, new DialogClickListener4(4));
                            builder.show();
                            break;
                        }
                    case 10:
                        ArrayExtensions.openUri(this.fragment.requireActivity(), Uri.parse(request.name));
                        break;
                    case 11:
                    // Codes 11 to 13 open the same document picker as code 4, each with its own
                    // request code.
                    case 12:
                    case 13:
                        this.fragment.startActivityForResult(CrashReporter.createOpenDocumentIntent(), request.flags);
                        break;
                    case 16:
                        // The fragment is marked hidden before the card opens. Large screens get
                        // the dialog-style card activity.
                        this.fragment.wasHidden = true;
                        Intent intent2 = DeviceQuirks.isLargeScreen ? new Intent(this.fragment.getActivity(), LandscapeCardDialogActivity.class) : new Intent(this.fragment.getActivity(), LandscapeCardActivity.class);
                        intent2.putExtras(AbstractState.toBundle(request.type.values));
                        this.fragment.startActivityForResult(intent2, request.flags);
                        break;
                }
                LandscapeOrganizerViewModel viewModel = this.fragment.viewModel;
                if (request.flags == 6) {
                    boolean active = ((LoadStatus) viewModel.loadController.state.value).active;
                }
                return null;
            }
            case 6: {
                Boolean bool2 = (Boolean) obj;
                boolean booleanValue = bool2.booleanValue();
                SignalDispatcher signal = this.fragment.progressView.lifecycleGuard;
                ImportCancelListener importCancelListener = new ImportCancelListener(this.fragment, 1);
                // Existing guard listeners are removed before the cancel listener is added, so
                // exactly one listener stays attached after each call.
                signal.removeAll();
                signal.addOnce(importCancelListener);
                LayoutInflaters.setVisible(this.fragment.progressView, booleanValue);
                String waitText = LocaleManager.translate("Please wait...");
                if (!TextUtils.isEmpty(null)) {
                    throw null;
                }
                this.fragment.progressView.setText(waitText);
                // Shows the translated wait text and makes the progress view non-cancelable.
                this.fragment.progressView.setCancelable(false);
                return null;
            }
            case 7: {
                String str2 = (String) obj;
                // A null message falls back to the translated "Error".
                if (str2 == null) {
                    str2 = LocaleManager.translate("Error");
                }
                Toast.makeText(this.fragment.getActivity(), str2, Toast.LENGTH_SHORT).show();
                return null;
            }
            case 8: {
                Intent intent3 = (Intent) obj;
                // The intent is launched with request code 17.
                this.fragment.startActivityForResult(intent3, 17);
                return null;
            }
            case 9: {
                ToastMessage toastMessage = (ToastMessage) obj;
                // longDuration picks Toast.LENGTH_LONG, otherwise LENGTH_SHORT.
                int i5 = toastMessage.longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
                Toast.makeText(this.fragment.getActivity(), toastMessage.text, i5).show();
                return null;
            }
            case 10: {
                Integer position = (Integer) obj;
                this.fragment.scrollToCategory(position, false);
                return null;
            }
            case 11: {
                CategoryLabel categoryLabel = (CategoryLabel) obj;
                MpLoggerKt.log("LandscapeOrganizerFragment", "onItemScrollStateChanged: state=" + categoryLabel);
                // The label is stored on the fragment first. A selected state runs the runnable at
                // once, otherwise View.post queues it on the UI thread through the RecyclerView.
                this.fragment.settingsHelper = categoryLabel;
                BackupRunnable backupRunnable = new BackupRunnable(18, this.fragment, categoryLabel);
                if (categoryLabel.selected) {
                    backupRunnable.run();
                    return null;
                }
                this.fragment.recyclerView.post(backupRunnable);
                return null;
            }
            case 12: {
                TextResult textResult = (TextResult) obj;
                // Null is ignored. When enabled, a dialog is built for the landscape id in text
                // and kept on the fragment. When not, any shown dialog is dismissed and the
                // reference cleared.
                if (textResult == null) {
                    return null;
                }
                if (textResult.enabled) {
                    MultiPanelController multiPanelController = new MultiPanelController(this.fragment.requireActivity());
                    SignalDispatcher signalDispatcher = (ActionDispatcher) multiPanelController.holder;
                    ImportCancelListener importCancelListener2 = new ImportCancelListener(this.fragment, 2);
                    signalDispatcher.removeAll();
                    signalDispatcher.addOnce(importCancelListener2);
                    this.fragment.dialog = multiPanelController.buildForLandscapeId(textResult.text);
                    this.fragment.dialog.show();
                    return null;
                }
                Dialog dialog = this.fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                this.fragment.dialog = null;
                return null;
            }
            case 13: {
                LayoutOptions layoutOptions = (LayoutOptions) obj;
                // The Yes/No confirmation appears only when the options are non-null and enabled,
                // with layoutOptions.label as the message.
                if (layoutOptions == null || !layoutOptions.enabled) {
                    return null;
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this.fragment.getActivity());
                builder2.setMessage(layoutOptions.label);
                builder2.setPositiveButton(LocaleManager.translate("Yes"), new ConfirmClickListener(this.fragment, 10));
                builder2.setNegativeButton(LocaleManager.translate("No"), new DialogClickListener4(4));
                Dialog create = builder2.create();
                create.setOnCancelListener(new DialogCancelListener(1));
                create.show();
                return null;
            }
            default: {
                LandscapeSaveMode landscapeSaveMode = (LandscapeSaveMode) obj;
                LandscapeOrganizerFragment landscapeOrganizerFragment3 = this.fragment;
                // Each call replaces the fragment's result controller and wizard. The wizard's
                // result listener is attached once before start, so it is in place before the
                // wizard runs.
                landscapeOrganizerFragment3.resultHandler = new ActivityResultController(15);
                landscapeOrganizerFragment3.photoHandler = new StoragePermissionWizard(this.fragment, landscapeOrganizerFragment3.resultHandler);
                LandscapeOrganizerListener landscapeOrganizerListener = new LandscapeOrganizerListener(this.fragment, 9);
                this.fragment.photoHandler.result.addOnce(landscapeOrganizerListener);
                this.fragment.photoHandler.start(landscapeSaveMode);
                return null;
            }
        }
    }
}
