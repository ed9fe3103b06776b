package yo.tv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import unnamed.ActionTask3;
import unnamed.DispatchListener;
import unnamed.GridFragment2;
import unnamed.ItemListAdapter2;
import unnamed.LocationInfo;
import unnamed.LocationInfoLoadFragment;
import unnamed.LocationSearchAdapter;
import unnamed.LocationSearchCallback;
import unnamed.LocationSearchUrls;
import unnamed.ServerLoadTask;
import unnamed.TvSearchListener;
import unnamed.TvSearchScreen;

import yo.app.R;
import yo.tv.patch.SearchBar;

/**
 * The TV app's location search screen (TvSearchActivity's R.id.search_fragment), laid out as
 * leanback's SearchSupportFragment: the search bar over a rows fragment (GridFragment2) of results;
 * a submitted query is searched on the location server and the picked location goes back to the caller.
 */
public class TvSearchFragment extends Fragment implements TvSearchScreen, TvSearchListener {
    /** Read when a result is picked (LocationSearchCallback). */
    public static boolean debugMode;

    /** The search bar (leanback's mSearchBar), found in the view as lb_search_bar. */
    public SearchBar searchBar;
    /** True between onPause and onResume (leanback's mIsPaused). */
    public boolean isPending;
    /** A search asked for while paused; the bar starts it on resume (mPendingStartRecognitionWhenPaused). */
    public boolean searchRequested;
    /** The result rows (ControllerHolder items, shown by LocationSearchAdapter). */
    public ItemListAdapter2 resultsAdapter;
    /** The search's status, shown when a search failed. */
    public final unnamed.SearchStatusView statusView = new unnamed.SearchStatusView(this);
    /** The rows fragment in lb_results_frame; its click listener is a LocationSearchCallback. */
    public GridFragment2 rowsFragment;
    /** Status bits of the screen (TvSearchScreen; bit 2 is set by the bar and the results adapter's observer). */
    public int flags;
    /** The location server and language the caller (ToggleController.openSearch) passes in the intent. */
    public String serverUrl;
    public String language;
    /** The query of the running or last search. */
    public String query;
    /** The running search; DispatchListener kind 16 fills the results when it finishes. */
    public ServerLoadTask loadTask;
    public final DispatchListener loadFinishListener = new DispatchListener(this, 16);
    /** Kept from a failed search's finish event for the retry (DispatchListener kind 16). */
    public Object retrySource;
    /** The info load of a picked location that is not cached yet (LocationSearchCallback); one at a time. */
    public LocationInfoLoadFragment loadFragment;
    /** The name of the picked location being loaded. */
    public String pendingName;
    /** Told when loadFragment ends (ActionTask3 kind 3): the loaded location is selected. */
    public final ActionTask3 locationObserver = new ActionTask3(this, 3);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = requireActivity().getIntent();
        this.serverUrl = intent.getStringExtra("extraLocationServerUrl");
        this.language = intent.getStringExtra("extraLanguage");
        this.resultsAdapter = new ItemListAdapter2(new LocationSearchAdapter());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // leanback's search layout: lb_results_frame under the bar lb_search_bar (the yo.tv.patch bar).
        View view = inflater.inflate(R.layout.lb_search_fragment, container, false);
        this.searchBar = (SearchBar) view.findViewById(R.id.lb_search_bar);
        this.searchBar.searchBarListener = this;
        // As leanback: the rows fragment is reused when the child fragment manager still has one.
        GridFragment2 rows = (GridFragment2) getChildFragmentManager().findFragmentById(R.id.lb_results_frame);
        if (rows == null) {
            rows = new GridFragment2();
            getChildFragmentManager().beginTransaction().replace(R.id.lb_results_frame, rows).commit();
        }
        rows.itemBridge = new LocationSearchCallback(this);
        rows.setAdapter(this.resultsAdapter);
        this.rowsFragment = rows;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isPending = false;
        // A search requested while paused starts now (leanback's onResume).
        if (this.searchRequested) {
            this.searchRequested = false;
            this.searchBar.startListening();
        }
    }

    @Override
    public void onPause() {
        this.isPending = true;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        cancelSearch();
        super.onDestroy();
    }

    @Override
    public TvSearchScreen getScreen() {
        return this;
    }

    @Override
    public int getFlags() {
        return this.flags;
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * As leanback's updateFocus: focus goes to the results when there are any, else to the search
     * bar; bit 2 is cleared once the results took focus (focusOnResults).
     */
    @Override
    public void update() {
        View rows = this.rowsFragment.getView();
        if (this.resultsAdapter.size() > 0 && rows != null) {
            if (rows.requestFocus()) {
                this.flags &= ~2;
            }
        } else {
            this.searchBar.requestFocus();
        }
    }

    /** Searches the submitted query on the location server; a running search is cancelled first. */
    @Override
    public void onQuery(String query) {
        cancelSearch();
        this.query = query;
        ServerLoadTask task = new ServerLoadTask(LocationSearchUrls.buildSearchUrl(20, this.serverUrl, query, this.language, "full_search"), false);
        task.onFinishSignal.add(this.loadFinishListener);
        this.loadTask = task;
        task.start();
    }

    /** Cancels the running search, if any, without its finish reaching the results. */
    public final void cancelSearch() {
        ServerLoadTask task = this.loadTask;
        if (task != null) {
            task.onFinishSignal.removeListener(this.loadFinishListener);
            task.cancel();
            this.loadTask = null;
        }
    }

    /** Hands the picked location back to the caller (ToggleController.onActivityResult, request 0) and closes. */
    public final void selectLocation(LocationInfo info, String locationId) {
        Intent data = new Intent();
        data.putExtra("extraLocationId", locationId);
        data.putExtra("extraName", info.getName());
        Activity activity = requireActivity();
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
