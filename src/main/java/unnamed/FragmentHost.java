package unnamed;

import android.os.Bundle;
import android.transition.Scene;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.util.StateMachine;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.ScaleFrameLayout;
import androidx.leanback.widget.TitleViewAdapter;

import yo.app.R;

/**
 * The tree's copy of leanback's BrowseSupportFragment (with the parts of BaseSupportFragment its
 * callers use; the title bar is BaseFragment2's, the BrandedSupportFragment copy): a headers column (GridFragment, the HeadersSupportFragment
 * copy) beside a main rows fragment (GridFragment2, the RowsSupportFragment copy), the header
 * show/hide transition with its back stack entry, and the posted row selection
 * (ScrollPositionUpdater, the SetSelectionRunnable copy).
 * <p>
 * Member names are the callers' (BrowseBackStackListener, ScrollPositionUpdater, TransitionRunnable,
 * ViewCleanupTask, DispatchClickListener, GridFragment, GridFragment2, ModeSwitchTask,
 * PreDrawTransitionListener, ScrollDispatcher, LandscapeBrowseFragment). The main fragment
 * adapter is TickerDialogHost, which plays several roles; its MainFragmentAdapter methods are named there as
 * (see VerticalGridAdapter): onShown = onTransitionPrepare, clearListeners = onTransitionStart,
 * onHidden = onTransitionEnd, onEnabledChanged = setExpand, onVisibilityChanged =
 * setEntranceTransitionState, onProgress = setAlignment, isDismissable = isScrolling.
 */
public class FragmentHost extends BaseFragment2 {
    public static final String CURRENT_SELECTED_POSITION = "currentSelectedPosition";
    public static final String HEADER_SHOW = "headerShow";
    public static final String IS_PAGE_ROW = "isPageRow";

    // The title (title, titleView, titleCallback = the title view's adapter, showTitle) is
    // BaseFragment2's, the BrandedSupportFragment copy.

    /** Presenter selector for the header rows; pushed to the headers fragment. */
    public ItemProvider presenterFactory;
    /** The rows data (mAdapter): one row per header. */
    public ItemListAdapter2 adapter;
    /** The rows data's own presenter selector, once wrapped with the hidden row presenter (mAdapterPresenter). */
    public ItemProvider adapterPresenterChooser;
    public GridFragment headersFragment;
    public Fragment mainFragment;
    /** The main fragment's MainFragmentAdapter. */
    public TickerDialogHost mainAdapter;
    /** The main fragment's MainFragmentRowsAdapter; its host is the rows fragment. */
    public TickerDialogHost pagerCallback;
    public FilteredListAdapter mainRowsData;

    /**
     * The progress bar state (BaseSupportFragment's ProgressBarManager): enabled, shown in the
     * fragment's root after a delay. Its show runnable (callback) is not in the tree's copy.
     */
    public final ProgressHolder2 progressHolder = new ProgressHolder2();

    public BrowseFrameLayout scrollView;
    public ScaleFrameLayout scaleFrame;
    public Scene enterScene;
    public Scene exitScene;
    public Scene entranceScene;
    public Transition headersTransition;
    public Object entranceTransition;

    public boolean isAddedToBackStack = true;
    public String backStackName;
    public BrowseBackStackListener backStackEntry;

    public boolean showingHeaders = true;
    public boolean canShowHeaders = true;
    /** True when the selected row is a page row (mIsPageRow). */
    public boolean showing;
    public Object pageRow;
    /** Between onStop and onStart (mStopped). */
    public boolean destroyed = true;
    public int scrollPosition = -1;
    public int containerListMarginStart;
    public int containerListAlignTop;
    public boolean mainFragmentScaleEnabled = true;
    public float scaleFactor = 1f;

    public final StateMachine stateMachine = new StateMachine();
    public final StateMachine.Event entranceEndEvent = new StateMachine.Event("onEntranceTransitionEnd");
    public final StateMachine.Event headerViewCreatedEvent = new StateMachine.Event("headerFragmentViewCreated");
    /** Fired when the main fragment's view is created. */
    public final StateMachine.Event primaryState = new StateMachine.Event("mainFragmentViewCreated");
    /** Fired when the screen's data is ready (the main fragment is not a page row). */
    public final StateMachine.Event secondaryState = new StateMachine.Event("screenDataReady");

