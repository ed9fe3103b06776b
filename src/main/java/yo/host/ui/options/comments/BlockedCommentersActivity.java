/*
 * Shows a list of commenter accounts under a toolbar with an up button, backed by a
 * CommentBanViewModel taken from the activity's ViewModelStore. onActivityReady builds the toolbar
 * and the RecyclerView and installs an empty CommenterListAdapter. It then gets the view model,
 * subscribes dataObserver to its commenters state and titleObserver to its tag logger, hands it
 * the intent extras, sets a title chosen by mode, and starts the load. onBeforeDestroy removes
 * both subscriptions, so it depends on onActivityReady having assigned viewModel.
 * getCommentersAdapter reads the adapter back from the list view, so it only works once setAdapter
 * has run.
 */
package yo.host.ui.options.comments;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import unnamed.AppUtilsKt;
import unnamed.BaseActivity;
import unnamed.BlockedCommentersCallback;
import unnamed.BlockedCommentersClickListener;
import unnamed.ClassRefs;
import unnamed.CommentBanViewModel;
import unnamed.CommenterListAdapter;
import unnamed.Assert;
import unnamed.CreationExtras;
import unnamed.EmptyList;
import unnamed.KClassRef;
import unnamed.LocaleManager;
import unnamed.MultiPanelController;
import unnamed.ThrowHelpers;
import unnamed.ViewModelFactory2;
import unnamed.ViewModelStoreHolder;

import yo.app.R;
import yo.lib.mp.model.YoModel;

public final class BlockedCommentersActivity extends BaseActivity {
    /** Callers read initMarker only to make sure the class is loaded. */
    public static final int initMarker = 0;
    /**
     * Callback kind 0, added to the view model's commenters state in onActivityReady. It is held
     * in a final field so that onBeforeDestroy can remove this same instance.
     */
    public final BlockedCommentersCallback dataObserver;
    public final BlockedCommentersCallback titleObserver;
    /**
     * Stays null until onActivityReady reaches the provider lookup. Every later read goes through
     * a throwUninitialized check instead of failing with a bare NullPointerException.
     */
    public CommentBanViewModel viewModel;

    public BlockedCommentersActivity() {
        super(YoModel.buildAsyncAccess());
        this.dataObserver = new BlockedCommentersCallback(this, 0);
        // The title's listener likewise, disconnected from the view model's title in onBeforeDestroy.
        this.titleObserver = new BlockedCommentersCallback(this, 3);
    }

    @Override // unnamed.BaseActivity
    public final void onActivityReady(final Bundle bundle) {
        CommentBanViewModel commentBanViewModel;
        setContentView(R.layout.blocked_commenters_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Taps on the toolbar's navigation (up) icon go to a click listener bound to this
        // activity.
        toolbar.setNavigationOnClickListener(
                new BlockedCommentersClickListener(this, 1));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The list gets a vertical (orientation 1), non-reversed linear layout.
        View listView = findViewById(R.id.list);
        // getClass() acts as a null check: it throws NullPointerException if the layout has no
        // view with this id.
        listView.getClass();
        ((RecyclerView) listView).setLayoutManager(
                new LinearLayoutManager(this, 1, false));
        View listView2 = findViewById(R.id.list);
        listView2.getClass();
        RecyclerView recyclerView = (RecyclerView) listView2;
        CommenterListAdapter commenterListAdapter = new CommenterListAdapter();
        // The adapter starts with an empty list, so it can be attached and bound before any data
        // has loaded.
        commenterListAdapter.items = EmptyList.INSTANCE;
        recyclerView.setAdapter(commenterListAdapter);
        // getCommentersAdapter reads the adapter from the list view, so this must come after
        // setAdapter or it throws IllegalStateException.
        getCommentersAdapter().unblockListener =
                new BlockedCommentersCallback(this, 1);
        androidx.lifecycle.ViewModelStore viewModelStore = getViewModelStore();
        androidx.lifecycle.ViewModelProvider.Factory viewModelFactory2 = getDefaultViewModelProviderFactory();
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras =
                getDefaultViewModelCreationExtras();
        viewModelStore.getClass();
        viewModelFactory2.getClass();
        defaultViewModelCreationExtras.getClass();
        // A standard ViewModelProvider: if the store already holds a view model under the same
        // key, that instance is returned instead of a new one.
        androidx.lifecycle.ViewModelProvider viewModelProvider = new androidx.lifecycle.ViewModelProvider(
                viewModelStore,
                viewModelFactory2,
                defaultViewModelCreationExtras
        );
        KClassRef kClassRef = ClassRefs.getOrCreateKotlinClass(
                CommentBanViewModel.class);
        // The key is the default-key prefix plus the class's qualified name. A null name, as for
        // local or anonymous classes, skips this branch and reaches the throw at the end.
        String qualifiedName = kClassRef.getQualifiedName();
        if (qualifiedName != null) {
            CommentBanViewModel orCreateViewModel =
                    viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), CommentBanViewModel.class);
            this.viewModel = orCreateViewModel;
            // Added before loadCommenters is called below, so the list's observer is already in
            // place when the load changes the state.
            orCreateViewModel.getCommentersState().add(this.dataObserver);
            CommentBanViewModel commentBanViewModel2 = this.viewModel;
            if (commentBanViewModel2 == null) {
                AppUtilsKt.throwUninitialized("viewModel");
                commentBanViewModel = null;
            } else {
                commentBanViewModel = commentBanViewModel2;
            }
            commentBanViewModel.setListener(
                    new BlockedCommentersCallback(this, 2));
            commentBanViewModel.getTagLogger().
                    connect(
                            this.titleObserver
            );
            CommentBanViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                AppUtilsKt.throwUninitialized("viewModel");
                viewModel = null;
            }
            // A missing extras bundle is replaced with an empty one, so the view model's args is
            // never null.
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                extras = new Bundle();
            }
            viewModel.args = extras;
            // A mode of exactly "blocked" gives the "Blocked accounts" title, and any other mode
            // gives "Shadow-banned accounts". The value goes through the tag logger that
            // titleObserver is connected to.
            viewModel.getTagLogger().setValue(
                    viewModel.getMode().equals("blocked") ?
                            LocaleManager.
                                    translate("Blocked accounts")
                            :
                            LocaleManager.translate(
                                    "Shadow-banned accounts"));
            viewModel.loadCommenters();
            View contentView =
                    findViewById(android.R.id.content);
            contentView.getClass();
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(
                    contentView, new Assert(6)
            );
            return;
        }
        // Reached only when the class reference has no qualified name.
        ThrowHelpers.
                throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Removes the observers added in onActivityReady; throws if that method never got as far as
     * assigning viewModel.
     */
    @Override // unnamed.BaseActivity
    public final void onBeforeDestroy() {
        CommentBanViewModel commentBanViewModel =
                this.viewModel;
        if (commentBanViewModel == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            commentBanViewModel = null;
        }
        // Removes the same instances that were added, since both observers are final fields.
        commentBanViewModel.
                getCommentersState().
                remove(this.dataObserver);
        commentBanViewModel.getTagLogger().disconnect(this.titleObserver);
    }

    /**
     * Returns the list's adapter cast to CommenterListAdapter. It throws IllegalStateException if
     * no adapter has been set yet.
     */
    public final CommenterListAdapter getCommentersAdapter() {
        View listView = findViewById(R.id.list);
        listView.getClass();
        RecyclerView.Adapter adapter =
                ((RecyclerView) listView).getAdapter();
        if (adapter != null) {
            return (CommenterListAdapter) adapter;
        }
        ThrowHelpers.
                throwIllegalState("Required value was null.");
        return null;
    }

}
