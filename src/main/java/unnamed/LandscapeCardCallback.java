/*
 * A one-argument callback whose kind picks one of many handlers acting on a LandscapeCardFragment.
 * Most kinds react to an observed view-model value by toggling views, showing dialogs or toasts,
 * or starting activities, and each returns the UnitValue singleton. Some cases create more
 * instances of this class with other kinds, such as 21 for a choice dialog's result and 23 for a
 * name dialog's result, so the class serves both as observer and as dialog result handler. Cases
 * 3, 4 and 26 share the fragment's shareStarted flag so that a pending share can resume once the
 * cover and manifest load.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashMap;
import java.util.List;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class LandscapeCardCallback implements ScopeInitializer {
    // Selects which fragment callback invoke() runs.
    public final int kind;
    public final LandscapeCardFragment fragment;

    public LandscapeCardCallback(LandscapeCardFragment landscapeCardFragment, int i) {
        this.kind = i;
        this.fragment = landscapeCardFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        LandscapeCardFragment landscapeCardFragment = this.fragment;
        switch (i) {
            // The secondary button and the placeholder get opposite visibility. true shows the
            // button and hides the placeholder, and false does the reverse.
            case 0:
                Boolean bool = (Boolean) obj;
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    EasingBase.setVisibleOrGone(landscapeCardFragment.getSecondaryButton(), booleanValue);
                    EasingBase.setVisibleOrGone(landscapeCardFragment.getPlaceholderView(), !booleanValue);
                    return unitValue;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            // In rd mode the placeholder is revealed only when the comments view model is not
            // loading. In all modes the comment list adapter is then emptied.
            case 1:
                List list = (List) obj;
                if (MpLogger.INSTANCE.getRd()) {
                    CommentsViewModel commentsViewModel = landscapeCardFragment.commentsViewModel;
                    if (commentsViewModel == null) {
                        AppUtilsKt.throwUninitialized("commentsViewModel");
                        throw null;
                    }
                    if (!((Boolean) commentsViewModel.loadingState.value).booleanValue()) {
                        EasingBase.setVisibleOrInvisible(landscapeCardFragment.getPlaceholderView(), true);
                    }
                }
                // The cast assumes that position 3 of the card adapter's list holds the
                // ItemListAdapter3. Setting itemCount to 0 and notifying clears its rows without
                // touching any other adapter.
                ItemListAdapter3 itemListAdapter = (ItemListAdapter3) landscapeCardFragment.getCardAdapter().getAdapters().get(3);
                itemListAdapter.itemCount = 0;
                itemListAdapter.notifyDataSetChanged();
                return unitValue;
            // true shows a non-cancelable "Please wait..." progress view, and false hides it with
            // GONE. Case 6 does the same, but its argument is unboxed without a null check.
            case 2:
                Boolean bool2 = (Boolean) obj;
                if (bool2 != null) {
                    boolean booleanValue2 = bool2.booleanValue();
                    if (booleanValue2) {
                        String translate = LocaleManager.translate("Please wait...");
                        landscapeCardFragment.getProgressView().setText(translate);
                        landscapeCardFragment.getProgressView().setCancelable(false);
                        EasingBase.setVisibleOrGone(landscapeCardFragment.getProgressView(), true);
                    } else {
                        landscapeCardFragment.getProgressView().setVisibility(View.GONE);
                    }
                    return unitValue;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            // Cover-loading progress follows the loading flag only while a share is pending.
            // Otherwise the progress view is left as it is.
            case 3:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                MpLoggerKt.p("LandscapeOrganizer::LandscapeCardFragment", "onCoverLoading: loading=" + booleanValue3 + " isSharePending=" + landscapeCardFragment.shareStarted);
                if (landscapeCardFragment.shareStarted) {
                    EasingBase.setVisibleOrGone(landscapeCardFragment.getProgressView(), booleanValue3);
                } else {
                    landscapeCardFragment.shareStarted = false;
                }
                return unitValue;
            // Runs when the cover finishes loading. If a share is pending and loading succeeded,
            // it shares at once when the manifest is known, or otherwise asks for the landscape
            // info. A failure shows an "Error" toast and clears the flag. A missing viewModel
            // throws, and a null item does nothing.
            case 4:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                MpLoggerKt.p("LandscapeOrganizer::LandscapeCardFragment", "onCoverLoadingFinished: loaded=" + booleanValue4 + " isSharePending=" + landscapeCardFragment.shareStarted);
                LandscapeCardViewModel landscapeCardViewModel = landscapeCardFragment.viewModel;
                if (landscapeCardViewModel != null) {
                    LandscapeViewItem landscapeViewItem = (LandscapeViewItem) landscapeCardViewModel.landscapeItem.value;
                    if (landscapeViewItem != null) {
                        if (landscapeCardFragment.shareStarted) {
                            if (booleanValue4) {
                                LandscapeInfo landscapeInfo = landscapeViewItem.landscapeInfo;
                                if (landscapeInfo == null) {
                                    ThrowHelpers.throwIllegalState("Required value was null.");
                                    return null;
                                } else if (!landscapeInfo.hasManifest) {
                                    landscapeCardFragment.shareStarted = true;
                                    landscapeCardViewModel.loadLandscapeInfo();
                                } else {
                                    landscapeCardFragment.startShare();
                                    landscapeCardFragment.shareStarted = false;
                                }
                            } else {
                                String translate2 = LocaleManager.translate("Error");
                                Toast.makeText(landscapeCardFragment.getActivity(), translate2, Toast.LENGTH_SHORT).show();
                                landscapeCardFragment.shareStarted = false;
                            }
                        } else {
                            landscapeCardFragment.shareStarted = false;
                        }
                    }
                } else {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                return unitValue;
            // Asks a yes/no question using the options' label. Yes goes to FragmentDialogListener
            // kind 8, and No goes to DialogClickListener4 kind 1.
            case 5:
                LayoutOptions layoutOptions = (LayoutOptions) obj;
                layoutOptions.getClass();
                AlertDialog.Builder createLayoutChoiceCallback = new AlertDialog.Builder(landscapeCardFragment.getActivity());
                createLayoutChoiceCallback.setMessage(layoutOptions.label);
                createLayoutChoiceCallback.setPositiveButton(LocaleManager.translate("Yes"), new FragmentDialogListener(landscapeCardFragment, 8));
                createLayoutChoiceCallback.setNegativeButton(LocaleManager.translate("No"), new DialogClickListener4(1));
                createLayoutChoiceCallback.create().show();
                return unitValue;
            // The unboxing cast means a null argument throws NullPointerException instead of the
            // "Required value" failure used in case 2.
            case 6:
                if (((Boolean) obj).booleanValue()) {
                    String translate3 = LocaleManager.translate("Please wait...");
                    landscapeCardFragment.getProgressView().setText(translate3);
                    landscapeCardFragment.getProgressView().setCancelable(false);
                    EasingBase.setVisibleOrGone(landscapeCardFragment.getProgressView(), true);
                } else {
                    landscapeCardFragment.getProgressView().setVisibility(View.GONE);
                }
                return unitValue;
            // Finishes the host activity with a result. The fragment's arguments are put into the
            // intent first and the result bundle second, so a key present in both takes the
            // bundle's value. For example, arguments {id:"a"} and bundle {id:"b"} give id "b". The
            // intent data is set only when the uri string is non-null.
            case 7:
                ActivityResultData activityResultData = (ActivityResultData) obj;
                activityResultData.getClass();
                int i2 = activityResultData.code;
                Bundle bundle = AndroidUtils.mapToBundle(activityResultData.bundle.values);
                String str = activityResultData.uri;
                Uri uri = str != null ? Uri.parse(str) : null;
                MpLoggerKt.p("LandscapeOrganizer::LandscapeCardFragment", "finishWithCode: code=" + i2);
                Activity requireActivity = landscapeCardFragment.requireActivity();
                requireActivity.getClass();
                Intent intent = new Intent();
                Bundle arguments = landscapeCardFragment.getArguments();
                if (arguments != null) {
                    intent.putExtras(arguments);
                }
                intent.putExtras(bundle);
                if (uri != null) {
                    intent.setData(uri);
                }
                requireActivity.setResult(i2, intent);
                requireActivity.finish();
                return unitValue;
            // The toast uses LENGTH_LONG when shown is true, and LENGTH_SHORT otherwise.
            case 8:
                SwipeHintState swipeHintState = (SwipeHintState) obj;
                swipeHintState.getClass();
                Toast.makeText(landscapeCardFragment.requireActivity(), swipeHintState.text, swipeHintState.shown ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
                return unitValue;
            // Opens a choice dialog over the options' items, and the chosen value is delivered to
            // a new callback of kind 21. Null items fail the null check.
            case 9:
                LayoutOptions layoutOptions2 = (LayoutOptions) obj;
                layoutOptions2.getClass();
                NamedIndex[] namedIndexArr = layoutOptions2.items;
                if (namedIndexArr != null) {
                    androidx.fragment.app.FragmentActivity requireActivity2 = landscapeCardFragment.requireActivity();
                    requireActivity2.getClass();
                    ChoiceDialogFactory.createChoiceDialog(requireActivity2, namedIndexArr, new LandscapeCardCallback(landscapeCardFragment, 21)).show();
                    return unitValue;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            // The title is hidden for null or empty text. Each of the three steps fetches the
            // title view again and skips itself when that view is null.
            case 10:
                String str2 = (String) obj;
                TextView titleView = landscapeCardFragment.getTitleView();
                if (titleView != null) {
                    EasingBase.setVisibleOrGone(titleView, !(str2 == null || str2.length() == 0));
                }
                TextView titleView2 = landscapeCardFragment.getTitleView();
                if (titleView2 != null) {
                    titleView2.setText(str2);
                }
                View titleView3 = landscapeCardFragment.getTitleView();
                if (titleView3 != null) {
                    titleView3.setOnClickListener(new ActionClickListener(landscapeCardFragment, 7));
                }
                return unitValue;
            // Toggles a view found in the content view, then recomputes the share button's
            // visibility. Case 12 follows the same pattern with a different view.
            case 11:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                View view = landscapeCardFragment.contentView;
                View findViewById = view != null ? view.findViewById(2131362651) : null;
                if (findViewById != null) {
                    findViewById.setVisibility(booleanValue5 ? View.VISIBLE : View.GONE);
                }
                landscapeCardFragment.updateShareButtonVisibility();
                return unitValue;
            case 12:
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                View view2 = landscapeCardFragment.contentView;
                View findViewById2 = view2 != null ? view2.findViewById(2131363126) : null;
                if (findViewById2 != null) {
                    findViewById2.setVisibility(booleanValue6 ? View.VISIBLE : View.GONE);
                }
                landscapeCardFragment.updateShareButtonVisibility();
                return unitValue;
            // Starts an activity for a result only when both the type and its values map are
            // present. The result request code is taken from flags, and any missing piece makes
            // the call a no-op.
            case 13:
                TypeDescriptor2 typeDescriptor2 = (TypeDescriptor2) obj;
                typeDescriptor2.getClass();
                PreferenceStore preferenceStore = typeDescriptor2.type;
                if (preferenceStore != null) {
                    LinkedHashMap linkedHashMap = preferenceStore.values;
                    if (linkedHashMap != null) {
                        Bundle bundle2 = AndroidUtils.mapToBundle(linkedHashMap);
                        Context requireContext = landscapeCardFragment.requireContext();
                        requireContext.getClass();
                        String name = typeDescriptor2.name;
                        Uri parse = Uri.parse(name);
                        parse.getClass();
                        landscapeCardFragment.startActivityForResult(MemoryUtils.createLandscapeIntent(requireContext, parse, bundle2), typeDescriptor2.flags);
                        return unitValue;
                    }
                    return unitValue;
                }
                return unitValue;
            // Handles an updated landscape item. With a content view, portrait passes the item to
            // the cover view model, and landscape rebuilds the cover image. While the cover model
            // is loading, only manifestLoaded is set instead of calling load. The properties
            // section is updated even when contentView is null.
            case 14:
                LandscapeViewItem landscapeViewItem2 = (LandscapeViewItem) obj;
                if (landscapeViewItem2 != null) {
                    if (landscapeCardFragment.contentView != null) {
                        if (LandscapeCardFragment.isPortrait()) {
                            CoverViewModel coverViewModel = landscapeCardFragment.coverViewModel;
                            if (coverViewModel != null) {
                                MpLoggerKt.p("CoverViewModel", "onItemUpdated: item=" + landscapeViewItem2);
                                coverViewModel.landscapeItem = landscapeViewItem2;
                                if (((Boolean) coverViewModel.isLoading.value).booleanValue()) {
                                    coverViewModel.manifestLoaded = true;
                                } else {
                                    coverViewModel.load();
                                }
                            } else {
                                AppUtilsKt.throwUninitialized("coverViewModel");
                                throw null;
                            }
                        } else {
                            landscapeCardFragment.setupCoverImage();
                        }
                    }
                    landscapeCardFragment.updateLandscapePropertiesSection(landscapeViewItem2);
                    return unitValue;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            // Opens a name input dialog prefilled with the given text. Cancel goes to
            // CardFragmentActions kind 2, and the entered name goes to a callback of kind 23.
            case 15:
                String str3 = (String) obj;
                str3.getClass();
                androidx.fragment.app.FragmentActivity requireActivity3 = landscapeCardFragment.requireActivity();
                requireActivity3.getClass();
                MultiPanelController dialog = new MultiPanelController(requireActivity3, 7);
                dialog.cancelAction = new CardFragmentActions(landscapeCardFragment, 2);
                dialog.resultCallback = new LandscapeCardCallback(landscapeCardFragment, 23);
                dialog.createInputDialog(LocaleManager.translate("Enter your name"), 16, LocaleManager.translate("Name"), str3).show();
                return unitValue;
            // The secondary button is disabled while the flag is true.
            case 16:
                boolean booleanValue7 = ((Boolean) obj).booleanValue();
                landscapeCardFragment.getSecondaryButton().setEnabled(!booleanValue7);
                return unitValue;
            // Shows or hides the video offer section. When it is shown, the button reads "Watch
            // ad" if the language code is "en", and the translated "Watch video" otherwise.
            // Outside portrait, the button width is also resized.
            case 17:
                boolean booleanValue8 = ((Boolean) obj).booleanValue();
                View view3 = landscapeCardFragment.contentView;
                if (view3 != null) {
                    View findViewById3 = view3.findViewById(2131362023);
                    findViewById3.getClass();
                    EasingBase.setVisibleOrGone(findViewById3, booleanValue8);
                    ((ViewGroup) view3.findViewById(2131363107)).setVisibility(booleanValue8 ? View.VISIBLE : View.GONE);
                    if (booleanValue8) {
                        ((TextView) view3.findViewById(2131363106)).setText(LocaleManager.getWatchVideoMessage());
                        MaterialButton materialButton = (MaterialButton) view3.findViewById(2131363105);
                        materialButton.setText(LocaleManager.getLanguageCode(LocaleManager.locale).equals("en") ? "Watch ad" : LocaleManager.translate("Watch video"));
                        materialButton.setIcon(androidx.core.content.ContextCompat.getDrawable(landscapeCardFragment.requireContext(), 2131231091));
                        materialButton.setOnClickListener(new ActionClickListener(landscapeCardFragment, 1));
                        if (!LandscapeCardFragment.isPortrait()) {
                            // The width is 60% of the decor width left after the cover. For
                            // example, a decor of 1920 and a cover of 800 leave 1120, which gives
                            // a button width of 672.
                            int availableWidth = landscapeCardFragment.requireActivity().getWindow().getDecorView().getWidth() - landscapeCardFragment.getCoverSize();
                            ViewGroup.LayoutParams layoutParams = materialButton.getLayoutParams();
                            layoutParams.width = (int) (availableWidth * 0.6f);
                            materialButton.setLayoutParams(layoutParams);
                            return unitValue;
                        }
                    }
                }
                return unitValue;
            // A null message falls back to the translated "Error".
            case 18:
                String str4 = (String) obj;
                if (str4 == null) {
                    str4 = LocaleManager.translate("Error");
                }
                Toast.makeText(landscapeCardFragment.getActivity(), str4, Toast.LENGTH_SHORT).show();
                return unitValue;
            // Progress visibility follows the flag directly, with no text or cancelable setup,
            // unlike cases 2 and 6.
            case 19:
                EasingBase.setVisibleOrGone(landscapeCardFragment.getProgressView(), ((Boolean) obj).booleanValue());
                return unitValue;
            // Starts the given intent with request code 11.
            case 20:
                Intent intent2 = (Intent) obj;
                intent2.getClass();
                landscapeCardFragment.startActivityForResult(intent2, 11);
                return unitValue;
            // Handles the choice from case 9. 16777216 opens the OUTLINE screen for the item's id.
            // 268435456 opens SKY_EDITOR, using the controller's landscapeDirectory when it equals
            // the item's id and the item's id otherwise. Any other value, or a null item, does
            // nothing.
            case 21:
                int intValue = ((Integer) obj).intValue();
                LandscapeCardViewModel landscapeCardViewModel3 = landscapeCardFragment.viewModel;
                if (landscapeCardViewModel3 != null) {
                    LandscapeEditController landscapeEditController = landscapeCardViewModel3.editController;
                    LandscapeViewItem landscapeViewItem3 = (LandscapeViewItem) landscapeCardViewModel3.landscapeItem.value;
                    if (landscapeViewItem3 != null) {
                        String landscapeId = landscapeViewItem3.landscapeId;
                        if (intValue != 16777216) {
                            if (intValue == 268435456) {
                                landscapeEditController.getClass();
                                String landscapeDirectory = landscapeEditController.landscapeDirectory;
                                LandscapeScreen2 landscapeScreen = LandscapeScreen2.SKY_EDITOR;
                                if (landscapeDirectory == null || !AppUtilsKt.equalsNullSafe(landscapeId, landscapeDirectory)) {
                                    landscapeEditController.openEraserActivity(landscapeId, landscapeScreen);
                                } else {
                                    landscapeDirectory = landscapeEditController.landscapeDirectory;
                                    if (landscapeDirectory != null) {
                                        landscapeEditController.openEraserActivity(landscapeDirectory, landscapeScreen);
                                    }
                                }
                            }
                        } else {
                            landscapeEditController.getClass();
                            landscapeEditController.openEraserActivity(landscapeId, LandscapeScreen2.OUTLINE);
                        }
                    }
                    return unitValue;
                }
                AppUtilsKt.throwUninitialized("viewModel");
                throw null;
            // The button is visible exactly when enabled. When enabled, its icon is cleared and
            // its label and click action are set. A missing content view or button leaves
            // everything unchanged.
            case 22:
                ViewStateBase viewStateBase = (ViewStateBase) obj;
                viewStateBase.getClass();
                boolean z = viewStateBase.enabled;
                View view4 = landscapeCardFragment.contentView;
                if (view4 != null) {
                    MaterialButton materialButton2 = (MaterialButton) view4.findViewById(2131362019);
                    if (materialButton2 != null) {
                        EasingBase.setVisibleOrGone(materialButton2, z);
                        if (z) {
                            materialButton2.setIcon(null);
                            materialButton2.setText(viewStateBase.label);
                            materialButton2.setOnClickListener(new ActionClickListener(landscapeCardFragment, 6));
                            return unitValue;
                        }
                        return unitValue;
                    }
                    return unitValue;
                }
                return unitValue;
            // Receives the name from the case 15 dialog, and an empty name fails with "Check
            // failed.". A non-empty name starts UpdateProfileNameCoroutine on the main dispatcher,
            // with an ErrorHandler of kind 9 in the context.
            case 23:
                String str5 = (String) obj;
                str5.getClass();
                CommentsViewModel commentsViewModel2 = landscapeCardFragment.commentsViewModel;
                if (commentsViewModel2 == null) {
                    AppUtilsKt.throwUninitialized("commentsViewModel");
                    throw null;
                }
                MpLoggerKt.p("CommentsViewModel", "updateNameAndFinishSignIn: ".concat(str5));
                if (str5.length() > 0) {
                    ErrorHandler exceptionHandler = new ErrorHandler(commentsViewModel2, 9);
                    kotlinx.coroutines.CoroutineDispatcher defaultStyle = DefaultStyles2.defaultStyle;
                    CoroutineUtils.launchCoroutine(AndroidUtils.withDefaultDispatcher(ViewBridge.combineContext(exceptionHandler, MainDispatcherLoader.MAIN_DISPATCHER)), null, new UpdateProfileNameCoroutine(commentsViewModel2, str5, null), 3);
                    return unitValue;
                }
                ThrowHelpers.throwIllegalState("Check failed.");
                return null;
            // Toggles the info view between visible and invisible rather than gone.
            case 24:
                EasingBase.setVisibleOrInvisible(landscapeCardFragment.getInfoView(), ((Boolean) obj).booleanValue());
                return unitValue;
            // Same pattern as case 22 for another button, except that the icon is set rather than
            // cleared.
            case 25:
                ViewStateBase viewStateBase2 = (ViewStateBase) obj;
                viewStateBase2.getClass();
                boolean z2 = viewStateBase2.enabled;
                View view5 = landscapeCardFragment.contentView;
                if (view5 != null) {
                    MaterialButton materialButton3 = (MaterialButton) view5.findViewById(2131363093);
                    if (materialButton3 != null) {
                        EasingBase.setVisibleOrGone(materialButton3, z2);
                        if (z2) {
                            materialButton3.setText(viewStateBase2.label);
                            materialButton3.setIcon(androidx.core.content.ContextCompat.getDrawable(landscapeCardFragment.requireContext(), 2131231046));
                            materialButton3.setOnClickListener(new ActionClickListener(landscapeCardFragment, 0));
                            return unitValue;
                        }
                        return unitValue;
                    }
                    return unitValue;
                }
                return unitValue;
            // Handles a loaded manifest. A pending share is cleared first, then either started on
            // success or reported with an "Error" toast. Without a pending share, it refreshes the
            // options menu and passes the landscape info to the cover view model when both the
            // item and the info exist.
            case 26:
                boolean booleanValue9 = ((Boolean) obj).booleanValue();
                if (landscapeCardFragment.shareStarted) {
                    MpLoggerKt.p("LandscapeOrganizer::LandscapeCardFragment", "onManifestLoaded: resuming a pending share ...");
                    landscapeCardFragment.shareStarted = false;
                    if (booleanValue9) {
                        landscapeCardFragment.startShare();
                    } else {
                        String translate4 = LocaleManager.translate("Error");
                        Toast.makeText(landscapeCardFragment.getActivity(), translate4, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    LandscapeCardViewModel landscapeCardViewModel4 = landscapeCardFragment.viewModel;
                    if (landscapeCardViewModel4 != null) {
                        LandscapeViewItem landscapeViewItem4 = (LandscapeViewItem) landscapeCardViewModel4.landscapeItem.value;
                        if (landscapeViewItem4 != null) {
                            landscapeCardFragment.requireActivity().invalidateOptionsMenu();
                            LandscapeInfo landscapeInfo2 = landscapeViewItem4.landscapeInfo;
                            if (landscapeInfo2 != null) {
                                CoverViewModel coverViewModel2 = landscapeCardFragment.coverViewModel;
                                if (coverViewModel2 != null) {
                                    coverViewModel2.populateLandscapeInfo(landscapeInfo2);
                                } else {
                                    AppUtilsKt.throwUninitialized("coverViewModel");
                                    throw null;
                                }
                            }
                        }
                    } else {
                        AppUtilsKt.throwUninitialized("viewModel");
                        throw null;
                    }
                }
                return unitValue;
            case 27:
                ActionState actionState = (ActionState) obj;
                actionState.getClass();
                // RecyclerView forbids adapter notifications while it computes layout, so the
                // update is posted to run afterwards.
                if (landscapeCardFragment.getRecyclerView().isComputingLayout()) {
                    MpLoggerKt.d("LandscapeOrganizer::LandscapeCardFragment", "onCommentLoadingStatusChange: isComputingLayout=" + landscapeCardFragment.getRecyclerView().isComputingLayout());
                    landscapeCardFragment.getRecyclerView().post(new DeferredUpdate(17, landscapeCardFragment, actionState));
                } else {
                    FooterViewAdapter propertiesAdapter = landscapeCardFragment.getFooterAdapter();
                    propertiesAdapter.state = actionState;
                    propertiesAdapter.notifyDataSetChanged();
                }
                return unitValue;
            // Any kind above 27 treats the argument as the footer title, deferring the update the
            // same way during layout. The title is assigned without a change notification.
            default:
                String str6 = (String) obj;
                if (landscapeCardFragment.getRecyclerView().isComputingLayout()) {
                    landscapeCardFragment.getRecyclerView().post(new DeferredUpdate(16, landscapeCardFragment, str6));
                } else {
                    landscapeCardFragment.getFooterAdapter().title = str6;
                }
                return unitValue;
        }
    }
}
