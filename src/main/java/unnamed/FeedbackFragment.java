/*
 * Comment-input fragment. onCreate fetches a comments view model scoped to the parent fragment and
 * a sign-in view model scoped to the activity. setSendEnabled ties the send button to both an
 * enabled flag and the editor text. submit trims the text, hides the keyboard, then either posts
 * the comment or parks it while sign-in is requested. Activity results go to sign-in first.
 * onDestroyView cancels sign-in work and detaches the input observer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlinx.coroutines.Job;

public final class FeedbackFragment extends Fragment {

	/**
	 * These views start as null. Each access below throws an uninitialized-property exception
	 * naming the field while it is still unset.
	 */
	public View rootView;
	public EditText editor;
	public View sendButton;

	public CommentsViewModel viewModel;
	public SignInViewModel signInViewModel;

	/**
	 * Removed from the comments view model's pendingTask in onDestroyView.
	 */
	public final CommentsInputHandler observer = new CommentsInputHandler(this, 0);

	/**
	 * Send is enabled only when enabled is true and the trimmed text is non-empty; the editor
	 * simply follows enabled. For example, enabled with text "  " leaves the editor on and send
	 * off.
	 */
	public void setSendEnabled(boolean enabled) {
		View sendButton = this.sendButton;
		EditText editor;
		boolean canEnable = false;

		// The send button is checked before enabled is consulted, so even disabling requires it to
		// be set.
		if (sendButton == null) {
			Intrinsics.throwUninitializedPropertyAccessException("send");
			throw null;
		}

		if (enabled) {
			editor = this.editor;

			if (editor != null) {
				Editable text = editor.getText();
				text.getClass();

				if (SerialNames.trim(text).length() > 0) {
					canEnable = true;
				}
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("editor");
				throw null;
			}
		}

		sendButton.setEnabled(canEnable);

		editor = this.editor;

		if (editor == null) {
			Intrinsics.throwUninitializedPropertyAccessException("editor");
			throw null;
		}

		editor.setEnabled(enabled);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		SignInViewModel signInViewModel = this.signInViewModel;
		if (signInViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("signInViewModel");
			throw null;
		}
		// The result reaches super only when the sign-in view model does not handle it.
		if (!signInViewModel.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FragmentActivity activity = this.requireActivity();
		activity.getClass();

		Fragment parentFragment = this.requireParentFragment();
		parentFragment.getClass();

		// Scoped to the parent fragment's store, so the parent and its other children share the
		// same CommentsViewModel.
		androidx.lifecycle.ViewModelProvider parentProvider = new androidx.lifecycle.ViewModelProvider(parentFragment.getViewModelStore(),
		 parentFragment.getDefaultViewModelProviderFactory(),
		 parentFragment.getDefaultViewModelCreationExtras());
		KClassRef viewModelClass = ClassRefs.getOrCreateKotlinClass(CommentsViewModel.class);
		String viewModelName = viewModelClass.getQualifiedName();
		// The qualified name is null for local or anonymous classes. In that case the check
		// reports it and onCreate returns with neither view model set.
		if (viewModelName == null) {
			Checks.checkArgument("Local and anonymous classes can not be ViewModels");
			return;
		}
		// The key mirrors the provider's default key: the prefix followed by the qualified class
		// name.
		this.viewModel = parentProvider.get(
		 "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(viewModelName), CommentsViewModel.class);

		// Sign-in state lives in the activity's store, so it outlives this fragment.
		androidx.lifecycle.ViewModelProvider activityProvider = new androidx.lifecycle.ViewModelProvider(activity.getViewModelStore(),
		 activity.getDefaultViewModelProviderFactory(),
		 activity.getDefaultViewModelCreationExtras());
		KClassRef signInClass = ClassRefs.getOrCreateKotlinClass(SignInViewModel.class);
		String signInName = signInClass.getQualifiedName();
		if (signInName == null) {
			Checks.checkArgument("Local and anonymous classes can not be ViewModels");
			return;
		}
		this.signInViewModel = activityProvider.get(
		 "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(signInName), SignInViewModel.class);
	}

	public void submit() {
		EditText editor = this.editor;
		if (editor == null) {
			Intrinsics.throwUninitializedPropertyAccessException("editor");
			throw null;
		}

		Editable text = editor.getText();
		text.getClass();

		String message = SerialNames.trim(text).toString();

		// Whitespace-only input posts nothing and leaves the keyboard open.
		if (message.length() <= 0) {
			return;
		}

		Context context = this.getContext();
		Object inputMethodManager;

		// Needs an attached context. Without one the manager is null and the getClass() call below
		// throws.
		if (context != null) {
			inputMethodManager = context.getSystemService("input_method");
		} else {
			inputMethodManager = null;
		}

		inputMethodManager.getClass();

		View editorView = this.editor;
		if (editorView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("editor");
			throw null;
		}

		((InputMethodManager) inputMethodManager).hideSoftInputFromWindow(editorView.getWindowToken(), 0);

		CommentsViewModel viewModel = this.viewModel;
		if (viewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}

		// Post directly when a commenter token exists; otherwise keep the message pending and start sign-in
		viewModel.repository.getClass();
		if (CommentsRepository.hasCommenterToken()) {
			viewModel.postComment(message);
		} else {
			// The trimmed message is stored in the pending action. If no sign-in callback is set,
			// only the pending action is recorded.
			viewModel.pendingAction = new SignInWithTokenAction(viewModel, message, 1);
			kotlin.jvm.functions.Function0 signInAction = viewModel.getOnSignInRequest();
			if (signInAction != null) {
				signInAction.invoke();
			}
		}
	}

	@Override
	public void onDestroyView() {
		SignInViewModel signInViewModel = this.signInViewModel;
		if (signInViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("signInViewModel");
			throw null;
		}

		// The job is cancelled and cleared before super runs, so no running sign-in job outlives
		// the view.
		Job signInJob = signInViewModel.job;
		if (signInJob != null) {
			signInJob.cancel(null);
		}

		signInViewModel.job = null;

		CommentsViewModel viewModel = this.viewModel;
		if (viewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}

		viewModel.pendingTask.remove(this.observer);

		super.onDestroyView();
	}
}
