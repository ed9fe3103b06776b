/*
 * Serves several roles through two loosely typed fields, host and entries, whose contents depend
 * on the constructor used; each method casts them to the type its role needs, so a method only
 * works on an instance built for that role. As a texture atlas it parses named rectangles from a
 * buffer table and hands out cells, images and sprites by name. As a ticker it posts a runnable to
 * the main engine thread just after each minute boundary. It also builds a single-choice alert
 * dialog and moves focus across guided-step action items.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.ui.GeoLandscapeBindingDialogViewModel;
import yo.lib.mp.model.ui.ListChoiceDialogViewModel;

public class TickerDialogHost implements Task2 {
    /**
     * Read differently per role: the atlas and String constructors set it true, stopTicking
     * requires it true and clears it, dismissKeyboard acts only while it is true, setActive
     * mirrors listener registration, and createDialog adds an OK button only when it is false.
     */
    public boolean active;
    /**
     * Role-dependent object that methods cast: Metrics for the atlas, a dialog view model, a
     * ConfigStore, a DispatchListener, or the list of group pairs walked by advanceFocus.
     */
    public Object host;
    /**
     * Second role-dependent object: the name-to-FloatRect map in atlas mode, otherwise an
     * activity, a key string, a runnable, a LeanbackEventHandler or a WallpaperController.
     */
    public Object entries;
    /** As the RenderScript holder: set once the lazy RenderScript has been created on host (TaskInvoker kind 20). */
    public boolean realized;

    /** The atlas texture (the water parts' wave sheets draw from it). */
    public final Metrics getMetrics() {
        return (Metrics) this.host;
    }

    /**
     * As the texture atlas: gives up one user's hold on the atlas texture (Metrics.release, which
     * disposes the texture when its last user lets go).
     */
    public final void release() {
        getMetrics().release();
    }

    /**
     * Reads the vector at table field 10 (an absent field gives zero entries) and stores each
     * entry's rectangle by name in insertion order; a later duplicate name replaces the earlier
     * rectangle but keeps the first slot. A null entry or null name throws.
     */
    public TickerDialogHost(Metrics host, ContextHolder2 holder) {
        this.host = host;

        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.entries = linkedHashMap;
        this.active = true;
        BufferTable table = holder.host;
        int offset = table.__offset(10);
        int length = offset != 0 ? table.__vector_len(offset) : 0;
        for (int i = 0; i < length; ++i) {
            BufferTable entry = table.entryAt(i);
            if (entry == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                throw null;
            }
            String name = entry.getName();
            if (name == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                throw null;
            }
            // Coordinates go through parseIntOrZero, so an empty or non-numeric value such as
            // "12px" becomes 0 rather than failing.
            float x = parseIntOrZero(entry.getX());
            float y = (float) parseIntOrZero(entry.getY());
            FloatRect floatRect = new FloatRect(x, y + 0.0F, (float) parseIntOrZero(entry.getWidth()),
                    (float) parseIntOrZero(entry.getHeight()));
            entry.skipFirst();
            entry.skipSecond();
            linkedHashMap.put(name, floatRect);
        }

    }

    /**
     * Returns the regions whose names begin with prefix, ordered by the ComparatorFactory(17)
     * comparator rather than by map order; no match yields an empty array.
     */
    public static Cell[] findByPrefix(TickerDialogHost host, String prefix) {
        ArrayList items = new ArrayList();
        ArrayList names = new ArrayList();
        Set keys = ((LinkedHashMap) host.entries).keySet();
        // collect the names that start with the prefix
        for (Object key : keys) {
            if (SerialNames.indexOf((String) key, prefix, 0, 6) == 0) {
                names.add(key);
            }
        }
        ListSorter.sort(names, new ComparatorFactory(17));
        Iterator iterator = names.iterator();
        while (iterator.hasNext()) {
            Cell item = host.findItem((String) iterator.next());
            if (item != null) {
                items.add(item);
            }
        }
        return (Cell[]) items.toArray(new Cell[0]);
    }

    /**
     * Stores the edited text on the item state: into the edit field when one is already set,
     * otherwise into the plain title or description; a view that is neither the title nor the
     * subtitle changes nothing.
     */
    public static void updateTextFromView(ItemHolder2 holder, TextView view) {
        ItemState state = holder.itemState;
        if (view == holder.titleView) {
            if (state.editTitle != null) {
                state.editTitle = view.getText();
                return;
            }
            state.title = view.getText();
            return;
        }
        if (view == holder.subtitleView) {
            if (state.editDescription != null) {
                state.editDescription = view.getText();
            } else {
                state.description = view.getText();
            }
        }
    }

    /**
     * Examples: null, "" and "abc" give 0, "42" gives 42, "-7" gives -7, and a value outside the
     * int range also gives 0 through the caught exception.
     */
    public static int parseIntOrZero(String numberString) {
        int result = 0;
        if (numberString == null || "".equals(numberString)) {
            return 0;
        }

        try {
            return Integer.parseInt(numberString);
        } catch (NumberFormatException ignored) {
            return result;
        }
    }

    /**
     * The listeners receive actionRef instead of an action because the dialog they act on only
     * exists after builder.create(), at which point the holder's value is replaced.
     */
    public AlertDialog createDialog() {
        ValueHolder3 actionRef = new ValueHolder3();
        actionRef.value = new SwitchSupplier(13);

        androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) this.entries;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);

        ListChoiceDialogViewModel model = (ListChoiceDialogViewModel) this.host;
        ListChoiceDialogViewModel viewModel = model;
        builder.setTitle(viewModel.getTitle());
        if (!this.active) {
            View view = activity.getLayoutInflater().inflate(2131558658, null);
            builder.setView(view);
            Button button = view.findViewById(2131362669);
            button.setText(LocaleManager.translate("OK"));
            button.setOnClickListener(new DispatchingClickListener(actionRef, 13));
        }

        List<ChoiceItem2> items = viewModel.getItems();
        // Refreshes each item's checked flag from the view model's selected id, so the adapter
        // shows the current selection.
        for (ChoiceItem2 element : items) {
            element.checked = Checks.equalsNullSafe(element.id, viewModel.getSelectedId().value);
        }
        ChoiceListAdapter adapter = new ChoiceListAdapter(activity, items);
        builder.setSingleChoiceItems(adapter, 0, new ListChoiceClickListener(adapter, items, this, actionRef));

        AlertDialog dialog = builder.create();
        actionRef.value = new DeferredAction5(dialog, 24);
        return dialog;
    }


    public boolean isDismissable() {
        return false;
    }

    /**
     * Hides the soft keyboard for the view's window; clearing active makes later calls no-ops
     * until the flag is set again.
     */
    public void dismissKeyboard(View view) {
        if (this.active) {
            this.active = false;
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
            // (GuidedStepSupportFragment.runImeAnimations(false): its guidance, actions and button
            // actions stylists, through its public getters)
            androidx.leanback.app.GuidedStepSupportFragment fragment = ((LeanbackEventHandler) this.entries).browseFragment;
            androidx.leanback.widget.GuidedActionsStylist nextSelectionObj = fragment.getGuidedButtonActionsStylist();
            androidx.leanback.widget.GuidedActionsStylist selectedOut = fragment.getGuidedActionsStylist();
            List<Animator> animators = new ArrayList<>();
            // fail early if any of the fragment's parts is missing
            fragment.getGuidanceStylist().getClass();
            selectedOut.getClass();
            nextSelectionObj.getClass();
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animators);
            set.start();
        }
    }

    public void onShown() {
    }

    public void onHidden() {
    }

    public void clearListeners() {
    }

    public void onProgress(int value) {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * Disposes the Metrics host only while active.
     */
    public void refresh() {
        if (this.active) {
            ((Metrics) this.host).dispose();
        }
    }

    public void onEnabledChanged(boolean enabled) {
    }

    /**
     * Pushes the key held in entries and the active flag to the config store.
     */
    @Override
    public void run() {
        ((ConfigStore) this.host).updateServiceState((String) this.entries, this.active);
    }

    /**
     * Example: at 125,000 ms, integer division gives minute 2, the target is 120,000 + 60,500 =
     * 180,500, and the delay is 55,500 ms; a clock reading of 0 gives the full 60,500 ms.
     */
    public void scheduleNextTick() {
        long timeDiff = 0L;
        long localCurrentTime = System.currentTimeMillis();
        if (localCurrentTime == 0L) {
            int minutes = Clock2.timezoneOffsetMinutes;
            timeDiff = 60500L - localCurrentTime;
        } else {
            int i = Clock2.timezoneOffsetMinutes;
            if (localCurrentTime == 0L) {
                ThrowHelpers.throwIllegalState("ldate is NaN");
                return;
            }

            // fire half a second after the start of the next minute
            long localSeconds = (long) Math.floor((double) (localCurrentTime / 60000L));
            long nextMinutes = localSeconds * 60000L + 60500L;
            timeDiff = nextMinutes - localCurrentTime;
        }

        MpLoggerKt.d("TimeTicker", "queueNextTick: next after " + timeDiff + " ms");
        ThreadBoundObject locator = EngineLocator.main();
        ActionRunner4 runnable = (ActionRunner4) this.entries;

        locator.postDelayed(runnable, timeDiff);
    }

    /**
     * Returns null for an unknown name; otherwise wraps a fresh cell in a display object named
     * after the region.
     */
    public ScalableDisplayObject createDrawable(String name) {
        Cell pixmap = findItem(name);
        if (pixmap == null) {
            return null;
        }

        ScalableDisplayObject image = new ScalableDisplayObject(pixmap, false);
        image.setName(name);
        return image;
    }

    /**
     * Same as createDrawable, including the null result for an unknown name.
     */
    public ScalableDisplayObject createImage(String name) {
        return createDrawable(name);
    }

    /** A sprite of the named region; an unknown name is an illegal state (requireDrawable). */
    public ScalableDisplayObject createSprite(String name) {
        return requireDrawable(name);
    }

    /** The named region; an unknown name is an illegal state (requireItem). */
    public Cell getRegion(String name) {
        return requireItem(name);
    }

    /**
     * Same lookup as getRegion; an unknown name throws.
     */
    public Cell getSprite(String name) {
        return requireItem(name);
    }

    /** The named region as a texture for a sprite; an unknown name is an illegal state. */
    public Cell getTexture(String name) {
        return requireItem(name);
    }

    /**
     * Sets the name as a Crashlytics custom key before throwing, so the crash report shows which
     * region was missing.
     */
    public ScalableDisplayObject requireDrawable(String name) {
        ScalableDisplayObject image = createDrawable(name);
        if (image != null) {
            return image;
        } else {
            CrashlyticsReporter.setCustomKey("name", name);
            ThrowHelpers.throwIllegalState("image is null");
        }
        return null;
    }

    /**
     * Builds a new Cell on every call, pairing the shared Metrics texture with the stored
     * rectangle; null when the name is absent.
     */
    public Cell findItem(String name) {
        FloatRect region = (FloatRect) ((LinkedHashMap) this.entries).get(name);
        if (region == null) {
            return null;
        }

        return new Cell((Metrics) this.host, region);
    }

    public Cell requireItem(String name) {
        Cell item = this.findItem(name);
        if (item == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
        return item;
    }

    /**
     * Saves the edited text, notifies the group's handler and rebinds the item, then tries to
     * focus the next flagged item after it, first in this group and then in following groups. An
     * id of -2, an item missing from the list, a flagged item whose view holder is not laid out,
     * or running out of groups all fall back to hiding the keyboard and focusing the edited item
     * itself.
     */
    public void advanceFocus(ParentGroup group, TextView view) {
        ItemHolder2 holder = group.holderFor(view);
        TickerDialogHost.updateTextFromView(holder, view);

        LeanbackEventHandler handler = group.handler;
        if (handler != null) {
            handler.onSelectionChanged(holder.itemState);
        }
        ((LeanbackEventHandler) this.entries).getClass();

        group.binder.bind(holder, false, true);
        ItemState state = holder.itemState;
        if (-2L != state.id) {
            int currentIndex = group.items.indexOf(state);
            if (currentIndex >= 0) {
                // Example: with the current item at index 1 and index 3 the first flagged one
                // after it, the scan stops at 3 and focus moves to that row.
                int scanIndex = currentIndex + 1;
                while (true) {
                    List list = group.items;
                    int size = list.size();
                    // skip to the next item that has flag 0x20 set
                    for (; scanIndex < size && (((ItemState) list.get(scanIndex)).actionFlags & 0x20) != 32; scanIndex++) {
                    }
                    if (scanIndex < size) {
                        ItemHolder2 newHolder = (ItemHolder2) group.presenter.getActionsGridView().findViewHolderForPosition(scanIndex);
                        if (newHolder != null) {
                            newHolder.itemState.getClass();
                            // Hides the keyboard using the new row's view before handing focus to
                            // it.
                            this.dismissKeyboard(newHolder.itemView);
                            newHolder.itemView.requestFocus();
                            return;
                        }
                        break;
                    }
                    // continue in the group that follows this one
                    ArrayList groups = (ArrayList) this.host;
                    int index = 0;
                    while (true) {
                        if (index >= groups.size()) {
                            group = null;
                            break;
                        }
                        Pair pair = (Pair) groups.get(index);
                        if (pair.first == group) {
                            group = (ParentGroup) pair.second;
                            break;
                        }
                        index++;
                    }
                    if (group == null) {
                        break;
                    }
                    scanIndex = 0;
                }
            }
        }

        this.dismissKeyboard(view);
        holder.itemView.requestFocus();
    }

    /**
     * Like advanceFocus but keeps focus on the edited item: it saves the text, rebinds it, hides
     * the keyboard and refocuses it, without notifying the handler.
     */
    public void advanceFocusSimple(ParentGroup group, TextView view) {
        ItemHolder2 holder = group.holderFor(view);
        TickerDialogHost.updateTextFromView(holder, view);
        androidx.leanback.app.GuidedStepSupportFragment fragment = ((LeanbackEventHandler) this.entries).browseFragment;
        group.binder.bind(holder, false, true);
        this.dismissKeyboard(view);
        holder.itemView.requestFocus();
    }

    /**
     * Calling this while inactive throws; otherwise it clears active and removes the pending
     * runnable from the main thread, so no further tick fires.
     */
    public void stopTicking() {
        MpLoggerKt.d("TimeTicker", "stop");
        if (this.active) {
            if (!this.active) {
                return;
            }

            this.active = false;
            ThreadBoundObject locator = EngineLocator.main();
            ActionRunner4 self = (ActionRunner4) this.entries;

            locator.remove(self);
            return;
        }

        ThrowHelpers.throwIllegalState("Check failed.");
    }

    /**
     * Adds or removes the host listener on the moment model only when the state changes, so
     * repeated calls with the same value do not add it again.
     */
    public void setActive(boolean newState) {
        DispatchListener listener = (DispatchListener) this.host;
        if (this.active == newState) {
            return;
        }
        this.active = newState;
        LiveMomentModel model = ((WallpaperController) this.entries).host.getGlModel().momentModel;
        if (!newState) {
            model.listeners.remove(listener);
        } else {
            model.listeners.add(listener);
        }
    }

    /**
     * Fragment-holding role; entries stays null and active false.
     */
    public TickerDialogHost(androidx.fragment.app.Fragment fragment) {
        this.host = fragment;
    }

    public TickerDialogHost(GeoLandscapeBindingDialogViewModel viewModel, androidx.fragment.app.FragmentActivity activity) {
        this.host = viewModel;
        this.entries = activity;
    }

    /**
     * Starts active, unlike the fragment and view model constructors.
     */
    public TickerDialogHost(String initialCategory, ChoiceSource choiceSource) {
        this.host = initialCategory;
        this.entries = choiceSource;
        this.active = true;
    }

    public TickerDialogHost() {
    }

}
