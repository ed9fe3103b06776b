/*
 * Shows a TV navigation fragment that lists the selected location followed by recent locations in
 * a vertical grid, with search and settings orbs and a floating menu next to the selected row.
 * fillList builds the rows from the location manager. selectView and updateMenuPosition track the
 * selected row and show, move or fade the menu. The confirm, commit and apply methods write
 * choices back to the manager. Methods that touch the grid or menu need onCreateView to have run,
 * and those that reach the parent need it to be a ToggleController.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.leanback.widget.SearchOrbView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.tv.LocationMenuView;
import yo.tv.LocationNavigationTextView;
import yo.tv.NavigationContentLayout;
import yo.tv.NavigationView;

public class LocationNavigationFragment extends androidx.fragment.app.Fragment {
    /**
     * The row view whose label is shown selected, or null; selectedPosition holds its adapter
     * position, -1 when none.
     */
    public View selectedView;
    public boolean isSelectionPending;
    public VerticalGridView locationList;
    public SearchOrbView searchOrbView;
    public final TaskEventHandler updateRunnable;
    public final FocusChangeListener searchFocusListener;
    public final FocusChangeListener settingsFocusListener;
    public SearchOrbView settingsOrbView;
    public final FocusSearchListener focusSearchListener;
    public final NavigationButtonListener locationClickListener;
    public final NavigationButtonListener labelClickListener;
    public final NavigationButtonListener menuClickListener;
    public LocationMenuView locationMenu;
    public final IndexClickListener animationHelper;
    public LocationAdapter locationAdapter;
    public boolean isTransitioning;
    /**
     * Set at the start of applyChanges and cleared at its end.
     */
    public boolean isCommitting;
    /**
     * A location id that commitSelection applies when it differs from the manager's selection.
     */
    public String pendingQuery;
    /**
     * The selected location id as last read by fillList or passed to setSearchQuery; rows whose
     * key equals it are marked.
     */
    public String currentQuery;
    public int selectedPosition;
    /**
     * True once a fade-out has started, so repeated hides do not restart it and a later show knows
     * to drop its listener.
     */
    public boolean isMenuHidden;
    public ScrollDispatcher scrollListener;
    public int retryCount;
    public static final int INITIAL_INDEX = 0;

    /**
     * The listeners are built once here and attached to the views in onCreateView.
     */
    public LocationNavigationFragment() {
        new Handler();
        this.updateRunnable = new TaskEventHandler(this, 6);
        this.searchFocusListener = new FocusChangeListener(this, 0);
        this.settingsFocusListener = new FocusChangeListener(this, 1);
        this.focusSearchListener = new FocusSearchListener(this);
        this.locationClickListener = new NavigationButtonListener(this, 0);
        this.labelClickListener = new NavigationButtonListener(this, 3);
        this.menuClickListener = new NavigationButtonListener(this, 4);
        this.animationHelper = new IndexClickListener(1);
        this.isCommitting = false;
        this.currentQuery = null;
        this.selectedPosition = -1;
        this.isMenuHidden = false;
        this.retryCount = 0;
    }

    public final void commitSelection() {
        this.selectView(null);
        // Only a pending id that differs from the manager's selection is applied; the selection is
        // cleared either way.
        if (this.pendingQuery != null) {
            LocationManager2 manager = (LocationManager2) YoModel.getModel().locationManager;
            LocationManager2.ensureInitialized();
            if (!MemoryUtils.equalsNullSafe(manager.selectedId, this.pendingQuery)) {
                String query = this.pendingQuery;
                LocationManager2.ensureInitialized();
                manager.setLocation(query, false);
                manager.apply();
                ((ToggleController) this.getParentFragment()).navigation.getState().setEnabled(false);
            }
        }
    }

    /**
     * Gives the y at which the menu's center lines up with the view's center. The rect is
     * overwritten by the view's visible screen bounds, so top 300, view height 80 and menu height
     * 120 give 300 + 40 - 60 = 280.
     */
    public final int computeCenterOffset(View view) {
        Rect rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        rect.right = view.getWidth();
        rect.bottom = view.getHeight();
        view.getGlobalVisibleRect(rect);
        return rect.top + view.getHeight() / 2 - this.locationMenu.getHeight() / 2;
    }

    public final void selectView(View view) {
        ResourceKey item = null;
        // Position -1 leaves item null and becomes selectedPosition.
        int position = this.locationList.getChildAdapterPosition(view);
        if (position != -1) {
            item = this.locationAdapter.getItem(position);
        }

        // Selecting the view that is already selected changes nothing. Otherwise the old label is
        // deselected, then the new view and its position are stored and the menu buttons are
        // updated.
        if (this.selectedView != view) {
            if (this.selectedView != null) {
                ((LocationNavigationTextView) this.selectedView.findViewById(R.id.location_label)).setSelected(false);
            }

            this.selectedView = view;
            this.selectedPosition = position;
            this.updateMenuVisibility(position);
            if (view != null) {
                ((LocationNavigationTextView) view.findViewById(R.id.location_label)).setSelected(true);
                if (item != null) {
                    // result is not used
                    item.key.indexOf("#");
                }
            }
        }
    }

    public final void configureGrid(boolean doRun) {
        this.locationList.setAnimateChildLayout(true);
        this.locationList.setPruneChild(true);
        this.locationList.setFocusSearchDisabled(false);
        this.locationList.setScrollEnabled(true);
        if (doRun) {
            YoModel.runWhenFinished(new StringResourceRunnable(this));
        }
    }

    public final void confirmSelection() {
        ResourceKey item = ((LocationAdapter) this.locationList.getAdapter()).getItem(this.selectedPosition);
        // Rows whose key begins with "#" are ignored; other keys go to the back-stack controller
        // with their marked flag.
        boolean isHeader = item.key.indexOf("#") == 0;
        String key = item.key;
        if (isHeader) {
            return;
        }

        WeatherPrecipitationController controller = ((ToggleController) this.getParentFragment()).navigation.backStackController;
        // The parent's backStackController must be set before a row can be confirmed.
        if (controller == null) {
            Checks.throwUninitializedPropertyAccessException("backStackController");
            throw null;
        }

        controller.onLocationSelect(key, item.marked);
        LocationManager2 manager = (LocationManager2) YoModel.getModel().locationManager;
        LocationManager2.ensureInitialized();
        // The manager is only changed when the key differs, but navigation is disabled in both
        // cases.
        if (!MemoryUtils.equalsNullSafe(key, manager.selectedId)) {
            LocationManager2.ensureInitialized();
            manager.setLocation(key, false);
            manager.apply();
        }

        ((ToggleController) this.getParentFragment()).navigation.getState().setEnabled(false);
    }

    public final void setSearchQuery(String query) {
        // An unchanged query skips the rebind. Otherwise exactly the rows whose key equals the
        // query (null-safe) become marked and the rest are cleared.
        if (!MemoryUtils.equalsNullSafe(this.currentQuery, query)) {
            this.currentQuery = query;
            LocationAdapter adapter = (LocationAdapter) this.locationList.getAdapter();
            int size = adapter.items.size();

            int i;
            for (i = 0; i < size; ++i) {
                ResourceKey item = adapter.getItem(i);
                item.marked = MemoryUtils.equalsNullSafe(item.key, query);
            }

            this.locationList.getAdapter().notifyDataSetChanged();
        }
    }

    public final void refreshAdapter() {
        // The first call creates and attaches the adapter; later calls refill its list in place.
        if (this.locationAdapter == null) {
            ArrayList list = new ArrayList();
            this.fillList(list);
            LocationAdapter adapter = new LocationAdapter(this, list);
            this.locationAdapter = adapter;
            this.locationList.setAdapter(adapter);
            return;
        }

        this.fillList(this.locationAdapter.items);
        this.locationAdapter.notifyDataSetChanged();
        // The refilled rows are bound anew to the list's views: a selection made on a row's view
        // (and its position) no longer stands for that row, so it goes, and the menu with it.
        this.selectView(null);
        this.updateMenuPosition();
    }

    /**
     * Replaces the contents of array: the selected id comes first and is marked, then the recents
     * in order without it. For example, selected b with recents a, b, c gives b (marked), a, c,
     * and no selection gives a, b, c.
     */
    public final void fillList(ArrayList array) {
        LocationManager2 manager = (LocationManager2) YoModel.getModel().locationManager;
        LocationManager2.ensureInitialized();
        this.currentQuery = manager.selectedId;
        LocationManager2.ensureInitialized();
        ArrayList recentIds = new ArrayList(manager.recents);
        array.clear();

        if (this.currentQuery != null) {
            ResourceKey current = new ResourceKey(this.currentQuery);
            current.marked = true;
            array.add(current);
        }

        Iterator iterator = recentIds.iterator();
        Object next;
        while (iterator.hasNext()) {
            next = iterator.next();
            if (MemoryUtils.equalsNullSafe(((String) next), this.currentQuery)) {
                continue;
            }

            array.add(new ResourceKey(((String) next)));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NavigationView view = (NavigationView) inflater.inflate(R.layout.navigation_fragment, container, false);
        view.fragment = this;
        this.searchOrbView = (SearchOrbView) view.findViewById(R.id.search_orb_view);
        this.searchOrbView.setOrbColors(new SearchOrbView.Colors(-13932652, -13932652, 0));
        this.searchOrbView.setOnFocusChangeListener(this.searchFocusListener);
        this.searchOrbView.setOnOrbClickedListener(new NavigationButtonListener(this, 1));
        this.settingsOrbView = (SearchOrbView) view.findViewById(R.id.settings_button);
        this.settingsOrbView.setOrbIcon(view.getResources().getDrawable(R.drawable.ic_settings_white_24dp));
        this.settingsOrbView.setOrbColors(new SearchOrbView.Colors(-13932652, -13932652, 0));
        this.settingsOrbView.setOnFocusChangeListener(this.settingsFocusListener);
        this.settingsOrbView.setOnOrbClickedListener(new NavigationButtonListener(this, 2));
        ((NavigationContentLayout) view.findViewById(R.id.navigation_frame_layout)).setOnFocusSearchListener(this.focusSearchListener);
        this.locationList = (VerticalGridView) view.findViewById(R.id.location_list);
        // The scroll listener is kept in a field so onDestroy can remove it from the grid.
        ScrollDispatcher dispatcher = new ScrollDispatcher(this, 3);
        this.scrollListener = dispatcher;
        this.locationList.addOnScrollListener(dispatcher);
        this.locationList.setItemAnimator(new LocationItemAnimator(this));
        this.locationMenu = (LocationMenuView) view.findViewById(R.id.navigation_location_menu);
        this.locationMenu.selectButton.setOnClickListener(this.locationClickListener);
        this.locationMenu.removeButton.setOnClickListener(this.labelClickListener);
        this.locationMenu.moveDownButton.setOnClickListener(this.menuClickListener);
        this.locationMenu.moreButton.setOnClickListener(this.animationHelper);
        this.locationList.setBackgroundColor(-15247733);
        return view;
    }

    @Override
    public final void onDestroy() {
        RecyclerView list = this.locationList;
        // locationList is only set in onCreateView, so it can be null here.
        if (list != null) {
            list.removeOnScrollListener(this.scrollListener);
        }

        super.onDestroy();
    }

    /**
     * Row 0 gets neither remove nor select, and move-down is hidden on the first and last rows.
     * With 4 rows, for example, index 3 shows select and remove but not move-down.
     */
    public final void updateMenuVisibility(int index) {
        boolean canMoveDown = true;
        boolean isFirst = index == 0;
        this.locationMenu.removeButton.setHidden(isFirst);
        this.locationMenu.selectButton.setHidden(isFirst);
        if (index == 0 || index == this.locationList.getAdapter().getItemCount() - 1) {
            canMoveDown = false;
        }

        this.locationMenu.moveDownButton.setHidden(!canMoveDown);
    }

    public final void updateMenuPosition() {
        boolean visible = this.selectedView != null;
        // The menu appears only for a selected row other than position 0.
        if (visible) {
            visible = this.locationList.getChildAdapterPosition(this.selectedView) != 0;
        }

        if (visible) {
            int offset = this.computeCenterOffset(this.selectedView);
            View menu = this.locationMenu;
            // A menu that is not VISIBLE jumps to the offset; a visible one slides there.
            if (this.locationMenu.getVisibility() != 0) {
                menu.setY(((float) offset));
            } else {
                menu.animate().translationY(((float) offset));
            }
        }

        if (visible) {
            // Showing during a fade-out drops the fade-out's listener so it is not called, then
            // fades back in.
            if (this.isMenuHidden) {
                this.locationMenu.animate().setListener(null);
                this.isMenuHidden = false;
            }

            this.locationMenu.setVisibility(View.VISIBLE);
            this.locationMenu.animate().alpha(1f);
        } else if (!this.isMenuHidden) {
            // Hiding cancels any running animation and fades to 0 with an
            // AnimatorCallbackListener; the flag keeps later hide calls from starting another
            // fade.
            ViewPropertyAnimator animator = this.locationMenu.animate();
            animator.cancel();
            ViewPropertyAnimator fadeOut = animator.alpha(0f);
            AnimatorCallbackListener listener = new AnimatorCallbackListener(2, this, animator);
            fadeOut.setListener(listener);
            this.isMenuHidden = true;
        }

    }

    public final void applyChanges() {
        this.isCommitting = true;
        LocationManager2 manager = (LocationManager2) YoModel.getModel().locationManager;
        // With no selected id the manager is left unchanged.
        if (this.currentQuery == null) {
            return;
        }

        manager.setPendingId(this.currentQuery);
        manager.setDirty(false);
        // The current id is read before the manager lists are cleared, because it is restored
        // afterwards.
        String currentId = this.currentQuery;
        ArrayList items = this.locationAdapter.items;
        int size = items.size();
        int start;
        // skip the leading entries whose key starts with "#"
        for (start = 0; start < size && ((ResourceKey) items.get(start)).key.indexOf("#") == 0; ++start) {
        }

        LocationManager2.ensureInitialized();
        LocationManager2.ensureInitialized();
        manager.recents.clear();
        manager.pendingIds.clear();
        // The manager is reset only when LocationInfoProvider.cacheEnabled is not set.
        if (!LocationInfoProvider.cacheEnabled) {
            manager.reset();
        }

        // The remaining rows become the manager's location list in grid order, so rows #x, a, b
        // give a, b; the saved current id is then selected again.
        ArrayList ids = new ArrayList();
        while (start < size) {
            ids.add(((ResourceKey) items.get(start)).key);
            ++start;
        }

        manager.setLocations(ids, true);
        LocationManager2.ensureInitialized();
        manager.setLocation(currentId, false);
        manager.apply();

        this.isCommitting = false;
    }
}
