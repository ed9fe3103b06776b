/*
 * Provides one click listener class used across many screens. The constructor fixes a target
 * object and an integer type. onClick switches on type, casts target to the class that case
 * expects, and runs a single action. Actions include back navigation, optional callbacks,
 * dismissing a dialog, toggles, opening settings or store pages, and sending a comment once
 * sign-in allows it. Type and target must be paired at construction, because a mismatched pair
 * fails with a ClassCastException only when the view is clicked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.datepicker.MaterialDatePicker;

import yo.activity.permission.LocationPermissionRationaleActivity;
import yo.host.ui.alarm.AlarmListActivity;
import yo.host.ui.landscape.CategoryViewHolder;
import yo.host.ui.landscape.LandscapeOrganizerFragment;
import yo.host.ui.options.AlertPreference;
import yo.lib.mp.model.YoModelHelper;
import yo.radar.view.RadarPlayButton;
import yo.ui.settings.LocationWeatherSettingsActivity;
import yo.ui.view.YoSwitch;
import yo.weather.ui.mp.CurrentWeatherSettingsActivity;
import yo.weather.ui.mp.ForecastWeatherSettingsActivity;
import yo.weather.ui.mp.WeatherAlertActivity;
import yo.weather.ui.mp.WeatherAlertListActivity;
import yo.lib.mp.window.edit.SkyCutoutViewModel;

/**
 * Click listener shared by many screens; {@code type} selects which action runs on {@code target}.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Chosen once at construction; values 0 to 28 select a case, and any other value falls to the
     * default branch.
     */
    public final int type;
    /**
     * Its runtime class must be the one the selected case casts to.
     */
    public final Object target;

    public DispatchingClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Cases 0, 3, 7, 9, 16, 26 and 27 only forward the click to the target activity's
                // onBackPressed.
                AlarmListActivity activity = (AlarmListActivity)this.target;
                activity.onBackPressed();
                return;
            }
            case 1: {
                NoArgAction action = ((AlertPreference)this.target).actionListener;
                // The callback is optional, so a click with no listener set does nothing.
                if (action != null) {
                    action.invoke();
                }
                return;
            }
            case 2: {
                // requireActivity throws if the fragment is not attached to an activity, so the
                // store page opens only from an attached fragment.
                FragmentActivity activity = ((MainFragment)this.target).requireActivity();
                YoModelHelper.openStoreRatePage(activity);
                return;
            }
            case 3: {
                ((BaseToolbarActivity)this.target).onBackPressed();
                return;
            }
            case 4: {
                TweetViewHolder holder = (TweetViewHolder)this.target;
                // -1 means the holder has no adapter position, for example while its item is being
                // removed, so the callback is skipped then.
                if (holder.getBindingAdapterPosition() != -1) {
                    BlockedCommentersCallback callback = holder.model;
                    if (callback != null) {
                        callback.invoke(holder.getBindingAdapterPosition());
                    }
                }
                return;
            }
            case 5: {
                FeedbackFragment fragment = (FeedbackFragment)this.target;
                View editorView = fragment.editor;
                // The editor must be set before any click; otherwise throwUninitialized is called
                // and the click ends with an exception instead of returning.
                if (editorView == null) {
                    AppUtilsKt.throwUninitialized("editor");
                    throw null;
                }
                // A hidden editor is animated first; a visible one submits right away.
                if (editorView.getVisibility() == 8) {
                    EditText editor = fragment.editor;
                    if (editor == null) {
                        AppUtilsKt.throwUninitialized("editor");
                        throw null;
                    }
                    // Both listeners are attached before fadeOut starts, so they see the session's
                    // flags and counts signals from the very beginning of the animation.
                    EditorSession session = new EditorSession(editor);
                    ((Signal)session.flags).addListener(new CommentsInputHandler(fragment, 1));
                    ((Signal)session.counts).addListener(new CommentsInputHandler(fragment, 2));
                    session.fadeOut();
                    return;
                }
                fragment.submit();
                return;
            }
            case 6: {
                OptionViewHolder holder = (OptionViewHolder)this.target;
                ItemClickHandler3 handler3 = holder.clickListener;
                if (handler3 != null) {
                    // Unlike cases 4 and 24, the layout position is passed on without any check
                    // against -1.
                    handler3.invoke(holder.getLayoutPosition());
                }
                return;
            }
            case 7: {
                CurrentWeatherSettingsActivity activity = (CurrentWeatherSettingsActivity)this.target;
                activity.onBackPressed();
                return;
            }
            case 8: {
                ErrorViewListener listener = ((ErrorViewHolder)this.target).listener;
                if (listener != null) {
                    listener.onClick();
                }
                return;
            }
            case 9: {
                ForecastWeatherSettingsActivity activity = (ForecastWeatherSettingsActivity)this.target;
                activity.onBackPressed();
                return;
            }
            case 10: {
                ((DismissibleDialog)this.target).dismiss();
                return;
            }
            case 11: {
                LandscapeOrganizerFragment fragment = (LandscapeOrganizerFragment)this.target;
                int startCategory = LandscapeOrganizerFragment.startCategory;
                // The category selected is always "author", whatever startCategory holds.
                fragment.viewModel.selectCategory("author");
                return;
            }
            case 12: {
                LandscapeOrganizerViewModel viewModel = ((CategoryViewHolder)this.target).fragment.viewModel;
                TypeDescriptor2 request = new TypeDescriptor2(0, 3);
                String locale = LocaleManager.locale;
                // With no locale the request is never sent and the failure helper is called
                // instead.
                if (locale != null) {
                    String language = LocaleManager.getLanguageCode(locale);
                    // For example, a language code of "en" gives a URL ending in
                    // "/tutorial/create_photo_landscape/en", after the host taken from
                    // StoreFeatures.getCurrentLocale().
                    request.name = "http://" + StoreFeatures.getCurrentLocale() + "/tutorial/create_photo_landscape/" + language;
                    request.flags = 10;
                    viewModel.getOnOpenActivity().invoke(request);
                    return;
                }
                ThrowHelpers.fail("Required value was null.");
                return;
            }
            case 13: {
                ((NoArgAction)((ValueHolder3)this.target).value).invoke();
                return;
            }
            case 14: {
                LocationPermissionRationaleActivity activity = (LocationPermissionRationaleActivity)this.target;
                activity.onActionClick();
                return;
            }
            case 15: {
                LocationSearchController controller = (LocationSearchController)this.target;
                // Tracking runs when either the observable homeSearchFlag holds true or the plain
                // homeSearchMode field is set.
                if (((Boolean)controller.homeSearchFlag.value).booleanValue() || controller.homeSearchMode) {
                    controller.trackHome2();
                }
                return;
            }
            case 16: {
                LocationWeatherSettingsActivity activity = (LocationWeatherSettingsActivity)this.target;
                activity.onBackPressed();
                return;
            }
            case 17: {
                // Calls, through LibraryLambdas, the MaterialDatePicker method named for its
                // header toggle, passing the picker and the clicked view.
                LibraryLambdas.call(MaterialDatePicker.class, "lambda$initHeaderToggle$0", (MaterialDatePicker)this.target, view);
                return;
            }
            case 18: {
                ((NativeBannerController)this.target).log("onNoAdsClick");
                // The event is logged first; the offer intent is then built and started from the
                // clicked view's own context.
                Context context = view.getContext();
                Intent intent = WeatherUtils.createFullVersionOfferIntent(context, 0, 0, false);
                view.getContext().startActivity(intent);
                return;
            }
            case 19: {
                NoArgAction action = ((MixedListAdapter)this.target).onItemSwiped;
                if (action != null) {
                    action.invoke();
                }
                return;
            }
            case 20: {
                // Toggles between playing and paused.
                RadarPlayButton button = (RadarPlayButton)this.target;
                // Ordinal 0 dispatches hoverState and switches to ACTION_PAUSE, ordinal 1
                // dispatches pressState and switches to ACTION_PLAY, and any other ordinal throws.
                // In each case the signal fires before the state changes.
                switch (button.actionState.ordinal()) {
                    case 0: {
                        button.hoverState.dispatch();
                        button.setActionState(PlaybackAction.ACTION_PAUSE);
                        return;
                    }
                    case 1: {
                        button.pressState.dispatch();
                        button.setActionState(PlaybackAction.ACTION_PLAY);
                        return;
                    }
                    default: {
                        ThrowHelpers.throwNoWhenBranch();
                    }
                }
                return;
            }
            case 21: {
                SearchOverlayFragment fragment = (SearchOverlayFragment)this.target;
                ReplyBinding binding = fragment.binding;
                if (binding == null) {
                    AppUtilsKt.throwUninitialized("binding");
                    throw null;
                }
                Editable text = binding.getEditText().getText();
                // The text is trimmed first. A null Editable passes null to String.valueOf, which
                // yields the four-character string "null" rather than an empty string.
                String s = String.valueOf(text == null ? null : SerialNames.trim(text));
                CommentsViewModel viewModel = fragment.searchController;
                // Without a searchController the click does nothing, even when text was entered.
                if (viewModel != null) {
                    CommentNode inputHelper = fragment.inputHelper;
                    if (inputHelper == null) {
                        ThrowHelpers.fail("Required value was null.");
                        return;
                    }
                    // Without a stored commenter token the comment is not sent; it is stored as a pending
                    // action and replayed after sign-in.
                    if (CommentsRepository.hasCommenterToken()) {
                        viewModel.replyToComment(inputHelper, s);
                        return;
                    }
                    // Remember the comment and ask for sign-in first.
                    viewModel.pendingAction = new DispatchTask(viewModel, 2, s, inputHelper);
                    // When no sign-in callback is set, the pending action is still stored but
                    // nothing prompts the user.
                    kotlin.jvm.functions.Function0 signInAction = viewModel.getOnSignInRequest();
                    if (signInAction != null) {
                        signInAction.invoke();
                    }
                }
                return;
            }
            case 22: {
                ServerInfoFragment fragment = (ServerInfoFragment)this.target;
                // Flips the like checkbox to the opposite of its current state.
                fragment.getLikeCheckBox().setChecked(!fragment.getLikeCheckBox().isChecked());
                return;
            }
            case 23: {
                SkyCutoutViewModel viewModel = ((SkyCutoutFragment)this.target).getViewModel();
                viewModel.goBack();
                return;
            }
            case 24: {
                PlaceItemViewHolder holder = (PlaceItemViewHolder)this.target;
                ItemClickHandler3 handler3 = holder.radioListener;
                if (handler3 != null) {
                    handler3.invoke(holder.getBindingAdapterPosition());
                }
                return;
            }
            case 25: {
                ScreenSaverPromptDialog dialog = (ScreenSaverPromptDialog)this.target;
                // The daydream settings are opened from the activity of the dialog's host, reached
                // through host2.host.
                MemoryUtils.openDaydreamSettings(dialog.host2.host.requireActivity2());
                return;
            }
            case 26: {
                WeatherAlertActivity activity = (WeatherAlertActivity)this.target;
                activity.onBackPressed();
                return;
            }
            case 27: {
                WeatherAlertListActivity activity = (WeatherAlertListActivity)this.target;
                activity.onBackPressed();
                return;
            }
            case 28: {
                // Toggles the switch through the static YoSwitch.toggle helper.
                YoSwitch.toggle((YoSwitch)this.target);
                return;
            }
            default: {
                // Every type above 28, and any negative type, lands here; target is cast to this
                // class and passed along with the clicked view.
                com.vk.id.captcha.web.a.c.b((com.vk.id.captcha.web.a.c)this.target, view);
            }
        }
    }
}
