/*
 * No-argument callback for the location search screen, where actionId picks a single action. The
 * actions are retrying the pending request, going back, cancelling the search, emitting a snackbar
 * event, or hiding the keyboard. They also include resetting or clearing the search view. Any
 * other id shows a dialog saying location access was denied, with a button that opens settings.
 */
package unnamed;

import android.app.AlertDialog;

public final class LocationPermissionAction implements NoArgAction {
	public final LocationSearchFragment fragment;
	public final int actionId;
	
	public LocationPermissionAction(LocationSearchFragment fragment, int actionId) {
		this.actionId = actionId;
		this.fragment = fragment;
	}
	
	@Override
	public final Object invoke() {
		switch (actionId) {
			case 0: {
				LocationSearchController vm = fragment.controller;
				
				vm.stateFlow.setValue(SearchState.STATE_DEFAULT);
				// A retry runs only when a search task or an info task exists together with a
				// stored response and an error; the search task is checked first. After progress
				// is shown, the response's listener, if any, is told to resolve with both flags
				// true.
				if (vm.searchTask != null && vm.lastResponse != null && vm.error != null) {
					vm.showProgress();
					PendingResponse provider = vm.lastResponse;
					if (provider != null) {
						RetryCallback listener = provider.listener;
						if (listener != null) listener.resolve(true, true);
					}
				} else if (vm.infoTask != null && vm.lastResponse != null && vm.error != null) {
					vm.showProgress();
					
					PendingResponse provider = vm.lastResponse;
					if (provider != null) {
						RetryCallback listener = provider.listener;
						if (listener != null) listener.resolve(true, true);
					}
				}
				break;
			}
			case 1: {
				this.fragment.controller.onBackPressed2();
				break;
			} case 2: {
				this.fragment.controller.cancelSearch();
				break;
			} case 3: {
				this.fragment.controller.snackbarEvent.emit(new TypeDescriptor2(13, 2));
				break;
			}
			case 4: {
				this.fragment.getLocationSearchView().hideKeyboard();
				break;
			}
			case 5: {
				this.fragment.getLocationSearchView().reset();
				break;
			}
			case 6: {
				this.fragment.getLocationSearchView().clear();
				break;
			}
			// Every id not handled above, negative ones included, shows the denied-access dialog.
			default: {
				LocationSearchFragment fragment = this.fragment;
				
				androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
				
				QuadRenderer callback = new QuadRenderer(fragment, activity);
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				
				String deniedText = LocaleManager.translate("YoWindow was denied location access.");
				String enableText = LocaleManager.translate("Enable location access in YoWindow system settings.");
				builder.setMessage(deniedText + " " + enableText);
				builder.setPositiveButton(LocaleManager.format("Open {0}", LocaleManager.getSettingsText()), new DialogListener(callback, 11));
				builder.create().show();
			}
		}

		return UnitValue.INSTANCE;
	}
}
