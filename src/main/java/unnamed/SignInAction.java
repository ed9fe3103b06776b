/*
 * One action class serves three feedback-fragment commands, chosen by actionId. Action 0 cancels
 * the comments worker and resets progress and error. Action 1 builds a sign-in provider for the
 * activity and attaches the sign-in view model to the parent fragment. Any other id starts
 * sign-in. Every branch throws an uninitialized error if the view model it needs is not set.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class SignInAction implements NoArgAction {
	public final int actionId;
	public final FeedbackFragment fragment;

	public SignInAction(FeedbackFragment fragment, int id) {
		this.actionId = id;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		FeedbackFragment fragment = this.fragment;
		UnitValue unit = UnitValue.INSTANCE;
		switch (actionId) {
			case 0:
				CommentsViewModel vm = fragment.viewModel;
				if (vm == null) {
					AppUtilsKt.throwUninitialized("viewModel");
					throw null;
				}

				vm.repository.worker.cancel();
				// Hides progress and clears the error text, so the screen leaves its loading state
				// after the cancel.
				vm.progressVisible.setValue(Boolean.FALSE);
				vm.errorText.setValue(null);
				return unit;
			case 1:
				SignInViewModel vm2 = fragment.signInViewModel;
				if (vm2 == null) {
					AppUtilsKt.throwUninitialized("signInViewModel");
					throw null;
				}

				if (ResultUtils.providers == null) {
					AppUtilsKt.throwUninitialized("signInClientAccess");
					throw null;
				}

				FragmentActivity activity = fragment.requireActivity();
				vm2.signInClient = Providers.Companion.createSignInProvider(activity);
				// The view model field is read and checked again before attaching the parent
				// fragment.
				vm2 = fragment.signInViewModel;
				if (vm2 == null) {
					AppUtilsKt.throwUninitialized("signInViewModel");
					throw null;
				}

				Fragment parent = fragment.requireParentFragment();
				vm2.attachFragment(parent);
				return unit;
			// Every id other than 0 and 1 lands here.
			default:
				SignInViewModel vm3 = fragment.signInViewModel;
				if (vm3 == null) {
					AppUtilsKt.throwUninitialized("signInViewModel");
					throw null;
				}

				vm3.signIn();
				return unit;
		}
	}
}
