/*
 * Hosts the TV UI. The FragmentHostActivity base gets the landscape task queue and the root
 * container id, and createFragment supplies a ToggleController as the root. Back presses and new
 * intents go to whichever fragment sits in that container. The paused flag mirrors onPause and
 * onResume so TvFragment can copy it when it is created.
 */
package yo.tv;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import rs.core.MpLoggerKt;

import unnamed.AuthorLandscapeState;
import unnamed.DisplayState;
import unnamed.FragmentHostActivity;
import unnamed.MainFragment;
import unnamed.ToggleController;

import yo.app.R;

public class TvActivity extends FragmentHostActivity {
	/**
	 * Starts TRUE because a new activity is not yet resumed, so a fragment created before onResume
	 * starts muted.
	 */
	public Boolean paused = Boolean.TRUE;

	public TvActivity() {
		super(AuthorLandscapeState.taskQueue, R.id.tv_root_fragment);
		MpLoggerKt.p("TvActivity()");
		DisplayState.setDisplayFlag(true);
	}

	@Override
	public final void doCreate(Bundle savedInstanceState) {
		setContentView(R.layout.tv_activity);
		MpLoggerKt.p("TvActivity", "doCreate: " + getIntent());
	}

	@Override
	public final Fragment createFragment() {
		return new ToggleController();
	}

	@Override
	public final void onBackPressed() {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.tv_root_fragment);
		// The default back behaviour runs only when the root fragment is neither kind or reports
		// the press as not handled.
		if (fragment instanceof ToggleController) {
			ToggleController toggleController = (ToggleController) fragment;
			boolean handled = toggleController.handleBackPressed();
			if (handled) {
				return;
			}
		} else if (fragment instanceof MainFragment) {
			MainFragment mainFragment = (MainFragment) fragment;
			boolean handled = mainFragment.onBackPressed();
			if (handled) {
				return;
			}
		}
		super.onBackPressed();
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.tv_root_fragment);
		// Only a ToggleController root receives the new intent; other roots ignore it.
		if (fragment instanceof ToggleController) {
			ToggleController toggleController = (ToggleController) fragment;
			toggleController.onNewIntent(intent);
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		this.paused = true;
	}

	@Override
	public final void onResume() {
		super.onResume();
		this.paused = false;
	}
}
