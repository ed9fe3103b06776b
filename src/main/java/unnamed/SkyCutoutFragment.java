/*
 * A page for editing a sky cutout that hands its behaviour to a lazily built CutoutEditViewModel.
 * createView inflates the layout and connects handlers to the view model's error events and state.
 * onViewCreated attaches the view model and sets the first photo state. onPause and onResume
 * switch canFinishImmediately and run any deferred action or finish. onReleaseResources clears the
 * callback, backs out of an unfinished flow, and detaches.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rs.core.MpLoggerKt;

import yo.app.R;
import yo.lib.mp.model.storage.UrlContent;

public final class SkyCutoutFragment extends BaseFragment {
    public AlertDialog binding;
    /**
     * Builds the view model through FragmentDependencyProvider on the first getViewModel call.
     * Every later call gets that same instance.
     */
    public final LazyValue viewModelLazy;
    
    public SkyCutoutFragment() {
        this.viewModelLazy = new LazyValue(new FragmentDependencyProvider(this, 13));
    }
    
    @Override
    public final boolean onBackPressed() {
        // Back presses are always handled here: the view model goes back and the event is
        // consumed.
        this.getViewModel().goBack();
        return true;
    }
    
    @Override
	public final View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Handler 0 listens to errorEvents and handler 1 to state. Both are connected here, before
        // onViewCreated sets the first photo state.
        final View inflate = layoutInflater.inflate(R.layout.sky_cutout_page_fragment, viewGroup, false);
        (this.getViewModel().errorEvents).connect(new AuthorWizardHandler(this, 0));
        (this.getViewModel().state).connect(new AuthorWizardHandler(this, 1));
        return inflate;
    }
    
    @Override
	public final void onReleaseResources() {
        // onFinish is cleared before goBack, so the goBack below runs with no finish callback set.
        // detach comes last.
        this.getViewModel().setOnFinish(null);
        if (!this.getViewModel().isFinished()) {
            this.getViewModel().goBack();
        }
        this.getViewModel().detach();
    }
    
    public final CutoutEditViewModel getViewModel() {
        return (CutoutEditViewModel)this.viewModelLazy.getValue();
    }
    
    @Override
	public final void onPause() {
        // Set before super.onPause, and cleared again in onResume.
        this.getViewModel().canFinishImmediately = true;
        super.onPause();
    }
    
    @Override
	public final void onResume() {
        super.onResume();
        final CutoutEditViewModel viewModel = this.getViewModel();
        viewModel.canFinishImmediately = false;
        // Work deferred while paused runs here once. The deferred action comes first, then a
        // pending finish, and each is reset so it cannot run twice.
        final MultiCaseTask pendingAction = viewModel.pendingAction;
        if (pendingAction != null) {
            pendingAction.invoke();
        }
        viewModel.pendingAction = null;
        if (viewModel.finishPending) {
            viewModel.finish();
        }
        viewModel.finishPending = false;
    }
    
    @Override
	public final void onViewCreated(final View view, final Bundle bundle) {
        // A null view throws NullPointerException before the base class runs.
        if (view == null) {
            throw null;
        }
        super.onViewCreated(view, bundle);
        final CutoutEditViewModel viewModel = this.getViewModel();
        final ObservableValue2 photoState = viewModel.state;
        MpLoggerKt.p("AndroidSkyCutoutViewModel.onViewCreated()");
        viewModel.attach();
        // For a content id the photo is used only if the id is a directory holding photo.jpg.
        // Otherwise the uri stays null. Any other id gets "/photo.jpg" appended, so "x" becomes
        // "x/photo.jpg".
        if (StringUtil.startsWith(viewModel.getLandscapeId(), "content", false)) {
            final UrlContent instance = UrlContent.INSTANCE;
            final String landscapeId = viewModel.getLandscapeId();
            Uri uri = null;
            if (instance.isDirectory(landscapeId)) {
                final Uri parse = Uri.parse(viewModel.getLandscapeId());
                parse.getClass();
                final androidx.documentfile.provider.DocumentFile findFileInContentUrl = instance.findFileInContentUrl(parse, "photo.jpg");
                if (findFileInContentUrl != null) {
                    uri = findFileInContentUrl.getUri();
                }
            }
            photoState.setValue(new PhotoViewState(uri, viewModel.getWaitMessage(), viewModel.getDisclaimer(), 0));
        }
        else {
            photoState.setValue(new PhotoViewState(Uri.parse(viewModel.getLandscapeId() + "/photo.jpg"), viewModel.getWaitMessage(), viewModel.getDisclaimer(), 0));
        }
    }
}
