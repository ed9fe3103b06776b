/*
 * A RelativeLayout that drives the location search screen: the editor with back, voice and clear
 * buttons, a geolocation button, a suggestion RecyclerView, and the progress, error, no-results
 * and hint sections. bind() must come first. It wires the listeners, takes the hint and
 * geolocation model from the search controller, and builds the banner ad controller that showItems
 * and dispose rely on. setState picks which sections are visible; the show methods set message
 * text and then switch state; the onItem methods forward change notices to whichever adapter is
 * current. dispose unregisters and clears every signal, stops the banner ads, and resets the
 * widgets the same way clear() does.
 */
package yo.location.ui.mp.search.view;

import unnamed.DebugLog;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rs.core.MpLoggerKt;

import unnamed.AnalyticsAsserts;
import unnamed.ArrayUtil;
import unnamed.BannerItem;
import unnamed.BooleanHolder;
import unnamed.Signal;
import unnamed.Checks;
import unnamed.ClickHandler;
import unnamed.ClockFlags;
import unnamed.SwitchableTouchListener;
import unnamed.CredentialOptionList;
import unnamed.Debug;
import unnamed.DispatchingClickListener;
import unnamed.Errors;
import unnamed.EventSignals;
import unnamed.LocationPickerModel;
import unnamed.GestureDetectorHolder;
import unnamed.ItemRemoveAnimator;
import unnamed.LocationSearchController;
import unnamed.SearchState;
import unnamed.Localizer;
import unnamed.LongPressDragListener;
import unnamed.MemoryUtils;
import unnamed.MultiActionFunction;
import unnamed.MultiTextWatcher;
import unnamed.NativeBannerController;
import unnamed.ObservableValue;
import unnamed.ScrollDispatcher;
import unnamed.SuggestionAdapter;
import unnamed.SuggestionDecoration;
import unnamed.TaskRunner;
import unnamed.ViewCallbackTask;
import unnamed.ViewClickListener;

import yo.ui.view.EditTextWithBackListener;

public final class LocationSearchView extends RelativeLayout {
    public static final int NO_FLAGS;
    public String editorHint;
    public LocationPickerModel geoLocationButtonModel;
    public boolean initialized;
    /**
     * Starts as STATE_NOT_SET, so the first setState to any other state always applies its section
     * visibility.
     */
    public SearchState state = SearchState.STATE_NOT_SET;
    public final BooleanHolder queryChanged = new BooleanHolder(false);
    public final Signal keyboardRequested = new Signal(false);
    public final BooleanHolder loadingState = new BooleanHolder(false);
    public final BooleanHolder voiceState = new BooleanHolder(false);
    public final BooleanHolder errorState = new BooleanHolder(false);
    public final ObservableValue keyboardVisible = new ObservableValue(Boolean.FALSE);
    /**
     * Remembered so that reset, clear and dispose restore the voice button to the configured
     * visibility.
     */
    public boolean voiceEnabled;
    /**
     * Read only in bind, when the banner controller is built, so setPersonalizedAdsEnabled must be
     * called before bind to have any effect.
     */
    public boolean personalizedAdsEnabled;
    public final EventSignals itemCallback = new EventSignals();
    /**
     * Null until bind. showItems refuses to build an adapter without it, and dispose skips the ad
     * cleanup while it is null.
     */
    public NativeBannerController bannerAds;
    /** The adapter of the items shown now (showItems makes a new one each time); null before the first. */
    public SuggestionAdapter controller;
    public SuggestionDecoration suggestionDecoration;
    /**
     * These listener objects are created once per view, so the same instance that bind registers
     * is the one dispose can remove (see geoLocationListener).
     */
    public final MultiTextWatcher textWatcher = new MultiTextWatcher(this, 3);
    public final ViewCallbackTask imeBackListener = new ViewCallbackTask(this, 0);
    public final ScrollDispatcher scrollListener = new ScrollDispatcher(this, 2);
    /**
     * Posted by showKeyboard with a delay instead of being run directly.
     */
    public final TaskRunner showKeyboardTask = new TaskRunner(this, 22);
    public final ClickHandler geoLocationListener = new ClickHandler(this, 22);

    static {
        NO_FLAGS = 0;
    }

    public LocationSearchView(Context context, AttributeSet set) {
        super(context, set, 0);
    }

    /**
     * Each private getter looks up its child by id on every call rather than caching the view.
     */
    private final View getHintSection() {
        return this.findViewById(2131362359);
    }