    public final ScrollPositionUpdater rowScroller = new ScrollPositionUpdater(this);
    /** Waits for the headers grid to stop scrolling, then commits the main fragment. */
    public final ScrollDispatcher scrollListener = new ScrollDispatcher(this, 0);

    /** Moving focus between the title, the headers and the rows (BrowseSupportFragment's focus search listener). */
    public final BrowseFrameLayout.OnFocusSearchListener focusSearchListener = new BrowseFrameLayout.OnFocusSearchListener() {
        @Override
        public View onFocusSearch(View focused, int direction) {
            // While the headers transition runs, focus stays.
            if (canShowHeaders && headersTransition != null) {
                return focused;
            }
            if (titleView != null && focused != titleView && direction == View.FOCUS_UP) {
                return titleView;
            }
            if (titleView != null && titleView.hasFocus() && direction == View.FOCUS_DOWN) {
                return canShowHeaders && showingHeaders ? headersFragment.gridView : mainFragment.getView();
            }
            boolean isRtl = androidx.core.view.ViewCompat.getLayoutDirection(focused) == androidx.core.view.ViewCompat.LAYOUT_DIRECTION_RTL;
            int towardStart = isRtl ? View.FOCUS_RIGHT : View.FOCUS_LEFT;
            int towardEnd = isRtl ? View.FOCUS_LEFT : View.FOCUS_RIGHT;
            if (canShowHeaders && direction == towardStart) {
                if (isVerticalScrolling() || showingHeaders || !isHeadersDataReady()) {
                    return focused;
                }
                return headersFragment.gridView;
            } else if (direction == towardEnd) {
                if (isVerticalScrolling()) {
                    return focused;
                } else if (mainFragment != null && mainFragment.getView() != null) {
                    return mainFragment.getView();
                }
                return focused;
            } else if (direction == View.FOCUS_DOWN && showingHeaders) {
                return focused;
            }
            return null;
        }
    };

    /** Focus entering the frame, and focus moving into the rows or the headers, which hides or shows the headers. */
    public final BrowseFrameLayout.OnChildFocusListener childFocusListener = new BrowseFrameLayout.OnChildFocusListener() {
        @Override
        public boolean onRequestFocusInDescendants(int direction, android.graphics.Rect previouslyFocusedRect) {
            if (getChildFragmentManager().isDestroyed()) {
                return true;
            }
            if (canShowHeaders && showingHeaders && headersFragment != null && headersFragment.getView() != null
                    && headersFragment.getView().requestFocus(direction, previouslyFocusedRect)) {
                return true;
            }
            if (mainFragment != null && mainFragment.getView() != null
                    && mainFragment.getView().requestFocus(direction, previouslyFocusedRect)) {
                return true;
            }
            return titleView != null && titleView.requestFocus(direction, previouslyFocusedRect);
        }

        @Override
        public void onRequestChildFocus(View child, View focused) {
            if (getChildFragmentManager().isDestroyed()) {
                return;
            }
            if (!canShowHeaders || headersTransition != null) {
                return;
            }
            int childId = child.getId();
            if (childId == R.id.browse_container_dock && showingHeaders) {
                startHeadersTransition(false);
            } else if (childId == R.id.browse_headers_dock && !showingHeaders) {
                startHeadersTransition(true);
            }
        }
    };

    /** The headers grid or the main fragment is scrolling. */
    public final boolean isVerticalScrolling() {
        boolean headersScrolling = this.headersFragment != null && this.headersFragment.gridView != null
                && this.headersFragment.gridView.getScrollState() != 0;
        return headersScrolling || (this.mainAdapter != null && this.mainAdapter.isDismissable());
    }

    public FragmentHost() {
        super();
        this.progressHolder.handler = new android.os.Handler(android.os.Looper.getMainLooper());
        this.progressHolder.isProgressShown = true;
    }

    public final boolean isHeadersDataReady() {
        return this.adapter != null && this.adapter.size() != 0;
    }

