/*
 * A search activity that hosts the TvSearchFragment from its layout. A left D-pad press moves
 * focus to the search bar. A search request starts the bar listening at once, or sets
 * searchRequested while the fragment is pending.
 */
package yo.tv;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import yo.app.R;

public class TvSearchActivity extends FragmentActivity {
	public TvSearchFragment searchFragment;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv_search_layout);
		this.searchFragment = (TvSearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			this.searchFragment.resultsAdapter.items.size();
			this.searchFragment.getView().findViewById(R.id.lb_search_bar).requestFocus();
		}
		// super still runs, so the left press is not consumed here.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final boolean onSearchRequested() {
		this.searchFragment.resultsAdapter.items.size();
		// While the fragment is pending, the request is only recorded in searchRequested instead
		// of starting the bar.
		if (this.searchFragment.isPending) {
			this.searchFragment.searchRequested = true;
		} else {
			this.searchFragment.searchBar.startListening();
		}
		// Always reports the search request as handled.
		return true;
	}
}
