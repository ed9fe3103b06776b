/*
 * Builds a one-item RecyclerView adapter whose single, non-recyclable holder carries the landscape
 * card header, set up on the first bind only. That bind clears the holder's container and inflates
 * a layout picked by device quirks and orientation into it. If the holder has a presenter, the
 * bind then drives the host card fragment through its whole view setup: toolbar and status bar,
 * cover, title and buttons, sign-in and comment callbacks, the geo-binding property, the server
 * info section, the comment editor and the comments list. State is shared through the fragment's
 * view models and through child fragments found by tag. onViewRecycled only drops the holder's
 * presenter link.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.ui.view.PropertyView;

public final class LandscapeCardAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Passed to the one AppViewHolder when it is created; onBindViewHolder does not read this
     * field but takes the holder's presenter field, which has the same type.
     */
    public final CommentsBackCallback cardData;
    /**
     * Becomes true at the start of the first bind; from then on onBindViewHolder returns at once,
     * so the header is never re-inflated or re-wired while this flag stays set.
     */
    public boolean isBound;
    /**
     * The only holder this adapter makes; onCreateViewHolder hands back this same object on every
     * call after the first.
     */
    public AppViewHolder holder;
    /**
     * Inflated on the first onCreateViewHolder call; being non-null is what marks that the holder
     * already exists.
     */
    public View placeholderView;

    public LandscapeCardAdapter(CommentsBackCallback cardData) {
        this.cardData = cardData;
    }

    @Override
    public final int getItemCount() {
        // Always exactly one item, the header card, whatever the data.
        return 1;
    }

    @Override
    public final long getItemId(int position) {
        // The ID equals the position, so the single item has ID 0.
        return position;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        // This getClass() call, like the others in this class, only acts as a null check: a null
        // reference throws NullPointerException here, before any work is done.
        holder.getClass();
        // Any later bind, for example after a data-set change notification, leaves the views built
        // by the first bind untouched.
        if (isBound) {
            return;
        }
        isBound = true;
        View itemView = holder.itemView;
        itemView.getClass();
        ViewGroup group = (ViewGroup) itemView;
        // Clears whatever the placeholder layout put into the container, so the chosen layout
        // becomes its only first child.
        group.removeAllViews();
        // The wide layout is used only in landscape orientation when no quirk forces the narrow one
        int layoutId;
        layoutId = 2131558579;
        if (DeviceQuirks.singleColumn || DeviceQuirks.compactLayout || holder.app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            layoutId = 2131558578;
        // With attachToRoot true, LayoutInflater.inflate returns the root it was given, so
        // headerView is the holder's container itself, and later lookups on it also search the
        // extra layout that may be appended below.
        View headerView = EasingBase.from(group).inflate(layoutId, group, true);
        YoModel model = YoModel.INSTANCE;
        // When the license manager's sign-in check returns true, a second layout is inflated and
        // appended to the same container after the header.
        if (model.getLicenseManager().isVkSignIn()) {
            LayoutInflater inflater = EasingBase.from(group);
            inflater.inflate(2131558875, group, true);
        }
        CommentsBackCallback presenter = holder.presenter;
        // Without a presenter the bind ends here with only the layouts shown; because isBound is
        // already true, no later bind will do the wiring either.
        if (presenter != null) {
            headerView.getClass();
            LandscapeCardFragment fragment = presenter.host;
            LandscapeCardCallback commentsLoadObserver = fragment.commentsLoadObserver;
            MpLoggerKt.p("LandscapeOrganizer::LandscapeCardFragment", "onHeaderViewBound: isHidden=" + fragment.isHidden() + ", isVisible=" + fragment.isVisible());
            // The container becomes the fragment's contentView, which the toolbar setup just below
            // reads back.
            fragment.contentView = headerView;
            LandscapeCardViewModel viewModel = fragment.viewModel;
            // Each uninitialized field ends the bind with an exception: throwUninitialized is
            // called, and the throw null after it makes sure the method cannot go on even if that
            // call returns.
            if (viewModel == null) {
                AppUtilsKt.throwUninitialized("viewModel");
                throw null;
            }
            LandscapeViewItem item = (LandscapeViewItem) viewModel.landscapeItem.value;
            // All remaining setup depends on the card view model already holding an item; if it is
            // null, the header stays inflated but nothing else is wired.
            if (item != null) {
                View infoView = fragment.getInfoView();
                // Comments appear only when the item allows them and the license manager allows
                // showing comments; the same two conditions gate the comment editor and the
                // comments list further down.
                boolean visible = item.showComments && model.getLicenseManager().getToShowComments();
                EasingBase.setVisible(infoView, visible);
                View contentView = fragment.contentView;
                if (contentView != null) {
                    androidx.fragment.app.FragmentActivity fragmentActivity = fragment.requireActivity();
                    fragmentActivity.getClass();
                    AppCompatActivity activity = (AppCompatActivity) fragmentActivity;
                    // A missing toolbar view fails with NullPointerException at the getClass()
                    // check; the toolbar is stored on the fragment and installed as the support
                    // action bar before its listener is set.
                    View toolbarView = contentView.findViewById(2131363029);
                    toolbarView.getClass();
                    Toolbar toolbar = (Toolbar) toolbarView;
                    fragment.toolbar = toolbar;
                    activity.setSupportActionBar(toolbar);
                    Toolbar toolbarRef = fragment.toolbar;
                    if (toolbarRef == null) {
                        AppUtilsKt.throwUninitialized("toolbar");
                        throw null;
                    }
                    // Clicks on the navigation icon go to a ClickDispatcher built on the activity.
                    toolbarRef.setNavigationOnClickListener(new ClickDispatcher(activity));
                    // The orientation is read once here and used by both portrait-only blocks that
                    // follow.
                    boolean portrait = LandscapeCardFragment.isPortrait();
                    if (portrait) {
                        int color = androidx.core.content.ContextCompat.getColor(activity, 2131100579);
                        View coloredToolbar = fragment.toolbar;
                        if (coloredToolbar == null) {
                            AppUtilsKt.throwUninitialized("toolbar");
                            throw null;
                        }
                        // In portrait the toolbar gets a solid background color from a color
                        // resource, and tintToolbar runs after that.
                        coloredToolbar.setBackgroundColor(color);
                        fragment.tintToolbar();
                    }
                    if (portrait) {
                        // The activity's current status bar color is saved in
                        // fragment.statusBarColor before it is replaced with
                        // fragment.defaultStatusBarColor.
                        fragment.statusBarColor = activity.getWindow().getStatusBarColor();
                        activity.getWindow().setStatusBarColor(fragment.defaultStatusBarColor);
                    }
                    androidx.appcompat.app.ActionBar supportActionBar = activity.getSupportActionBar();
                    if (supportActionBar != null) {
                        // Shows the up arrow when the activity has a support action bar; without
                        // one this step is skipped.
                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                    }
                }
                EventDispatcher2 shareActionObserver = fragment.shareActionObserver;
                CoverViewModel coverViewModel = fragment.coverViewModel;
                if (coverViewModel == null) {
                    AppUtilsKt.throwUninitialized("coverViewModel");
                    throw null;
                }
                // shareActionObserver is removed from the cover loading signal first, so that the
                // add in the portrait path below leaves exactly one registration.
                coverViewModel.isLoading.removeListener(shareActionObserver);
                BitmapThumbnailLoader coverImageLoader = fragment.coverImageLoader;
                if (coverImageLoader != null) {
                    // Empties the cover image loader's placeholder cache when a loader exists.
                    coverImageLoader.placeholderCache.clear();
                }
                // In portrait, a child CoverFragment is created and its views are set up from
                // here; in other orientations the fragment's own setupCoverImage handles the
                // cover.
                if (LandscapeCardFragment.isPortrait()) {
                    View view = headerView;
                    ViewGroup viewGroup = (ViewGroup) view;
                    androidx.fragment.app.FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    fragmentManager.getClass();
                    androidx.fragment.app.Fragment findCoverFragment = fragmentManager.findFragmentByTag("CoverFragment");
                    // An existing CoverFragment is removed with commitNow, so the old one is gone
                    // before the new one is added under the same tag and a tag lookup can only
                    // find the new one.
                    if (findCoverFragment != null) {
                        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.remove(findCoverFragment);
                        transaction.commitNow();
                    }
                    LandscapeCardViewModel viewModel1 = fragment.viewModel;
                    if (viewModel1 == null) {
                        AppUtilsKt.throwUninitialized("viewModel");
                        throw null;
                    }
                    LandscapeViewItem item1 = (LandscapeViewItem) viewModel1.landscapeItem.value;
                    if (item1 != null) {
                        CoverFragment coverFragment = new CoverFragment();
                        Bundle bundle = new Bundle();
                        // The item travels as a JSON string under the "item" argument; a few steps
                        // below it is read back from the bundle and parsed into a fresh
                        // LandscapeViewItem.
                        bundle.putString("item", item1.toJsonString());
                        coverFragment.setArguments(bundle);
                        androidx.fragment.app.FragmentManager fragmentManager1 = fragment.getChildFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction1 = CommonHelpers.newTransaction(fragmentManager1, fragmentManager1);
                        transaction1.add(coverFragment, "CoverFragment");
                        // The fragment is added with no container, and commitNow attaches it at
                        // once; its viewModel field, read just below, must already be set, or the
                        // bind throws.
                        transaction1.commitNow();
                        LayoutInflater inflater = EasingBase.from(viewGroup);
                        // The cover layout is inflated without attaching it (false), then added to
                        // a child container of the header found by ID.
                        View coverView = inflater.inflate(2131558453, viewGroup, false);
                        Object coverRoot = viewGroup.findViewById(2131362034);
                        ViewGroup coverRoot1 = (ViewGroup) coverRoot;
                        coverRoot1.addView(coverView);
                        // Clicks anywhere on the header container go to
                        // ActionClickListener(fragment, 9).
                        viewGroup.setOnClickListener(new ActionClickListener(fragment, 9));
                        coverView.getClass();
                        CoverViewModel coverModel = coverFragment.viewModel;
                        if (coverModel == null) {
                            AppUtilsKt.throwUninitialized("viewModel");
                            throw null;
                        }
                        // The cover fragment's updateListener is registered on the cover view
                        // model's manifest signal.
                        coverModel.hasManifest.add(coverFragment.updateListener);
                        View thumb = coverView.findViewById(2131361986);
                        thumb.getClass();
                        ImageView imageView = (ImageView) thumb;
                        coverFragment.coverImage = imageView;
                        // The thumbnail is as wide as its parent (-1 is MATCH_PARENT) and
                        // coverFragment.coverHeight pixels tall.
                        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, coverFragment.coverHeight);
                        imageView.setLayoutParams(layoutParams);
                        View landscapeCover = coverView.findViewById(2131362033);
                        landscapeCover.getClass();
                        ImageView imageView1 = (ImageView) landscapeCover;
                        coverFragment.landscapeCover = imageView1;
                        View thumbnailCover = coverFragment.coverImage;
                        if (thumbnailCover == null) {
                            AppUtilsKt.throwUninitialized("landscapeThumbnailCover");
                            throw null;
                        }
                        // The landscape cover gets the thumbnail's LayoutParams object itself, so
                        // both images have the same size.
                        imageView1.setLayoutParams(thumbnailCover.getLayoutParams());
                        ImageView imageView1Ref = coverFragment.landscapeCover;
                        if (imageView1Ref == null) {
                            AppUtilsKt.throwUninitialized("landscapeCover");
                            throw null;
                        }
                        // The landscape cover starts hidden and the thumbnail starts with no
                        // image.
                        imageView1Ref.setVisibility(View.GONE);
                        ImageView imageView2 = coverFragment.coverImage;
                        if (imageView2 == null) {
                            AppUtilsKt.throwUninitialized("landscapeThumbnailCover");
                            throw null;
                        }
                        imageView2.setImageDrawable(null);
                        Bundle coverArguments = coverFragment.requireArguments();
                        coverArguments.getClass();
                        CoverViewModel coverModel1 = coverFragment.viewModel;
                        if (coverModel1 == null) {
                            AppUtilsKt.throwUninitialized("viewModel");
                            throw null;
                        }
                        // The arguments bundle is turned into a map and copied; a missing "item"
                        // key and a key mapped to null both leave parsedItem null.
                        LinkedHashMap orCreate = BundleUtils.toMap(coverArguments);
                        LinkedHashMap pairMap = new LinkedHashMap();
                        pairMap.putAll(orCreate);
                        Object parsedItem = null;
                        boolean containsKey = pairMap.containsKey("item");
                        if (!containsKey) {
                            parsedItem = null;
                        } else {
                            parsedItem = pairMap.get("item");
                        }
                        if (parsedItem != null) {
                            Object defaultObj = parsedItem;
                            // The JSON string is parsed back into an item; if the landscape
                            // collection knows its ID, that LandscapeInfo replaces the one built
                            // by parsing, and otherwise the parsed item is kept as it is.
                            LandscapeViewItem obj = LandscapeViewItem.fromJson(JsonUtils.parseJson((String) defaultObj));
                            String landscapeId = obj.landscapeId;
                            LandscapeInfo landscapeInfo = LandscapeInfoCollection.getOrNull(landscapeId);
                            if (landscapeInfo != null) {
                                obj.landscapeInfo = landscapeInfo;
                            }
                            coverModel1.landscapeItem = obj;
                            MpLoggerKt.p("CoverViewModel", "onViewCreated: item=" + coverModel1.getLandscapeItem());
                            // A stub item is rejected with IllegalStateException "Check failed.",
                            // which ends the bind.
                            if (coverModel1.getLandscapeItem().isStub) {
                                ThrowHelpers.throwIllegalState("Check failed.");
                                return;
                            } else {
                                // Loading starts only if the cover view model is not already
                                // loading; manifestLoaded is cleared before load() is called.
                                boolean load = (Boolean) coverModel1.isLoading.value;
                                if (!load) {
                                    coverModel1.manifestLoaded = false;
                                    coverModel1.load();
                                }
                                CoverViewModel coverViewModel1 = fragment.coverViewModel;
                                if (coverViewModel1 == null) {
                                    AppUtilsKt.throwUninitialized("coverViewModel");
                                    throw null;
                                }
                                // Here shareActionObserver is added back to the fragment's cover
                                // view model loading signal after the earlier removal, and
                                // shareStateObserver is added to its manifest signal.
                                coverViewModel1.isLoading.add(shareActionObserver);
                                CoverViewModel coverViewModel2 = fragment.coverViewModel;
                                if (coverViewModel2 == null) {
                                    AppUtilsKt.throwUninitialized("coverViewModel");
                                    throw null;
                                }
                                coverViewModel2.hasManifest.add(fragment.shareStateObserver);
                            }
                        } else {
                            // A missing "item" argument ends the bind with IllegalStateException.
                            ThrowHelpers.throwIllegalState("Required value was null.");
                            return;
                        }
                    }
                } else {
                    fragment.setupCoverImage();
                }
                LandscapeCardViewModel viewModel1 = fragment.viewModel;
                if (viewModel1 == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                Object landscapeItem = viewModel1.landscapeItem.value;
                // The item is read again from the view model; if this second read gives null, the
                // bind ends with IllegalStateException further down.
                if (landscapeItem != null) {
                    LandscapeViewItem landscapeItem1 = (LandscapeViewItem) landscapeItem;
                    String title;
                    // Title rules: with showTitle set, the item's own title is used, or translated
                    // "Landscape" if it is null; without showTitle, category "random" gives
                    // translated "Random landscape", and anything else, null included, gives
                    // "Landscape".
                    if (landscapeItem1.showTitle) {
                        String title1 = landscapeItem1.title;
                        if (title1 != null) {
                            title = title1;
                        } else {
                            title1 = LocaleManager.translate("Landscape");
                            title = title1;
                        }
                    } else {
                        if (AppUtilsKt.equalsNullSafe(landscapeItem1.category, "random")) {
                            String title1 = LocaleManager.translate("Random landscape");
                            title = title1;
                        } else {
                            String title1 = LocaleManager.translate("Landscape");
                            title = title1;
                        }
                    }
                    androidx.fragment.app.FragmentActivity activity2 = fragment.requireActivity();
                    activity2.setTitle((CharSequence) title);
                    LandscapeCardViewModel viewModel2 = fragment.viewModel;
                    if (viewModel2 == null) {
                        AppUtilsKt.throwUninitialized("viewModel");
                        throw null;
                    }
                    // The properties section is updated from the item currently held by the view
                    // model.
                    fragment.updateLandscapePropertiesSection((LandscapeViewItem) viewModel2.landscapeItem.value);
                    androidx.fragment.app.FragmentActivity activity3 = fragment.requireActivity();
                    // Forces the options menu to be rebuilt now that the item and title are set.
                    activity3.invalidateOptionsMenu();
                    TextView secondaryButton = fragment.getSecondaryButton();
                    String translated = LocaleManager.translate("Logout");
                    secondaryButton.setText(translated);
                    TextView secondaryButton1 = fragment.getSecondaryButton();
                    secondaryButton1.setOnClickListener(new ActionClickListener(fragment, 2));
                    TextView primaryButton = fragment.getPrimaryButton();
                    String translated1 = LocaleManager.translate("Login");
                    primaryButton.setText(translated1);
                    fragment.getPrimaryButton().setOnClickListener(new ActionClickListener(fragment, 3));
                    TextView actionButton = fragment.getActionButton();
                    String translated2 = LocaleManager.translate("Region");
                    actionButton.setText(translated2);
                    fragment.getActionButton().setOnClickListener(new ActionClickListener(fragment, 4));
                    // Texts and listeners are set on all three buttons, but afterwards the primary
                    // button is invisible and still takes up space, the secondary button is gone
                    // and takes no space, and the action button is shown only when
                    // AnalyticsAsserts.debugLogged is true.
                    fragment.getPrimaryButton().setVisibility(View.INVISIBLE);
                    fragment.getSecondaryButton().setVisibility(View.GONE);
                    LayoutInflaters.setVisible(fragment.getActionButton(), AnalyticsAsserts.debugLogged);
                    Bundle args = fragment.getArguments();
                    if (args != null) {
                        // With the scrollToComments argument set, CardFragmentActions(fragment, 1)
                        // is handed to EasingBase.postLayout together with the info view; a
                        // missing argument counts as false.
                        boolean argsTrue = args.getBoolean("scrollToComments");
                        if (argsTrue) {
                            EasingBase.postLayout(fragment.getInfoView(), new CardFragmentActions(fragment, 1));
                        }
                    }
                    CommentsViewModel commentsViewModel = fragment.commentsViewModel;
                    if (commentsViewModel == null) {
                        AppUtilsKt.throwUninitialized("commentsViewModel");
                        throw null;
                    }
                    commentsViewModel.onNameRequired = new LandscapeCardCallback(fragment, 15);
                    CommentsViewModel commentsViewModel1 = fragment.commentsViewModel;
                    if (commentsViewModel1 == null) {
                        AppUtilsKt.throwUninitialized("commentsViewModel");
                        throw null;
                    }
                    SignalDispatcher dispatcher = commentsViewModel1.signedInState;
                    // The hasListener check keeps commentsLoadObserver from being added to
                    // signedInState a second time.
                    boolean contains = dispatcher.hasListener(commentsLoadObserver);
                    if (!contains) {
                        dispatcher = commentsViewModel1.signedInState;
                        dispatcher.getClass();
                        dispatcher.add(commentsLoadObserver);
                    }
                    CommentsViewModel commentsViewModel2 = fragment.commentsViewModel;
                    if (commentsViewModel2 == null) {
                        AppUtilsKt.throwUninitialized("commentsViewModel");
                        throw null;
                    } else {
                        CommentsViewModel commentsViewModel3 = commentsViewModel2;
                        DispatchingLambda2 cardCommand = new DispatchingLambda2(fragment, 10);
                        commentsViewModel3.cardCommand = cardCommand;
                    }
                    CommentsViewModel commentsViewModel4 = fragment.commentsViewModel;
                    if (commentsViewModel4 == null) {
                        AppUtilsKt.throwUninitialized("commentsViewModel");
                        throw null;
                    } else {
                        // The fragment's share-state and comments-total observers are attached to
                        // the comments view model's item state and comment list.
                        commentsViewModel4.itemState.observe(fragment.shareStateObserver);
                    }
                    CommentsViewModel commentsViewModel5 = fragment.commentsViewModel;
                    if (commentsViewModel5 != null) {
                        commentsViewModel5.comments.observe(fragment.commentsTotalObserver);
                        SignInViewModel signInModel = fragment.signInViewModel;
                        SignInViewModel signInModel1 = signInModel;
                        // A missing sign-in view model ends the bind through the else branch near
                        // the end of this block.
                        if (signInModel1 != null) {
                            LandscapeCardCallback betaCallback2 = new LandscapeCardCallback(fragment, 16);
                            signInModel1.signInCallback = betaCallback2;
                            // The property view is looked up in the header container and kept as
                            // the fragment's bindingProperty; without that view, getClass()
                            // throws.
                            View betaView = headerView.findViewById(2131362429);
                            betaView.getClass();
                            PropertyView propertyView = (PropertyView) betaView;
                            fragment.bindingProperty = propertyView;
                            LandscapeCardViewModel viewModel4 = fragment.viewModel;
                            if (viewModel4 == null) {
                                AppUtilsKt.throwUninitialized("viewModel");
                                throw null;
                            } else {
                                // Only for geo-location cards: the property gets padding from a
                                // dimension resource, the geo binding title, visibility (always
                                // true inside this branch), the selected choice's title as its
                                // summary, and a click listener.
                                if (viewModel4.isGeoLocation()) {
                                    int topBottomPadding = fragment.getResources().getDimensionPixelSize(2131165292);
                                    PropertyView bindingProperty = fragment.bindingProperty;
                                    if (bindingProperty == null) {
                                        AppUtilsKt.throwUninitialized("bindingProperty");
                                        throw null;
                                    }
                                    bindingProperty.setTopBottomPadding(topBottomPadding);
                                    PropertyView bindingProperty1 = fragment.bindingProperty;
                                    if (bindingProperty1 == null) {
                                        AppUtilsKt.throwUninitialized("bindingProperty");
                                        throw null;
                                    }
                                    LandscapeCardViewModel viewModel5 = fragment.viewModel;
                                    if (viewModel5 == null) {
                                        AppUtilsKt.throwUninitialized("viewModel");
                                        throw null;
                                    }
                                    bindingProperty1.setTitle(viewModel5.getGeoBindingViewModel().getTitle());
                                    PropertyView bindingProperty2 = fragment.bindingProperty;
                                    if (bindingProperty2 == null) {
                                        AppUtilsKt.throwUninitialized("bindingProperty");
                                        throw null;
                                    }
                                    LandscapeCardViewModel viewModel6 = fragment.viewModel;
                                    if (viewModel6 == null) {
                                        AppUtilsKt.throwUninitialized("viewModel");
                                        throw null;
                                    }
                                    LayoutInflaters.setVisible(bindingProperty2, viewModel6.isGeoLocation());
                                    LandscapeCardViewModel viewModel7 = fragment.viewModel;
                                    if (viewModel7 == null) {
                                        AppUtilsKt.throwUninitialized("viewModel");
                                        throw null;
                                    }
                                    ChoiceItem2 selectedItem = viewModel7.getGeoBindingViewModel().findSelectedItem();
                                    PropertyView bindingProperty3 = fragment.bindingProperty;
                                    if (bindingProperty3 == null) {
                                        AppUtilsKt.throwUninitialized("bindingProperty");
                                        throw null;
                                    } else {
                                        bindingProperty3.setSummary(selectedItem.title);
                                        PropertyView bindingProperty4 = fragment.bindingProperty;
                                        if (bindingProperty4 == null) {
                                            AppUtilsKt.throwUninitialized("bindingProperty");
                                            throw null;
                                        }
                                        bindingProperty4.setOnClickListener(new ActionClickListener(fragment, 8));
                                    }
                                }
                                LandscapeCardViewModel cardViewModel = fragment.viewModel;
                                Object currentItem = null;
                                if (cardViewModel == null) {
                                    AppUtilsKt.throwUninitialized("viewModel");
                                    throw null;
                                }
                                Object currentLandscapeItem = cardViewModel.landscapeItem.value;
                                if (currentLandscapeItem != null) {
                                    currentItem = currentLandscapeItem;
                                }
                                // A null item here ends the bind with IllegalStateException in the
                                // matching else branch.
                                if (currentItem != null) {
                                    String landscapeId = ((LandscapeViewItem) currentItem).landscapeId;
                                    String landscapeId1 = landscapeId;
                                    LandscapeInfo.Companion info = LandscapeInfo.Companion;
                                    boolean remote = info.isRemote(landscapeId1);
                                    // The server info section is built only for landscape IDs that
                                    // LandscapeInfo reports as remote or native; for any other ID
                                    // this block is skipped.
                                    if (remote || info.isNative(landscapeId1)) {
                                        LayoutInflater inflater1 = EasingBase.from(headerView);
                                        View fragmentView = fragment.getView();
                                        fragmentView.getClass();
                                        ViewGroup fragmentViewGroup = (ViewGroup) fragmentView;
                                        // The fragment's root view serves only as the parent for
                                        // layout params, since attachToRoot is false; the inflated
                                        // section is then added to a container inside the header.
                                        View view5 = inflater1.inflate(2131558581, fragmentViewGroup, false);
                                        view5.getClass();
                                        ViewGroup viewGroup1 = (ViewGroup) view5;
                                        View findViewById1 = headerView.findViewById(2131362873);
                                        ViewGroup viewGroup2 = (ViewGroup) findViewById1;
                                        ViewGroup viewGroup3 = viewGroup1;
                                        viewGroup2.addView(viewGroup3);
                                        androidx.fragment.app.FragmentManager fragmentManager2 = fragment.getChildFragmentManager();
                                        androidx.fragment.app.Fragment findServerFragment = fragmentManager2.findFragmentByTag("ServerInfoFragment");
                                        // A ServerInfoFragment must already be a child fragment;
                                        // if it is missing, getClass() throws.
                                        findServerFragment.getClass();
                                        ServerInfoFragment serverInfoFragment = (ServerInfoFragment) findServerFragment;
                                        serverInfoFragment.rootView = viewGroup3;
                                        LandscapeLikeController likeController = serverInfoFragment.viewModel;
                                        if (likeController == null) {
                                            AppUtilsKt.throwUninitialized("viewModel");
                                            throw null;
                                        }
                                        Bundle serverArguments = serverInfoFragment.requireArguments();
                                        serverArguments.getClass();
                                        LinkedHashMap pairMap1 = new LinkedHashMap();
                                        pairMap1.putAll(BundleUtils.toMap(serverArguments));
                                        String itemJson = null;
                                        boolean containsKey1 = pairMap1.containsKey("item");
                                        if (!containsKey1) {
                                            itemJson = null;
                                        } else {
                                            itemJson = (String) pairMap1.get("item");
                                        }
                                        if (itemJson != null) {
                                            LandscapeViewItem obj = LandscapeViewItem.fromJson(JsonUtils.parseJson(itemJson));
                                            String landscapeId2 = obj.landscapeId;
                                            LandscapeInfo serverLandscapeInfo = LandscapeInfoCollection.getOrNull(landscapeId2);
                                            // Unlike the cover path, an unknown landscape ID gets
                                            // a new LandscapeInfo, which is also stored in the
                                            // collection before it is attached to the item.
                                            if (serverLandscapeInfo == null) {
                                                serverLandscapeInfo = new LandscapeInfo(landscapeId2);
                                                LandscapeInfoCollection.put(serverLandscapeInfo);
                                            }
                                            obj.landscapeInfo = serverLandscapeInfo;
                                            likeController.landscapeItem = obj;
                                            MpLoggerKt.p("LandscapeOrganizer::ServerInfoViewModel", "loadServerInfo: " + (likeController.getLandscapeItem()));
                                            ServerLoadTask dislikeRequest = likeController.dislikeRequest;
                                            ServerInfoSectionUpdater listener = likeController.onLoadedListener;
                                            // A non-null dislikeRequest means a task already
                                            // exists, so only StatusEvent(1) is sent; otherwise
                                            // the same event is sent and then a new task is
                                            // created, given a one-shot finish listener, stored in
                                            // dislikeRequest and started.
                                            if (dislikeRequest != null) {
                                                if (listener != null) {
                                                    listener.invoke(new StatusEvent(1));
                                                }
                                            } else {
                                                if (listener != null) {
                                                    listener.invoke(new StatusEvent(1));
                                                }
                                                // The request URL is the base URL plus the landscape
                                                // ID as the lid query parameter; for an ID "x1" this
                                                // gives landscapeInfoUrl + "?lid=x1".
                                                String url = LandscapeLikeController.landscapeInfoUrl + "?lid=" + likeController.getLandscapeItem().landscapeId;
                                                ServerLoadTask task = new ServerLoadTask(url, false);
                                                SignalDispatcher onFinishSignal = task.onFinishSignal;
                                                CallbackDispatcher2 finishListener = new CallbackDispatcher2(3, task, likeController);
                                                onFinishSignal.addOnce(finishListener);
                                                likeController.dislikeRequest = task;
                                                task.start();
                                            }
                                            View serverContentView = serverInfoFragment.getMainSection();
                                            LandscapeLikeController likeController1 = serverInfoFragment.viewModel;
                                            if (likeController1 == null) {
                                                AppUtilsKt.throwUninitialized("viewModel");
                                                throw null;
                                            }
                                            // The main section is shown only if the controller
                                            // reports server info when this line runs.
                                            LayoutInflaters.setVisible(serverContentView, likeController1.hasServerInfo());
                                        } else {
                                            ThrowHelpers.throwIllegalArgument("Required value was null.");
                                            return;
                                        }
                                    }
                                    // The comment editor is wired only under the same comment
                                    // visibility conditions used for the info view.
                                    if (item.showComments && model.getLicenseManager().getToShowComments()) {
                                        androidx.fragment.app.FragmentManager fragmentManager3 = fragment.getChildFragmentManager();
                                        androidx.fragment.app.Fragment findCommentEditFragment = fragmentManager3.findFragmentByTag("CommentEditFragment");
                                        // A CommentEditFragment child must already exist; if it
                                        // does not, getClass() throws.
                                        findCommentEditFragment.getClass();
                                        FeedbackFragment feedbackFragment = (FeedbackFragment) findCommentEditFragment;
                                        View infoViewRef = fragment.getInfoView();
                                        View rootView = infoViewRef;
                                        feedbackFragment.rootView = rootView;
                                        View findViewById2 = rootView.findViewById(2131362382);
                                        findViewById2.getClass();
                                        ImageView editText = (ImageView) findViewById2;
                                        androidx.fragment.app.FragmentActivity activity1 = feedbackFragment.getActivity();
                                        // If the feedback fragment has no activity, all editor
                                        // wiring is skipped silently and the bind goes on to the
                                        // comments list.
                                        if (activity1 != null) {
                                            SignInViewModel signInModel2 = feedbackFragment.signInViewModel;
                                            if (signInModel2 == null) {
                                                AppUtilsKt.throwUninitialized("signInViewModel");
                                                throw null;
                                            }
                                            // A null ResultUtils.providers ends the bind before a
                                            // sign-in client is created for the activity.
                                            if (ResultUtils.providers == null) {
                                                AppUtilsKt.throwUninitialized("signInClientAccess");
                                                throw null;
                                            }
                                            signInModel2.signInClient = Providers.Companion.createSignInProvider(activity1);
                                            SignInViewModel signInModel3 = feedbackFragment.signInViewModel;
                                            if (signInModel3 == null) {
                                                AppUtilsKt.throwUninitialized("signInViewModel");
                                                throw null;
                                            }
                                            signInModel3.launchCallback = new DispatchingLambda2(activity1, 3);
                                            // The sign-in model's launch, sign-in, sign-out and
                                            // error callbacks all point back to the feedback
                                            // fragment or its activity.
                                            signInModel3.signInCallback = new CommentsInputHandler(feedbackFragment, 3);
                                            signInModel3.signOutCallback = new CommentsInputHandler(feedbackFragment, 4);
                                            SignInAction loginCallback = new SignInAction(feedbackFragment, 0);
                                            signInModel3.errorCallback = loginCallback;
                                            CommentsViewModel feedbackViewModel = feedbackFragment.viewModel;
                                            if (feedbackViewModel == null) {
                                                AppUtilsKt.throwUninitialized("viewModel");
                                                throw null;
                                            }
                                            // Edit, edit-state, activity and input callbacks of
                                            // the comments view model are set before its
                                            // hasComments observer is attached.
                                            feedbackViewModel.editCallback = new SignInAction(feedbackFragment, 1);
                                            feedbackViewModel.editStateCallback = new SignInAction(feedbackFragment, 2);
                                            feedbackViewModel.activityCallback = new CallbackDispatcher5(activity1, 1);
                                            feedbackViewModel.inputCallback = new CommentsInputHandler(feedbackFragment, 5);
                                            // A comment sent while signed out asks for the sign-in here, through this
                                            // fragment's sign-in model.
                                            feedbackViewModel.setOnSignInRequest(() -> {
                                                signInModel3.signIn(feedbackFragment);
                                                return kotlin.Unit.INSTANCE;
                                            });
                                            feedbackViewModel.hasComments.observe(feedbackFragment.observer);
                                            View rootViewRef1 = feedbackFragment.rootView;
                                            if (rootViewRef1 == null) {
                                                AppUtilsKt.throwUninitialized("rootView");
                                                throw null;
                                            }
                                            View findViewById3 = rootViewRef1.findViewById(2131362019);
                                            findViewById3.getClass();
                                            View sendView = findViewById3;
                                            feedbackFragment.sendButton = sendView;
                                            sendView.setOnClickListener(new DispatchingClickListener(feedbackFragment, 5));
                                            View sendButton = feedbackFragment.sendButton;
                                            if (sendButton == null) {
                                                AppUtilsKt.throwUninitialized("send");
                                                throw null;
                                            }
                                            // The send button gets its click listener but starts
                                            // disabled.
                                            sendButton.setEnabled(false);
                                            View rootViewRef2 = feedbackFragment.rootView;
                                            if (rootViewRef2 == null) {
                                                AppUtilsKt.throwUninitialized("rootView");
                                                throw null;
                                            }
                                            View findViewById4 = rootViewRef2.findViewById(2131362233);
                                            findViewById4.getClass();
                                            EditText editTextField = (EditText) findViewById4;
                                            feedbackFragment.editor = editTextField;
                                            String translation4 = LocaleManager.translate("Add a comment");
                                            // The editor's hint is a translated string, and a
                                            // MultiTextWatcher on the feedback fragment is
                                            // attached to watch its text.
                                            editTextField.setHint(translation4);
                                            EditText editor1 = feedbackFragment.editor;
                                            if (editor1 == null) {
                                                AppUtilsKt.throwUninitialized("editor");
                                                throw null;
                                            }
                                            MultiTextWatcher watcher = new MultiTextWatcher(feedbackFragment, 0);
                                            editor1.addTextChangedListener(watcher);
                                        }
                                    }
                                    LandscapeCardViewModel viewModel3 = fragment.viewModel;
                                    if (viewModel3 == null) {
                                        AppUtilsKt.throwUninitialized("viewModel");
                                        throw null;
                                    }
                                    LandscapeViewItem item2 = (LandscapeViewItem) viewModel3.landscapeItem.value;
                                    if (item2 != null) {
                                        // The item is read once more; the comments list is wired
                                        // only if it is non-null and comments may be shown.
                                        if (item2.showComments && model.getLicenseManager().getToShowComments()) {
                                            fragment.getReplyFragment().visibilityCallback = new LandscapeCardCallback(fragment, 24);
                                            androidx.fragment.app.FragmentManager fragmentManager4 = fragment.getChildFragmentManager();
                                            androidx.fragment.app.Fragment findCommentsFragment = fragmentManager4.findFragmentByTag("CommentsFragment");
                                            findCommentsFragment.getClass();
                                            CommentsFragment commentsFragment = (CommentsFragment) findCommentsFragment;
                                            RecyclerView recyclerView = fragment.getRecyclerView();
                                            // The comments adapter is taken from index 1 of the
                                            // card adapter's adapter list and cast to
                                            // CommentsAdapter.
                                            Object item5 = fragment.getCardAdapter().getAdapters().get(1);
                                            item5.getClass();
                                            CommentsAdapter commentsAdapter = (CommentsAdapter) item5;
                                            CallbackDispatcher3 callbackDispatcher3 = commentsFragment.signInListener;
                                            commentsFragment.recyclerView = recyclerView;
                                            commentsFragment.commentsAdapter = commentsAdapter;
                                            androidx.fragment.app.Fragment parentFragment = commentsFragment.requireParentFragment();
                                            parentFragment.getClass();
                                            androidx.lifecycle.ViewModelStore viewModelStore = parentFragment.getViewModelStore();
                                            androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = parentFragment.getDefaultViewModelProviderFactory();
                                            androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = parentFragment.getDefaultViewModelCreationExtras();
                                            viewModelStore.getClass();
                                            defaultViewModelProviderFactory.getClass();
                                            defaultViewModelCreationExtras.getClass();
                                            // The provider uses the parent fragment's view model
                                            // store, factory and creation extras, so the comments
                                            // view model is scoped to the parent fragment.
                                            androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                                            KClassRef kClassRefObj = ClassRefs.getOrCreateKotlinClass(CommentsViewModel.class);
                                            String className7 = kClassRefObj.getQualifiedName();
                                            // A class without a qualified name, such as a local or
                                            // anonymous class, cannot be a view model key and ends
                                            // the bind with IllegalArgumentException.
                                            if (className7 == null) {
                                                ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                                                return;
                                            }
                                            // This key has the same form as the androidx default
                                            // key used by ViewModelProvider.get(Class), so any
                                            // code in the parent fragment that asks for the same
                                            // class this way gets the same instance.
                                            String str5 = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className7;
                                            Object model1 = provider.get(str5, CommentsViewModel.class);
                                            CommentsViewModel viewModel6 = (CommentsViewModel) model1;
                                            commentsFragment.viewModel = viewModel6;
                                            ObservableValue2 progressSignal = viewModel6.loadingState;
                                            progressSignal.observe(commentsFragment.loadingStateObserver);
                                            CommentsViewModel viewModel7 = commentsFragment.viewModel;
                                            if (viewModel7 == null) {
                                                AppUtilsKt.throwUninitialized("viewModel");
                                                throw null;
                                            }
                                            SignalDispatcher loadingSignal = viewModel7.errorText;
                                            // The error text signal calls
                                            // CommentsFragment.onLoadingErrorUpdated(String)
                                            // through a receiver callback.
                                            ReceiverCallback3 loadingCallback = new ReceiverCallback3(1, commentsFragment, CommentsFragment.class, "onLoadingErrorUpdated", "onLoadingErrorUpdated(Ljava/lang/String;)V", 0, 24);
                                            loadingSignal.add(loadingCallback);
                                            CommentsViewModel viewModel8 = commentsFragment.viewModel;
                                            if (viewModel8 == null) {
                                                AppUtilsKt.throwUninitialized("viewModel");
                                                throw null;
                                            }
                                            viewModel8.itemState.observe(commentsFragment.itemStateObserver);
                                            CommentsViewModel viewModel9 = commentsFragment.viewModel;
                                            if (viewModel9 == null) {
                                                AppUtilsKt.throwUninitialized("viewModel");
                                                throw null;
                                            }
                                            CallbackDispatcher3 listCallback = new CallbackDispatcher3(commentsFragment, 4);
                                            viewModel9.listCallback = listCallback;
                                            viewModel9.comments.observe(commentsFragment.commentsObserver);
                                            CommentsViewModel viewModel11 = commentsFragment.viewModel;
                                            if (viewModel11 == null) {
                                                AppUtilsKt.throwUninitialized("viewModel");
                                                throw null;
                                            }
                                            DialogAndMailActions itemCallback = new DialogAndMailActions(commentsFragment, 2);
                                            viewModel11.itemCallback = itemCallback;
                                            // The hasListener check makes sure signInListener is
                                            // registered on signedInState only once.
                                            if (!viewModel11.signedInState.hasListener(callbackDispatcher3)) {
                                                CommentsViewModel viewModel12 = commentsFragment.viewModel;
                                                if (viewModel12 == null) {
                                                    AppUtilsKt.throwUninitialized("viewModel");
                                                    throw null;
                                                }
                                                SignalDispatcher signal5 = viewModel12.signedInState;
                                                signal5.getClass();
                                                signal5.add(callbackDispatcher3);
                                            }
                                            CommentsViewModel viewModel13 = commentsFragment.viewModel;
                                            if (viewModel13 == null) {
                                                AppUtilsKt.throwUninitialized("viewModel");
                                                throw null;
                                            }
                                            DialogAndMailActions hideDeletedCallback = new DialogAndMailActions(commentsFragment, 3);
                                            viewModel13.badCommentAction = hideDeletedCallback;
                                            Bundle commentsArguments = commentsFragment.requireArguments();
                                            commentsArguments.getClass();
                                            CommentsViewModel viewModel14 = commentsFragment.viewModel;
                                            if (viewModel14 == null) {
                                                AppUtilsKt.throwUninitialized("viewModel");
                                                throw null;
                                            }
                                            LinkedHashMap map = BundleUtils.toMap(commentsArguments);
                                            // The comments fragment's arguments are copied into a
                                            // new PreferenceStore, which becomes the view model's
                                            // arguments.
                                            PreferenceStore store = new PreferenceStore();
                                            store.values.putAll(map);
                                            CommentsRepository repository = viewModel14.repository;
                                            viewModel14.arguments = store;
                                            ObservableValue2 progressSignal2 = viewModel14.isLoaded;
                                            ObservableValue2 listSignal = viewModel14.comments;
                                            Object listSetter = listSignal.value;
                                            boolean listFlag = false;
                                            if (listSetter != null) {
                                                listFlag = true;
                                            }
                                            // isLoaded is true exactly when the comment list
                                            // already has a value.
                                            progressSignal2.setValue(listFlag);
                                            // With comments already present, ProgressUpdateTask 0
                                            // is posted to the main thread and signedInState is
                                            // refreshed from the stored commenter token, and no
                                            // load is started.
                                            if (listSignal.value != null) {
                                                EngineLocator.main().post(new ProgressUpdateTask(viewModel14, 0));
                                                ObservableValue2 signal7 = viewModel14.signedInState;
                                                boolean commenterToken = CommentsRepository.hasCommenterToken();
                                                signal7.setValue(Boolean.valueOf(commenterToken));
                                            } else {
                                                // With no comments yet, ProgressUpdateTask 1 is
                                                // posted only while the state is PROGRESS, and the
                                                // repository listener is attached before anything is
                                                // loaded.
                                                if (((LoadState) viewModel14.state.value) == LoadState.PROGRESS) {
                                                    EngineLocator.main().post(new ProgressUpdateTask(viewModel14, 1));
                                                }
                                                repository.mutex.addObserver(viewModel14.repositoryListener);
                                                boolean token = CommentsRepository.hasCommenterToken();
                                                Object commenter = repository.commenter;
                                                // Token present but no commenter known:
                                                // requestCommenter runs. Any other case, such as no
                                                // token, or a token with a commenter, goes straight
                                                // to loadComments.
                                                if (!token || commenter != null) {
                                                    viewModel14.loadComments();
                                                } else {
                                                    viewModel14.requestCommenter();
                                                }
                                            }
                                        }
                                    }
                                    LandscapeCardViewModel viewModel6 = fragment.viewModel;
                                    if (viewModel6 == null) {
                                        AppUtilsKt.throwUninitialized("viewModel");
                                        throw null;
                                    }
                                    // The card's buttons are updated last, after every section has
                                    // been wired.
                                    viewModel6.updateButtons();
                                } else {
                                    ThrowHelpers.throwIllegalState("Required value was null.");
                                    return;
                                }
                            }
                        } else {
                            AppUtilsKt.throwUninitialized("signInViewModel");
                            throw null;
                        }
                    } else {
                        AppUtilsKt.throwUninitialized("commentsViewModel");
                        throw null;
                    }
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
            }
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder;
        group.getClass();
        if (placeholderView == null) {
            View placeholderView = EasingBase.from(group).inflate(2131558580, group, false);
            this.placeholderView = placeholderView;
            if (placeholderView != null) {
                AppViewHolder appViewHolder = new AppViewHolder(placeholderView, cardData);
                // Marking the holder non-recyclable keeps RecyclerView from moving it to the
                // recycled pool, so the header built on the first bind stays with it.
                appViewHolder.setIsRecyclable(false);
                holder = appViewHolder;
            } else {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            }
        }
        // A null holder at this point ends the call with IllegalStateException.
        androidx.recyclerview.widget.RecyclerView.ViewHolder holderView = holder;
        if (holderView != null) {
            viewHolder = holderView;
            return viewHolder;
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
    }

    @Override
    public final void onViewRecycled(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        appViewHolder.getClass();
        appViewHolder.presenter = null;
        super.onViewRecycled(appViewHolder);
    }
}