    /** Shows (true) or hides (false) the headers with the headers transition. */
    public final void startHeadersTransition(boolean withHeaders) {
        if (getFragmentManager().isDestroyed()) {
            return;
        }
        if (!isHeadersDataReady()) {
            return;
        }
        this.showingHeaders = withHeaders;
        this.mainAdapter.onShown();
        this.mainAdapter.clearListeners();
        TransitionRunnable action = new TransitionRunnable(this, withHeaders);
        if (!withHeaders) {
            action.run();
            return;
        }
        // Expanding back: a pre-layout pass first (ExpandPreLayout), so the rows start from their
        // collapsed positions.
        View view = getView();
        PreDrawTransitionListener preLayout = new PreDrawTransitionListener(this, action, this.mainAdapter, view);
        view.getViewTreeObserver().addOnPreDrawListener(preLayout);
        this.mainAdapter.onEnabledChanged(false);
        view.invalidate();
    }

    /** The scene action: headers on or off screen and the main fragment expanded to match. */
    public final void updateState(boolean show) {
        GridFragment headers = this.headersFragment;
        headers.restoreFocus = show;
        headers.updateVisibility();
        applyState(show);
        setShouldUpdate(!show);
    }

    /** Moves the headers column on screen, or off it by the list margin. */
    public final void applyState(boolean onScreen) {
        View view = this.headersFragment.getView();
        if (view != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.setMarginStart(onScreen ? 0 : -this.containerListMarginStart);
            view.setLayoutParams(lp);
        }
    }