    private final ImageButton getBackButton() {
        View view = this.findViewById(2131361960);
        return (ImageButton) view;
    }

    private final View getClearButton() {
        return this.findViewById(2131362064);
    }

    private final EditTextWithBackListener getEditor() {
        View view = this.findViewById(2131362233);
        return (EditTextWithBackListener) view;
    }

    private final TextView getErrorMessage() {
        View view = this.findViewById(2131362246);
        return (TextView) view;
    }

    private final View getErrorSection() {
        return this.findViewById(2131362249);
    }

    /**
     * The message is searched inside the no-results section, not across the whole view.
     */
    private final TextView getNoResultsMessage() {
        View view = this.getNoResultsSection().findViewById(2131362589);
        return (TextView) view;
    }

    private final View getNoResultsSection() {
        return this.findViewById(2131362655);
    }

    private final View getProgressSection() {
        return this.findViewById(2131362750);
    }

    private final View getSeparator() {
        return this.findViewById(2131362871);
    }

    private final View getSuggestionsSection() {
        return this.findViewById(2131362941);
    }

    private final RecyclerView getSuggestionList() {
        View view = this.findViewById(2131362940);
        return (RecyclerView) view;
    }

    private final View getVoiceButton() {
        return this.findViewById(2131363122);
    }

    /**
     * Must run on the main thread. The flag is stored as well, so later resets keep the same voice
     * button visibility.
     */
    public final void setVoiceEnabled(boolean voiceEnabled) {
        ArrayUtil.assertMainThread();
        this.voiceEnabled = voiceEnabled;
        this.getVoiceButton().setVisibility(voiceEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * The text must not be null. For non-empty text the cursor moves to the end: "Paris" sets
     * selection 5. Empty text leaves the selection alone.
     */
    public final void setText(String text) {
        ArrayUtil.assertMainThread();
        this.getEditor().setText(text);
        if (text.length() > 0) {
            EditText editor = this.getEditor();
            CharSequence editorText = this.getEditor().getText();
            int length;
            if (editorText != null) {
                length = editorText.length();
            } else {
                length = 0;
            }

            editor.setSelection(length);
        }

    }

    public final void requestEditorFocus() {
        ArrayUtil.assertMainThread();
        this.getEditor().requestFocus();
    }

    /**
     * Re-homes the decoration onto this view's list. If it is already attached to that list, only
     * the field is updated. Otherwise it is first detached from its old list, with its animations,
     * velocity tracker and long-press listener released, and then attached with fresh insets and
     * touch slop.
     */
    public final void setSuggestionDecoration(SuggestionDecoration suggestionDecoration) {
        RecyclerView suggestionList = this.getSuggestionList();
        RecyclerView.OnItemTouchListener touchListener = suggestionDecoration.touchListener;
        RecyclerView recyclerView = suggestionDecoration.recyclerView;
        if (recyclerView != suggestionList) {
            if (recyclerView != null) {
                recyclerView.removeItemDecoration(suggestionDecoration);
                suggestionDecoration.recyclerView.removeOnItemTouchListener(touchListener);
                suggestionDecoration.recyclerView.removeOnChildAttachStateChangeListener(suggestionDecoration);
                ArrayList items = suggestionDecoration.items;

                for (int index = items.size() - 1; index >= 0; index--) {
                    ItemRemoveAnimator animation = (ItemRemoveAnimator) items.get(0);
                    animation.animator.cancel();
                    suggestionDecoration.removeAnimator.finish(suggestionDecoration.recyclerView, animation.holder);
                }

                // Pending remove animations are dropped, and any half-started gesture state is
                // forgotten, so nothing from the old list leaks into the new one.
                items.clear();
                suggestionDecoration.pendingItem = null;
                VelocityTracker velocityTracker = suggestionDecoration.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    suggestionDecoration.velocityTracker = null;
                }

                LongPressDragListener longPressListener = suggestionDecoration.longPressListener;
                if (longPressListener != null) {
                    longPressListener.enabled = false;
                    suggestionDecoration.longPressListener = null;
                }

                if (suggestionDecoration.gestureDetectorHolder != null) {
                    suggestionDecoration.gestureDetectorHolder = null;
                }
            }

            // If this view has no suggestion list, the decoration stays detached with a null list.
            suggestionDecoration.recyclerView = suggestionList;
            if (suggestionList != null) {
                Resources resources = suggestionList.getResources();
                suggestionDecoration.startInset = resources.getDimension(2131165478);
                suggestionDecoration.endInset = resources.getDimension(2131165477);
                // Touch slop comes from the platform's scaled configuration for the list's
                // context, so drag thresholds follow screen density.
                suggestionDecoration.touchSlop = ViewConfiguration.get(suggestionDecoration.recyclerView.getContext()).getScaledTouchSlop();
                suggestionDecoration.recyclerView.addItemDecoration(suggestionDecoration);
                suggestionDecoration.recyclerView.addOnItemTouchListener(touchListener);
                suggestionDecoration.recyclerView.addOnChildAttachStateChangeListener(suggestionDecoration);
                suggestionDecoration.longPressListener = new LongPressDragListener(suggestionDecoration);
                suggestionDecoration.gestureDetectorHolder = new GestureDetectorHolder(suggestionDecoration.recyclerView.getContext(), suggestionDecoration.longPressListener);
            }
        }

        this.suggestionDecoration = suggestionDecoration;
    }

    /**
     * Returns the view to its default look: empty editor, clear button hidden, voice button as
     * configured. It then fires voiceState with no payload.
     */
    public final void reset() {
        this.setState(SearchState.STATE_DEFAULT);
        this.getVoiceButton().setVisibility(this.voiceEnabled ? View.VISIBLE : View.GONE);
        this.getClearButton().setVisibility(View.GONE);
        this.getEditor().setText("");
        this.voiceState.fireEmpty();
    }

    /**
     * Order matters: the geolocation model must be stored before updateGeoLocationButton and
     * before a listener is added to its locationEnabled value, since both read it. The banner
     * controller is built last, using whatever personalizedAdsEnabled is set at that moment.
     */
    public final void bind(LocationSearchController viewModel) {
        this.initialized = true;
        this.setOnTouchListener(new SwitchableTouchListener(0));
        EditTextWithBackListener editor = this.getEditor();
        editor.setOnEditTextImeBackListener(this.imeBackListener);
        editor.setOnClickListener(new ViewClickListener(this, 0));
        editor.addTextChangedListener(this.textWatcher);
        editor.setOnFocusChangeListener(editor.getOnFocusChangeListener());
        this.getBackButton().setOnClickListener(new ViewClickListener(this, 1));
        // When this boolean resource is true, the back button is mirrored horizontally.
        if (getContext().getResources().getBoolean(2131034124)) {
            this.getBackButton().setRotationY(180.0F);
        }

        this.getVoiceButton().setOnClickListener(new ViewClickListener(this, 2));
        this.getClearButton().setOnClickListener(new ViewClickListener(this, 3));
        this.setEditorHint((String) viewModel.titleState.value);
        this.setGeoLocationButtonModel(viewModel.geoListener);
        this.updateGeoLocationButton(this.getGeoLocationButtonModel());
        this.getGeoLocationButtonModel().locationEnabled.addListener(this.geoLocationListener);
        this.getGeoLocationButton().setOnClickListener(new DispatchingClickListener(viewModel, 15));
        Button geoLocationButton = this.getGeoLocationButton();
        ((MaterialButton) geoLocationButton).setIconPadding(this.getContext().getResources().getDimensionPixelSize(2131165292));
        this.getSuggestionList().setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        this.getSuggestionList().addOnScrollListener(this.scrollListener);
        Button retryButton = (Button) this.findViewById(2131362782);
        retryButton.setText(Localizer.translate("Retry"));
        retryButton.setOnClickListener(new ViewClickListener(this, 4));
        this.getErrorMessage().setText(Localizer.translate("Error"));
        // Forces the default section layout; after bind, the state is never STATE_NOT_SET.
        this.setState(SearchState.STATE_DEFAULT);
        boolean personalizedAdsEnabled = this.personalizedAdsEnabled;
        NativeBannerController bannerAds = new NativeBannerController(personalizedAdsEnabled);
        bannerAds.host = "locations";
        bannerAds.sideLayout = AnalyticsAsserts.assertsEnabled;
        this.bannerAds = bannerAds;
    }

    /**
     * Static accessor that lets outside callers reach the private hint section lookup.
     */
    public static final View getHintSectionFor(LocationSearchView view) {
        return view.getHintSection();
    }

    public final void setEditorHint(String s) {
        this.editorHint = s;
        this.getEditor().setHint(s);
    }

    public final String getEditorHint() {
        return this.editorHint;
    }

    public final Button getGeoLocationButton() {
        View view = this.getSuggestionsSection().findViewById(2131362304);
        return (Button) view;
    }

    public final void setGeoLocationButtonModel(LocationPickerModel geoListener) {
        this.geoLocationButtonModel = geoListener;
    }

    public final LocationPickerModel getGeoLocationButtonModel() {
        return this.geoLocationButtonModel;
    }

    /**
     * The button shows the model's current-location label. It is visible only when the search
     * controller's state is STATE_INITIAL_HOME_SEARCH_WITH_GEOLOCATION or its home-search flag is
     * true; otherwise it is GONE.
     */
    public final void updateGeoLocationButton(LocationPickerModel geoListener) {
        this.getGeoLocationButton().setText(geoListener.currentLocationLabel);
        View geoLocationButton = this.getGeoLocationButton();
        LocationSearchController context = geoListener.context;
        int visibility;
        if (context.stateFlow.value != SearchState.STATE_INITIAL_HOME_SEARCH_WITH_GEOLOCATION
                && !((Boolean) context.homeSearchFlag.value).booleanValue()) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        geoLocationButton.setVisibility(visibility);
    }

    public final void setPersonalizedAdsEnabled(boolean personalizedAdsEnabled) {
        this.personalizedAdsEnabled = personalizedAdsEnabled;
    }

    public final SearchState getState() {
        return this.state;
    }

    /**
     * Does nothing if the new state equals the current one. The case is chosen by the constant's
     * ordinal. Ordinal 1 hides every section and the separator. Ordinals 2, 3 and 4 each show a
     * single section (progress, error or no-results respectively) plus the separator. Ordinal 5
     * leaves all visibility as it is. Any other ordinal, including 0, is reported and not stored.
     */
    public final void setState(SearchState locationSearchState) {
        ArrayUtil.assertMainThread();
        MemoryUtils.check("Invalid state", locationSearchState == SearchState.STATE_NOT_SET);
        if (this.state != locationSearchState) {
            switch (locationSearchState.ordinal()) {
                case 1:
                    this.getErrorSection().setVisibility(View.GONE);
                    this.getProgressSection().setVisibility(View.GONE);
                    this.getNoResultsSection().setVisibility(View.GONE);
                    this.getSuggestionsSection().setVisibility(View.GONE);
                    this.getHintSection().setVisibility(View.GONE);
                    this.getSeparator().setVisibility(View.GONE);
                    break;
                case 2:
                    this.getErrorSection().setVisibility(View.GONE);
                    this.getProgressSection().setVisibility(View.VISIBLE);
                    this.getNoResultsSection().setVisibility(View.GONE);
                    this.getSuggestionsSection().setVisibility(View.GONE);
                    this.getHintSection().setVisibility(View.GONE);
                    this.getSeparator().setVisibility(View.VISIBLE);
                    break;
                case 3:
                    this.getErrorSection().setVisibility(View.VISIBLE);
                    this.getProgressSection().setVisibility(View.GONE);
                    this.getNoResultsSection().setVisibility(View.GONE);
                    this.getSuggestionsSection().setVisibility(View.GONE);
                    this.getHintSection().setVisibility(View.GONE);
                    this.getSeparator().setVisibility(View.VISIBLE);
                    break;
                case 4:
                    this.getErrorSection().setVisibility(View.GONE);
                    this.getProgressSection().setVisibility(View.GONE);
                    this.getNoResultsSection().setVisibility(View.VISIBLE);
                    this.getSuggestionsSection().setVisibility(View.GONE);
                    this.getHintSection().setVisibility(View.GONE);
                    this.getSeparator().setVisibility(View.VISIBLE);
                    break;
                case 5:
                    // Section visibility is left unchanged for this state
                    break;
                default:
                    DebugLog.reportUnexpected(locationSearchState, "Unknown state ");
                    return;
            }

            // The state is stored only for a handled ordinal, and the geolocation button is
            // re-evaluated after each accepted change.
            this.state = locationSearchState;
            this.updateGeoLocationButton(this.getGeoLocationButtonModel());
        }
    }

    /**
     * Returns -1 when no adapter is set yet, so callers can tell "no list" from an empty list (0).
     */
    public final int getItemCount() {
        RecyclerView.Adapter adapter = this.getSuggestionList().getAdapter();
        return adapter != null ? adapter.getItemCount() : -1;
    }

    /**
     * Like the other onItem methods, this is ignored while the list has no adapter.
     */
    public final void onItemMoved(int from, int to) {
        MpLoggerKt.log("LocationSearchView", "swapItems: " + from + " -> " + to);
        RecyclerView.Adapter adapter = this.getSuggestionList().getAdapter();
        if (adapter != null) {
            adapter.notifyItemMoved(from, to);
        }

    }

    /**
     * A negative index means the position is unknown, so the whole list is refreshed:
     * onItemInserted(-1) calls notifyDataSetChanged, while onItemInserted(3) notifies position 3
     * only.
     */
    public final void onItemInserted(int i) {
        RecyclerView.Adapter adapter;
        if (i >= 0) {
            adapter = this.getSuggestionList().getAdapter();
            if (adapter != null) {
                adapter.notifyItemInserted(i);
            }
        } else {
            adapter = this.getSuggestionList().getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    public final void onItemRemoved(int i) {
        RecyclerView.Adapter adapter = this.getSuggestionList().getAdapter();
        if (adapter != null) {
            adapter.notifyItemRemoved(i);
        }

    }

    /**
     * Unlike the other onItem methods, this one asserts the main thread.
     */
    public final void onItemChanged(int i) {
        ArrayUtil.assertMainThread();
        RecyclerView.Adapter adapter = this.getSuggestionList().getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(i);
        }

    }

    /** Lets the list's items be dragged and swiped through the given callback. */
    public final void setItemAdapter(androidx.recyclerview.widget.ItemTouchHelper.Callback callback) {
        new androidx.recyclerview.widget.ItemTouchHelper(callback).attachToRecyclerView(this.getSuggestionList());
    }

    /** The suggestion list, to be scrolled. */
    public final unnamed.SuggestionList getList() {
        // Each call wraps the current RecyclerView in a new SuggestionList object.
        return new unnamed.SuggestionList(this.getSuggestionList());
    }

    public final EventSignals getSearchViewItemCallback() {
        return this.itemCallback;
    }

    /**
     * Must run on the main thread after bind. Each call builds a new adapter over the wrapped
     * list, replacing the previous one and its items. The suggestions section and separator are
     * then shown directly, without changing the current state. If bind has not run, it fails the
     * check and shows nothing.
     */
    public final void showItems(List list) {
        MpLoggerKt.log("LocationSearchView", "showItems: count=" + list.size());
        ArrayUtil.assertMainThread();
        CredentialOptionList options = new CredentialOptionList(list, 1);
        RecyclerView suggestionList = this.getSuggestionList();
        NativeBannerController bannerAds = this.bannerAds;
        if (bannerAds == null) {
            Checks.fail("Required value was null.");
        } else {
            SuggestionAdapter adapter = new SuggestionAdapter(this.itemCallback, bannerAds, options);
            adapter.actionHandler = new MultiActionFunction(this, 2);
            suggestionList.setAdapter(adapter);
            this.controller = adapter;
            this.getSuggestionsSection().setVisibility(View.VISIBLE);
            this.getSeparator().setVisibility(View.VISIBLE);
        }
    }

    /**
     * The text is set before the state switch, so a repeated error updates the message even though
     * setState does nothing when the state has not changed.
     */
    public final void showError(String s) {
        ArrayUtil.assertMainThread();
        this.getErrorMessage().setText(s);
        this.setState(SearchState.STATE_ERROR);
    }

    /**
     * Works the same way as showError, but with the no-results message and state.
     */
    public final void showNoResults(String s) {
        ArrayUtil.assertMainThread();
        this.getNoResultsMessage().setText(s);
        this.setState(SearchState.STATE_NO_RESULTS);
    }

    /**
     * Shows the hint without changing state, so a later setState to a handled ordinal below 5
     * hides it again.
     */
    public final void showHint(String s) {
        this.getHintSection().setVisibility(View.VISIBLE);
        ((TextView) this.getHintSection().findViewById(2131362358)).setText(s);
    }

    /**
     * Requires bind to have run, because the geolocation model must be set. First, every bound
     * banner holder in a SuggestionAdapter has its ad stopped by id, and the holder map is
     * emptied. Then all signals and observable values are cleared so their listeners are dropped.
     * Then the banner controller stops all ads and empties its maps. Last, the widgets are reset
     * exactly as in clear().
     */
    public final void dispose() {
        this.getGeoLocationButtonModel().locationEnabled.removeListener(this.geoLocationListener);
        // Only a SuggestionAdapter keeps the bound banner holders; for any other adapter, or none,
        // this step is skipped.
        if (this.getSuggestionList().getAdapter() instanceof SuggestionAdapter) {
            SuggestionAdapter adapter = (SuggestionAdapter) this.getSuggestionList().getAdapter();
            if (adapter != null) {
                SparseArray holders = adapter.boundHolders;
                int size = holders.size();

                for (int index = 0; index < size; index++) {
                    BannerItem item = (BannerItem) holders.get(holders.keyAt(index));
                    if (item != null) {
                        DebugLog.log("BannerItemViewHolder", item + " : stop");
                        NativeBannerController controller = item.controller;
                        String bannerAdId = item.bannerAdId;
                        controller.stop(bannerAdId);
                    }
                }

                holders.clear();
            }
        }

        this.queryChanged.clear();
        this.voiceState.clear();
        this.keyboardRequested.clear();
        this.loadingState.clear();
        this.errorState.clear();
        EventSignals itemCallback = this.itemCallback;
        itemCallback.insertedSignal.clear();
        itemCallback.changedSignal.clear();
        itemCallback.removedSignal.clear();
        itemCallback.movedSignal.clear();
        itemCallback.clearedSignal.clear();
        this.keyboardVisible.clear();
        NativeBannerController bannerAds = this.bannerAds;
        if (bannerAds != null) {
            bannerAds.log("dispose");
            bannerAds.stopAll();
            ((HashMap) bannerAds.view).clear();
            ((HashMap) bannerAds.pendingScreen).clear();
            ((HashMap) bannerAds.loadedMap).clear();
        }

        ArrayUtil.assertMainThread();
        this.hideKeyboard();
        this.getEditor().setText("");
        this.setState(SearchState.STATE_DEFAULT);
        this.getSuggestionsSection().setVisibility(View.GONE);
        this.getSeparator().setVisibility(View.GONE);
        this.getVoiceButton().setVisibility(this.voiceEnabled ? View.VISIBLE : View.GONE);
        this.getClearButton().setVisibility(View.GONE);
    }

    /**
     * Hides the keyboard before emptying the editor. It then returns to the default state and
     * hides the suggestions and separator, which setState's default case may not cover.
     */
    public final void clear() {
        ArrayUtil.assertMainThread();
        this.hideKeyboard();
        this.getEditor().setText("");
        this.setState(SearchState.STATE_DEFAULT);
        this.getSuggestionsSection().setVisibility(View.GONE);
        this.getSeparator().setVisibility(View.GONE);
        this.getVoiceButton().setVisibility(this.voiceEnabled ? View.VISIBLE : View.GONE);
        this.getClearButton().setVisibility(View.GONE);
    }

    /**
     * The voice and clear buttons are kept mutually exclusive; this shows voice and hides clear.
     */
    public final void showVoiceButton() {
        this.getVoiceButton().setVisibility(View.VISIBLE);
        this.getClearButton().setVisibility(View.GONE);
    }

    /**
     * The reverse of showVoiceButton: shows clear and hides voice.
     */
    public final void showClearButton() {
        this.getVoiceButton().setVisibility(View.GONE);
        this.getClearButton().setVisibility(View.VISIBLE);
    }

    public final void showKeyboard() {
        ArrayUtil.assertMainThread();
        MpLoggerKt.log("LocationSearchView", "showKeyboard:");
        // The keyboard task is posted to the editor's message queue to run after 100 ms rather
        // than immediately.
        this.getEditor().postDelayed(this.showKeyboardTask, 100L);
    }

    /**
     * Asks the input method manager to show the keyboard for the editor with the SHOW_IMPLICIT
     * flag. It then marks keyboardVisible true whatever the request's outcome.
     */
    public static final void showSoftKeyboard(LocationSearchView view) {
        Object systemService = view.getContext().getSystemService("input_method");
        ((InputMethodManager) systemService).showSoftInput(view.getEditor(), 1);
        view.keyboardVisible.setValue(Boolean.TRUE);
    }

    /**
     * Acts only when keyboardVisible is true. It clears the editor's focus, hides the keyboard for
     * the editor's window, and marks it hidden. A keyboard opened without going through
     * showSoftKeyboard is left as it is.
     */
    public final void hideKeyboard() {
        MpLoggerKt.log("LocationSearchView", "hideKeyboard: force=true");
        ObservableValue keyboardVisible = this.keyboardVisible;
        if ((Boolean) keyboardVisible.value) {
            this.getEditor().clearFocus();
            Object systemService = this.getContext().getSystemService("input_method");
            ((InputMethodManager) systemService).hideSoftInputFromWindow(this.getEditor().getWindowToken(), 0);
            keyboardVisible.setValue(Boolean.FALSE);
        }
    }
}