    /** Moves the title's search orb on screen, or off it by the list margin. */
    public final void refreshViews(boolean onScreen) {
        View orb = this.titleView != null ? this.titleView.getSearchAffordanceView() : null;
        if (orb != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) orb.getLayoutParams();
            lp.setMarginStart(onScreen ? 0 : -this.containerListMarginStart);
            orb.setLayoutParams(lp);
        }
    }

    /** Expands the main fragment over the headers column (expandMainFragment). */
    public final void setShouldUpdate(boolean expand) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.scaleFrame.getLayoutParams();
        lp.setMarginStart(!expand ? this.containerListMarginStart : 0);
        this.scaleFrame.setLayoutParams(lp);
        this.mainAdapter.onEnabledChanged(expand);
        setMainFragmentAlignment();
        float scale = (!expand && this.mainFragmentScaleEnabled) ? this.scaleFactor : 1f;
        this.scaleFrame.setLayoutScaleY(scale);
        this.scaleFrame.setChildScale(scale);
    }

    public final void setMainFragmentAlignment() {
        int alignOffset = this.containerListAlignTop;
        if (this.mainFragmentScaleEnabled && this.showingHeaders) {
            alignOffset = (int) (alignOffset / this.scaleFactor + 0.5f);
        }
        this.mainAdapter.onProgress(alignOffset);
    }

    /** Title visibility for the selected row (updateTitleViewVisibility). */
    public final void refresh() {
        boolean firstRow = isFirstRowWithContent(this.scrollPosition);
        if (!this.showingHeaders) {
            if (firstRow) {
                showTitle(TitleViewAdapter.FULL_VIEW_VISIBLE);
            } else {
                showTitle(false);
            }
        } else {
            int flags = 0;
            if (firstRow) {
                flags |= TitleViewAdapter.BRANDING_VIEW_VISIBLE;
                flags |= TitleViewAdapter.SEARCH_VIEW_VISIBLE;
            }
            if (flags != 0) {
                showTitle(flags);
            } else {
                showTitle(false);
            }
        }
    }

    /** Whether rowPosition is the first row shown as a row view (dividers and section titles are not). */
    public final boolean isFirstRowWithContent(int rowPosition) {
        ItemListAdapter2 adapter = this.adapter;
        if (adapter == null || adapter.size() == 0) {
            return true;
        }
        for (int i = 0; i < adapter.size(); i++) {
            if (ExtendedPresenterChooser.isRenderedAsRowView(adapter.getItem(i))) {
                return rowPosition == i;
            }
        }
        return true;
    }

    /**
     * Makes the main fragment for the row at position when it has to change (createMainFragment);
     * true when a new one was made. Rows are list rows, so their main fragment is the rows
     * fragment (leanback's ListRowFragmentFactory).
     */
    public final boolean shouldScroll(ItemListAdapter2 adapter, int position) {
        Object item = null;
        if (this.canShowHeaders) {
            if (adapter == null || adapter.size() == 0) {
                return false;
            }
            if (position < 0) {
                position = 0;
            } else if (position >= adapter.size()) {
                throw new IllegalArgumentException(String.format("Invalid position %d requested", position));
            }
            item = adapter.getItem(position);
        }
        boolean oldIsPageRow = this.showing;
        Object oldPageRow = this.pageRow;
        // No page rows in the tree's copy: a row never stands for a whole page.
        this.showing = false;
        this.pageRow = null;
        boolean swap;
        if (this.mainFragment == null) {
            swap = true;
        } else {
            swap = oldIsPageRow;
        }
        if (swap) {
            this.mainFragment = new GridFragment2();
            setMainFragmentAdapter();
        }
        return swap;
    }

    public final void setMainFragmentAdapter() {
        GridFragment2 rows = (GridFragment2) this.mainFragment;
        this.mainAdapter = rows.getMainFragmentAdapter();
        // The adapter's FragmentHostImpl (TaggedTask: delegate = this, enabled = mShowTitleView).
        this.mainAdapter.entries = new TaggedTask(this, 0);
        if (!this.showing) {
            this.pagerCallback = new TickerDialogHost(rows);
            // (setMainFragmentRowsAdapter) a row selected in the rows fragment selects its header
            // too (MainFragmentItemViewSelectedListener -> onRowSelected).
            rows.presenterSelector = item -> this.rowScroller.schedule(rows.selectedPosition, 0);
            updateMainRowsAdapter();
            this.showing = this.pagerCallback == null;
        } else {
            this.pagerCallback = null;
            updateMainRowsAdapter();
        }
    }

    /** Gives the rows fragment the rows data, wrapped as the list-row data adapter. */
    public final void updateMainRowsAdapter() {
        this.mainRowsData = null;
        TickerDialogHost rowsAdapter = this.pagerCallback;
        if (rowsAdapter != null) {
            this.mainRowsData = this.adapter == null ? null : new FilteredListAdapter(this.adapter);
            ((BaseGridFragment) rowsAdapter.host).setAdapter(this.mainRowsData);
        }
    }

    /** Puts the main fragment into the scale frame unless it is there already (commitMainFragment). */
    public final void scheduleUpdate() {
        androidx.fragment.app.FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentById(R.id.scale_frame) != this.mainFragment) {
            fm.beginTransaction().replace(R.id.scale_frame, this.mainFragment).commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.content.res.TypedArray ta = getContext().obtainStyledAttributes(R.styleable.LeanbackTheme);
        this.containerListMarginStart = (int) ta.getDimension(R.styleable.LeanbackTheme_browseRowsMarginStart,
                getContext().getResources().getDimensionPixelSize(R.dimen.lb_browse_rows_margin_start));
        this.containerListAlignTop = (int) ta.getDimension(R.styleable.LeanbackTheme_browseRowsMarginTop,
                getContext().getResources().getDimensionPixelSize(R.dimen.lb_browse_rows_margin_top));
        ta.recycle();
        if (this.canShowHeaders) {
            if (this.isAddedToBackStack) {
                this.backStackName = "lbHeadersBackStack_" + this;
                this.backStackEntry = new BrowseBackStackListener(this);
                getFragmentManager().addOnBackStackChangedListener(this.backStackEntry);
                this.backStackEntry.load(savedInstanceState);
            } else if (savedInstanceState != null) {
                this.showingHeaders = savedInstanceState.getBoolean(HEADER_SHOW);
            }
        }
        this.scaleFactor = getResources().getFraction(R.fraction.lb_browse_rows_scale, 1, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        androidx.fragment.app.FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentById(R.id.scale_frame) == null) {
            this.headersFragment = new GridFragment();
            shouldScroll(this.adapter, this.scrollPosition);
            androidx.fragment.app.FragmentTransaction tx = fm.beginTransaction()
                    .replace(R.id.browse_headers_dock, this.headersFragment);
            if (this.mainFragment != null) {
                tx.replace(R.id.scale_frame, this.mainFragment);
            } else {
                // No rows yet: a main fragment adapter without a fragment.
                this.mainAdapter = new TickerDialogHost((Fragment) null);
                this.mainAdapter.entries = new TaggedTask(this, 0);
            }
            tx.commit();
        } else {
            this.headersFragment = (GridFragment) fm.findFragmentById(R.id.browse_headers_dock);
            this.mainFragment = fm.findFragmentById(R.id.scale_frame);
            this.showing = savedInstanceState != null && savedInstanceState.getBoolean(IS_PAGE_ROW, false);
            this.scrollPosition = savedInstanceState != null ? savedInstanceState.getInt(CURRENT_SELECTED_POSITION, 0) : 0;
            setMainFragmentAdapter();
        }
        GridFragment headers = this.headersFragment;
        headers.hidden = !this.canShowHeaders;
        headers.updateVisibility();
        if (this.presenterFactory != null && headers.typeResolver != this.presenterFactory) {
            headers.typeResolver = this.presenterFactory;
            headers.updateAdapter();
        }
        headers.setAdapter(this.adapter);
        headers.presenterState = new DelegatingSource(this);
        headers.pendingState = new DelegatingSource(this);

        View root = inflater.inflate(R.layout.lb_browse_fragment, container, false);
        this.progressHolder.container = (ViewGroup) root;
        this.scrollView = (BrowseFrameLayout) root.findViewById(R.id.browse_frame);
        this.scrollView.setOnChildFocusListener(this.childFocusListener);
        this.scrollView.setOnFocusSearchListener(this.focusSearchListener);
        // The title view (BrandedSupportFragment.installTitleView) goes into the browse frame.
        initContent(inflater, this.scrollView);
        this.scaleFrame = (ScaleFrameLayout) root.findViewById(R.id.scale_frame);
        this.scaleFrame.setPivotX(0f);
        this.scaleFrame.setPivotY(this.containerListAlignTop);
        this.enterScene = newScene(new ModeSwitchTask(this, 0));
        this.exitScene = newScene(new ModeSwitchTask(this, 1));
        this.entranceScene = newScene(new ModeSwitchTask(this, 2));
        return root;
    }

    private Scene newScene(Runnable enterAction) {
        Scene scene = new Scene(this.scrollView);
        scene.setEnterAction(enterAction);
        return scene;
    }

    @Override
    public void onStart() {
        super.onStart();
        setMainFragmentAlignment();
        if (this.canShowHeaders && this.showingHeaders && this.headersFragment != null
                && this.headersFragment.getView() != null) {
            this.headersFragment.getView().requestFocus();
        } else if ((!this.canShowHeaders || !this.showingHeaders) && this.mainFragment != null
                && this.mainFragment.getView() != null) {
            this.mainFragment.getView().requestFocus();
        }
        if (this.canShowHeaders) {
            updateState(this.showingHeaders);
        }
        this.stateMachine.fireEvent(this.headerViewCreatedEvent);
        this.destroyed = false;
        scheduleUpdate();
        // SetSelectionRunnable.start: apply a selection that was posted while stopped.
        ScrollPositionUpdater selection = this.rowScroller;
        if (selection.pendingScrollOffset != -1) {
            this.scrollView.post(selection);
        }
    }

    @Override
    public void onStop() {
        this.destroyed = true;
        // SetSelectionRunnable.stop
        if (this.scrollView != null) {
            this.scrollView.removeCallbacks(this.rowScroller);
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_SELECTED_POSITION, this.scrollPosition);
        outState.putBoolean(IS_PAGE_ROW, this.showing);
        if (this.backStackEntry != null) {
            this.backStackEntry.save(outState);
        } else {
            outState.putBoolean(HEADER_SHOW, this.showingHeaders);
        }
    }

    @Override
    public void onDestroyView() {
        this.pagerCallback = null;
        this.mainRowsData = null;
        this.pageRow = null;
        this.mainAdapter = null;
        this.mainFragment = null;
        this.headersFragment = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (this.backStackEntry != null) {
            getFragmentManager().removeOnBackStackChangedListener(this.backStackEntry);
        }
        super.onDestroy();
    }
}
