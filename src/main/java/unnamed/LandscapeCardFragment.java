/*
 * Runs the landscape card screen: a vertical list that joins the card, the comments, a footer and
 * blank padding rows, plus a toolbar menu, a share flow and a geo-binding dialog. onCreate must
 * run first because it obtains the four view models that nearly every other method reads.
 * createView then builds rootView and the adapters, and onViewCreated parses the landscape item
 * from the arguments and connects observers, which onDestroyView disconnects again. Menu actions
 * go to the card view model, its edit controller or the share cache. Shared state lives in fields,
 * notably contentView, which may be null; lookups on it then return null or throw.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.host.ui.landscape.card.LandscapeCardDialogActivity;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.ad.RewardedVideoWithFallbackViewModel;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.ui.BooleanRepo;
import yo.lib.mp.model.landscape.ui.LandscapeCheckBox;
import yo.lib.mp.model.landscape.ui.LandscapePropertiesUi;
import yo.lib.mp.model.landscape.ui.LandscapeSurpriseMenuItem;
import yo.lib.mp.model.landscape.ui.LandscapeSurpriseMenuUi;
import yo.lib.mp.model.landscape.ui.LandscapeUiControl;
import yo.lib.mp.model.mp.R;
import yo.lib.mp.model.ui.GeoLandscapeBindingDialogViewModel;
import yo.ui.view.ProgressView;
import yo.ui.view.PropertyView;
import yo.ui.view.YoSwitch;

public final class LandscapeCardFragment extends BaseFragment {
	/**
	 * Passed to the window's setStatusBarColor as an ARGB int whenever the fragment becomes
	 * visible in portrait.
	 */
	private static final int DEFAULT_STATUS_BAR_COLOR = -16777216;
	public CoverViewModel coverViewModel;
	public CommentsViewModel commentsViewModel;
	public LandscapeCardViewModel viewModel;
	public SignInViewModel signInViewModel;
	/**
	 * Starts at -1 so that no real Configuration orientation matches it. onCreate replaces it with
	 * the current orientation, and onConfigurationChanged compares against it to spot a rotation.
	 */
	public int lastOrientation = -1;
	public View contentView;
	public ViewGroup rootView;
	public Toolbar toolbar;
	/**
	 * Restored to the activity window by onHiddenChanged when the fragment is hidden.
	 */
	public int statusBarColor;
	public final LandscapeCardCallback commentsLoadObserver;
	public final LandscapeCardCallback commentsTotalObserver;
	public final LandscapeCardCallback commentsRefreshObserver;
	public final EventDispatcher2 shareActionObserver;
	public final EventDispatcher2 shareStateObserver;
	/**
	 * True while a share is waiting for the cover or manifest to load, so the share can't start
	 * yet. startShare resets it, and the share menu action throws if a second share is requested
	 * while it is still true.
	 */
	public boolean shareStarted;
	/**
	 * Set at the very end of onCreate, after every view model field has been assigned.
	 */
	public boolean initialized;
	public ShareCache shareController;
	public BitmapThumbnailLoader coverImageLoader;
	public PropertyView bindingProperty;
	/**
	 * The geo-binding dialog currently shown. onBindingDialogShowChange treats a non-null value as
	 * "dialog showing" when it compares that against the requested state.
	 */
	public AlertDialog dialog;
	public RewardedVideoDialog rewardedVideoController;
	public final int defaultStatusBarColor = DEFAULT_STATUS_BAR_COLOR;
	/**
	 * Supplies getCoverSize. The value is computed on first access by the action object built in
	 * the constructor and then reused.
	 */
	public final LazyValue coverSizeLazy;
	/**
	 * Keeps the exact observer instance that onViewCreated connected to landscapeItem, so that
	 * onDestroyView can disconnect that same object and then clear the field.
	 */
	private LandscapeCardCallback landscapeItemObserver;

	/**
	 * Each observer field gets its own callback object, and the integer picks which fragment
	 * handler it runs. Keeping them in final fields lets the same instances be passed later to
	 * removeListener, for example in onReleaseResources and onDestroyView. The two share observers
	 * wrap their callbacks in dispatchers.
	 */
	public LandscapeCardFragment() {
		CardFragmentActions rh = new CardFragmentActions(this, 3);
		this.coverSizeLazy = new LazyValue(rh);
		this.tag = "LandscapeOrganizer::LandscapeCardFragment";
		this.commentsLoadObserver = new LandscapeCardCallback(this, 0);
		this.commentsTotalObserver = new LandscapeCardCallback(this, 1);
		this.commentsRefreshObserver = new LandscapeCardCallback(this, 2);
		LandscapeCardCallback ph = new LandscapeCardCallback(this, 3);
		this.shareActionObserver = new EventDispatcher2(ph, 20);
		LandscapeCardCallback ph1 = new LandscapeCardCallback(this, 4);
		this.shareStateObserver = new EventDispatcher2(ph1, 20);
	}

	/**
	 * Tablets and wearables always count as portrait. Other devices read the application
	 * Configuration through the global system context, and orientation 1 is
	 * Configuration.ORIENTATION_PORTRAIT. If the context has not been initialized yet, the method
	 * logs and returns false instead of throwing.
	 */
	public static boolean isPortrait() {
		if (!DeviceQuirks.isTablet && !DeviceQuirks.isWearable) {
			RsSystemContext scene = RsSystemContext.instance;
			if (scene == null) {
				Log3.info("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
				return false;
			}
			int orientation = scene.application.getResources().getConfiguration().orientation;
			if (orientation != 1) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Keeps the dialog in step with the requested flag by acting only on a mismatch. For example,
	 * show=true with dialog null builds and shows a new dialog, while show=true with a dialog
	 * already present does nothing. A null flag throws IllegalStateException.
	 */
	public final void onBindingDialogShowChange(Boolean show) {
		if (show != null) {
			boolean s = show;
			AlertDialog current = this.dialog;
			// A boolean inequality: the branch runs only when "a dialog exists" differs from "a
			// dialog is wanted".
			if ((current != null) != s) {
				if (s) {
					LandscapeCardViewModel vm = this.viewModel;
					if (vm == null) {
						KotlinHelpers.throwUninitialized("viewModel");
						throw null;
					}

					GeoLandscapeBindingDialogViewModel model = vm.getGeoBindingViewModel();
					FragmentActivity q = requireActivity();
					q.getClass();
					// The host receives the geo-binding view model and the activity, and is marked
					// active before it creates the AlertDialog. The dismiss listener is attached
					// before show() is called.
					TickerDialogHost qz1 = new TickerDialogHost(model, q);
					qz1.active = true;
					AlertDialog m = qz1.createDialog();
					m.setOnDismissListener(new DismissDispatcher(this, 9));
					m.show();
					this.dialog = m;
					return;
				}

				// When hiding, the dialog is only dismissed; this method does not null the dialog
				// field.
				if (current != null) {
					current.dismiss();
				}
			}
			return;
		}

		ThrowHelpers.throwIllegalState("Required value was null.");
	}

	/**
	 * Scrolls the comment at the given index in the comments section so that it sits near the
	 * bottom of the list. Section 1 of the concatenated adapter is the CommentsAdapter, following
	 * the order createView adds the adapters in.
	 */
	public final void scrollItemToTheBottom(int index) {
		Object item = getCardAdapter().getAdapters().get(1);
		item.getClass();
		ListItem2 og = ((CommentsAdapter) item).sectionItem(index);
		og.getClass();
		MpLoggerKt.p("LandscapeOrganizer::LandscapeCardFragment", "scrollItemToTheBottom: scroll to item " + og.item);
		RecyclerView.ViewHolder holder = og.viewHolder;
		int offset;
		// The offset is measured from the list top. With a 1600 px recycler, a 300 px item and a
		// 100 px dimension, offset = 1200, so the item's bottom ends 100 px above the list bottom.
		// If the item has no view holder, the offset stays 0 and no scroll happens.
		if (holder != null) {
			offset = getRecyclerView().getHeight() - holder.itemView.getHeight() - getResources().getDimensionPixelSize(2131165427);
		} else {
			offset = 0;
		}

		// The list position passed on is index + 1, one more than the comment's index inside its
		// section.
		if (offset > 0) {
			RecyclerView.LayoutManager im = getRecyclerView().getLayoutManager();
			im.getClass();
			((LinearLayoutManager) im).scrollToPositionWithOffset(index + 1, offset);
		}
	}

	/**
	 * Starts a share immediately. The shareStarted flag is cleared first so that a later share
	 * request passes the check in onOptionsItemSelected.
	 */
	public final void startShare() {
		MpLoggerKt.p("LandscapeOrganizer::LandscapeCardFragment", "startShare");
		this.shareStarted = false;
		ShareCache shareCache = this.shareController;
		if (shareCache == null) {
			KotlinHelpers.throwUninitialized("myLandscapeCoverShareController");
			throw null;
		}

		// The ready, error and cancel callbacks are replaced on every call. onDestroyView nulls
		// them again so that a late result can't reach a destroyed view.
		shareCache.onShareReady = new LandscapeCardCallback(this, 18);
		shareCache.onShareError = new LandscapeCardCallback(this, 19);
		shareCache.onShareCancel = new LandscapeCardCallback(this, 20);
		LandscapeCardViewModel vm = this.viewModel;
		if (vm == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		// If no landscape item is loaded, nothing is shared, but the callbacks stay installed.
		LandscapeViewItem item = (LandscapeViewItem) vm.landscapeItem.value;
		if (item == null) {
			return;
		}

		// The job returned by share is kept in cacheHelper so that onDestroyView can cancel it.
		shareCache.cacheHelper = shareCache.share(item);
	}

	/**
	 * Shows the status container (visibility 0, VISIBLE) when either the info text or the controls
	 * view is visible, and hides it (8, GONE) otherwise. If contentView is null or the container
	 * is missing, nothing changes.
	 */
	public final void updateShareButtonVisibility() {
		View view = this.contentView;
		View status = view != null ? (ViewGroup) view.findViewById(2131361994) : null;
		if (status != null) {
			View view1 = this.contentView;
			View infoText = view1 != null ? view1.findViewById(2131362651) : null;
			int visibility;
			if (infoText == null || infoText.getVisibility() != 0) {
				View view2 = this.contentView;
				View controls = view2 != null ? view2.findViewById(2131363126) : null;
				if (controls == null || controls.getVisibility() != 0) {
					visibility = 8;
				} else {
					visibility = 0;
				}
			} else {
				visibility = 0;
			}

			status.setVisibility(visibility);
		}
	}

	/**
	 * Rebuilds the switch rows for the landscape's checkbox properties. A null item throws. A
	 * missing contentView or container makes the method return without doing anything.
	 */
	public final void updateLandscapePropertiesSection(LandscapeViewItem item) {
		if (item != null) {
			View contentView = this.contentView;
			if (contentView != null) {
				ViewGroup view = (ViewGroup) contentView.findViewById(2131362437);
				if (view != null) {
					LandscapeCardViewModel vm = this.viewModel;
					if (vm == null) {
						KotlinHelpers.throwUninitialized("viewModel");
						throw null;
					}

					LandscapePropertiesUi pu = vm.makePropertiesUi();
					int idx = 0;
					List items;
					// A null properties UI gives an empty list, which hides the section below.
					if (pu == null) {
						items = java.util.Collections.EMPTY_LIST;
					} else {
						ArrayList list = new ArrayList<>();
						int index = 0;
						// index counts every child, not just the ones kept, so each toggle's id is
						// its position in the full children list. For example, children [checkbox,
						// slider, checkbox] give ids 0 and 2. The index < 0 check throws once the
						// int count has overflowed.
						for (Object child : pu.getChildren()) {
							int next = index + 1;
							if (index < 0) {
								CollectionUtils2.throwOverflow();
								throw null;
							}

							LandscapeUiControl control = (LandscapeUiControl) child;
							// Controls marked as development-only are skipped unless the logger's
							// getRd() flag is set. Only LandscapeCheckBox controls become toggles.
							if ((!control.getDevelopment() || MpLogger.INSTANCE.getRd())
									&& control instanceof LandscapeCheckBox) {
								ToggleState k = new ToggleState(true);
								LandscapeCheckBox box = (LandscapeCheckBox) control;
								BooleanRepo repo = box.getRepo();
								// A checkbox without a repo throws, and the section is left as it
								// was.
								if (repo == null) {
									ThrowHelpers.throwIllegalState("Required value was null.");
									return;
								}

								k.flag = repo.getB();
								k.id = index;
								k.label = LocaleManager.translate(box.getLabel());
								list.add(k);
							}
							index = next;
						}
						items = list;
					}

					// An empty result hides the whole container (GONE) and leaves any old switches
					// in place.
					if (items.isEmpty()) {
						view.setVisibility(View.GONE);
						return;
					}

					EasingBase.setVisible(view, true);
					// Switches from an earlier call are removed before the new set is appended.
					for (int c = view.getChildCount() - 1; c >= 0; c--) {
						// The loop walks backwards so that removing a child does not shift the
						// indices still to be visited. Children that are not switches are kept.
						if (view.getChildAt(c) instanceof YoSwitch) {
							view.removeViewAt(c);
						}
					}
					for (Object entry : items) {
						int next = idx + 1;
						if (idx < 0) {
							CollectionUtils2.throwOverflow();
							throw null;
						}

						ViewStateBase dx = (ViewStateBase) entry;
						if (dx instanceof ToggleState) {
							// Each switch fills the container's width (-1, MATCH_PARENT) and wraps
							// its height (-2, WRAP_CONTENT). Its change listener carries the
							// toggle's original child index.
							YoSwitch ys = new YoSwitch(Objects.requireNonNull(requireContext()), null, 6);
							ys.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
							ys.setSummary(null);
							ys.setText(dx.label);
							ys.setChecked(((ToggleState) dx).flag);
							ys.setOnCheckedChangeListener(new LandscapePropertyListener(this, ((ToggleState) dx).id));
							view.addView(ys);
						}
						idx = next;
					}
				}
			}
			return;
		}

		ThrowHelpers.throwIllegalState("Required value was null.");
	}

	/**
	 * Sets the background of every direct child of the toolbar to the same color resource. The
	 * toolbar must already be assigned, otherwise an uninitialized-property exception is thrown.
	 */
	public final void tintToolbar() {
		FragmentActivity q = this.requireActivity();
		q.getClass();
		int count = 0;
		ViewGroup toolbar = this.toolbar;
		if (toolbar == null) {
			KotlinHelpers.throwUninitialized("toolbar");
			throw null;
		}

		int n = toolbar.getChildCount();

		while (count < n) {
			++count;
			ViewGroup toolbar1 = this.toolbar;
			if (toolbar1 == null) {
				KotlinHelpers.throwUninitialized("toolbar");
				throw null;
			}

			toolbar1.getChildAt(count - 1).setBackgroundColor(androidx.core.content.ContextCompat.getColor(q, 2131100578));
		}
	}

	/**
	 * Returns true when the back press is consumed. If the card was edited, the view model
	 * completes with code 13.
	 */
	@Override
	public final boolean onBackPressed() {
		LandscapeCardViewModel vm = this.viewModel;
		if (vm == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		if (vm.edited) {
			LandscapeCardViewModel.completeWithDefaults(vm, 13, null, 6);
		} else {
			PreferenceStore args = vm.args;
			if (args == null) {
				KotlinHelpers.throwUninitialized("args");
				throw null;
			}

			// When the selected geo binding still equals the "geoLandscapeBinding" argument,
			// nothing has changed, so back is left to the host by returning false. Otherwise the
			// view model completes with code 10.
			if (KotlinHelpers.areEqual(args.getString("geoLandscapeBinding"), vm.getGeoBindingViewModel().getSelectedId().value)) {
				return false;
			}

			LandscapeCardViewModel.completeWithDefaults(vm, 10, null, 6);
		}

		return true;
	}

	@Override
	public final View createView(LayoutInflater inflater, ViewGroup container) {
		MpLoggerKt.p("LandscapeOrganizer::LandscapeCardFragment", "doCreateView: isPortrait=" + isPortrait());
		int orientation = this.getResources().getConfiguration().orientation;
		// Configuration orientation 1 is portrait and 2 is landscape. Any other value is reported
		// as an exception when asserts are on, and the view is still built.
		boolean unexpectedOrientation = orientation != 1 && orientation != 2;

		if (AnalyticsAsserts.assertsEnabled && unexpectedOrientation) {
			CrashlyticsReporter.logException(new IllegalStateException(StringHelpers.concat(orientation, "Unexpected orientation value ")));
		}

		View view = inflater.inflate(2131558576, container, false);
		view.getClass();
		this.rootView = (ViewGroup) view;
		FragmentActivity requireActivity = this.requireActivity();
		requireActivity.getClass();
		AppCompatActivity activity = (AppCompatActivity) requireActivity;
		SearchOverlayFragment m = new SearchOverlayFragment();
		ViewGroup viewGroup = this.rootView;
		if (viewGroup == null) {
			KotlinHelpers.throwUninitialized("rootView");
			throw null;
		}

		ViewGroup parent = (ViewGroup) viewGroup.findViewById(2131362869);
		FragmentManager childFragmentManager = this.getChildFragmentManager();
		// commitNow adds the reply fragment at once, so that its requireActivity and
		// requireParentFragment calls just below already succeed.
		androidx.fragment.app.FragmentTransaction transaction = CommonHelpers.newTransaction(childFragmentManager, childFragmentManager);
		transaction.add(m, "ReplyFragment");
		transaction.commitNow();
		parent.getClass();
		FragmentActivity requireActivity0 = m.requireActivity();
		requireActivity0.getClass();
		Fragment requireParentFragment = m.requireParentFragment();
		requireParentFragment.getClass();
		// The CommentsViewModel is looked up in the parent fragment's store under the provider's
		// default key format. That is the same store and key onCreate uses, so the reply fragment
		// and this card get the same instance.
		androidx.lifecycle.ViewModelStore vs = requireParentFragment.getViewModelStore();
		androidx.lifecycle.ViewModelProvider.Factory mk = requireParentFragment.getDefaultViewModelProviderFactory();
		androidx.lifecycle.viewmodel.CreationExtras tl = requireParentFragment.getDefaultViewModelCreationExtras();
		vs.getClass();
		mk.getClass();
		tl.getClass();
		androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(vs, mk, tl);
		KClassRef kClass = ClassRefs.getOrCreateKotlinClass(CommentsViewModel.class);
		String qualifiedName = kClass.getQualifiedName();
		if (qualifiedName == null) {
			ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
			return null;
		}

		m.searchController = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), CommentsViewModel.class);
		m.searchController.state.add(new SwitchLambda(25, m, requireActivity0));
		// Binding must exist before the listeners below are attached. Each following block
		// re-reads m.binding and throws if it is unset.
		m.binding = new ReplyBinding(parent, 27);
		m.binding.getEditText().setOnFocusChangeListener(new FocusChangeHandler(m, 5));
		ReplyBinding binding = m.binding;
		if (binding == null) {
			KotlinHelpers.throwUninitialized("binding");
			throw null;
		}

		binding.getEditText().addTextChangedListener(new MultiTextWatcher(m, 4));
		binding = m.binding;
		if (binding == null) {
			KotlinHelpers.throwUninitialized("binding");
			throw null;
		}

		binding.getEditText().setOnEditTextImeBackListener(new ViewCallbackTask(m, 1));
		binding = m.binding;
		if (binding == null) {
			KotlinHelpers.throwUninitialized("binding");
			throw null;
		}

		View sendButton = ((ViewGroup) binding.root).findViewById(2131362019);
		sendButton.getClass();
		sendButton.setOnClickListener(new DispatchingClickListener(m, 21));
		binding = m.binding;
		if (binding == null) {
			KotlinHelpers.throwUninitialized("binding");
			throw null;
		}

		View sendButton1 = ((ViewGroup) binding.root).findViewById(2131362019);
		sendButton1.getClass();
		binding = m.binding;
		if (binding == null) {
			KotlinHelpers.throwUninitialized("binding");
			throw null;
		}

		CharSequence text = binding.getEditText().getText();
		// The send button starts enabled only when the edit text already holds at least one
		// character.
		sendButton1.setEnabled(text != null && text.length() > 0);
		this.shareController = new ShareCache(activity);
		// The layout manager is vertical (orientation 1) and not reversed. scrollItemToTheBottom
		// casts it back to LinearLayoutManager.
		this.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity, 1, false));
		this.getRecyclerView().addItemDecoration(new BottomSpacingDecoration(activity));
		TouchHandler2 lm = new TouchHandler2(this, 0);
		this.getRecyclerView().setOnTouchListener(lm);
		SelectionHelper ql = new SelectionHelper(3);
		// The adapters are added in a fixed order: card at 0, comments at 1, footer at 2 and the
		// blank-row adapter at 3. getCardAdapter().getAdapters().get(n) in this class depends on
		// that order.
		androidx.recyclerview.widget.ConcatAdapter rl = new androidx.recyclerview.widget.ConcatAdapter(androidx.recyclerview.widget.ConcatAdapter.Config.DEFAULT);
		CommentsBackCallback vh = new CommentsBackCallback(this);
		RecyclerView.Adapter g = new LandscapeCardAdapter(vh);
		g.setHasStableIds(true);
		rl.addAdapter(g);
		rl.addAdapter(new CommentsAdapter());
		ItemCallbacks uh = new ItemCallbacks(this);
		FooterViewAdapter el = new FooterViewAdapter();
		el.setHasStableIds(true);
		el.adapter = uh;
		rl.addAdapter(el);
		ItemListAdapter3 mr = new ItemListAdapter3();
		// The trailing adapter starts with one blank row.
		mr.itemCount = 1;
		mr.setHasStableIds(true);
		rl.addAdapter(mr);
		this.getRecyclerView().setAdapter(rl);
		Bundle arguments = this.getArguments();
		// When opened to show the comments, enough blank rows are added to fill a screen so that
		// the comments can scroll to the top. For example, 2400 px height / 200 px row = 12, plus
		// 1, gives 13 rows.
		if (arguments != null && arguments.getBoolean("scrollToComments")) {
			int i = this.getResources().getDimensionPixelSize(2131165336);
			mr.itemCount = this.getResources().getDisplayMetrics().heightPixels / i + 1;
			mr.notifyDataSetChanged();
		}

		ViewGroup root = this.rootView;
		if (root == null) {
			KotlinHelpers.throwUninitialized("rootView");
			throw null;
		}

		Assert u = new Assert(6);
		androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(root, u);
		root = this.rootView;
		if (root == null) {
			KotlinHelpers.throwUninitialized("rootView");
			throw null;
		}

		return root;
	}

	@Override
	public final void onReleaseResources() {
		CoverViewModel cover = this.coverViewModel;
		if (cover == null) {
			KotlinHelpers.throwUninitialized("coverViewModel");
			throw null;
		}

		cover.isLoading.clearListeners();
		cover = this.coverViewModel;
		if (cover == null) {
			KotlinHelpers.throwUninitialized("coverViewModel");
			throw null;
		}

		cover.hasManifest.clearListeners();
		CommentsViewModel comments = this.commentsViewModel;
		if (comments != null) {
			comments.signedInState.removeListener(this.commentsLoadObserver);
		}
	}

	/**
	 * Throws IllegalStateException if the recycler has no adapter yet, that is, before createView
	 * has set one.
	 */
	public final androidx.recyclerview.widget.ConcatAdapter getCardAdapter() {
		RecyclerView.Adapter adapter = getRecyclerView().getAdapter();
		if (adapter != null) {
			return (androidx.recyclerview.widget.ConcatAdapter) adapter;
		} else {
			ThrowHelpers.throwIllegalState("Required value was null.");
			return null;
		}
	}

	/**
	 * Returns null rather than throwing when contentView or the title is missing. The bold
	 * typeface is applied again on every call.
	 */
	public final TextView getTitleView() {
		View view = this.contentView;
		if (view != null) {
			TextView y = (TextView) view.findViewById(2131361950);
			if (y != null) {
				y.setTypeface(Typeface.DEFAULT_BOLD);
				return y;
			}
		}
		return null;
	}

	public final View getInfoView() {
		View view = this.contentView;
		View view1 = view != null ? view.findViewById(2131362646) : null;
		if (view1 != null) {
			return view1;
		} else {
			ThrowHelpers.throwIllegalState("Required value was null.");
			return null;
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		SignInViewModel signInViewModel = this.signInViewModel;
		if (signInViewModel == null) {
			KotlinHelpers.throwUninitialized("signInViewModel");
			throw null;
		}

		if (signInViewModel.handleActivityResult(requestCode, resultCode, data) || resultCode != -1) {
			return;
		}

		if (data != null) {
			// The result is read from the intent for every request code, but only request code 4
			// passes it to the edit controller. An OK result with null data throws.
			SkyEraserResult u = MemoryUtils.readSkyEraserResult(data);
			if (requestCode == 4) {
				LandscapeCardViewModel vm = this.viewModel;
				if (vm == null) {
					KotlinHelpers.throwUninitialized("viewModel");
					throw null;
				}

				vm.editController.onEditLandscapeResult(u);
			}
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}

		ThrowHelpers.throwIllegalState("Required value was null.");
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		newConfig.getClass();
		super.onConfigurationChanged(newConfig);
		boolean orientationChanged = this.lastOrientation != newConfig.orientation;
		MpLoggerKt.p("LandscapeOrganizer::LandscapeCardFragment", "onConfigurationChanged: isPortrait=" + isPortrait() + ", orientationChanged=" + orientationChanged);
		boolean isDialogActivity = this.requireActivity() instanceof LandscapeCardDialogActivity;
		if (orientationChanged && !isDialogActivity) {
			this.contentView = null;
		}

		this.lastOrientation = newConfig.orientation;
		Object obj = this.getCardAdapter().getAdapters().get(0);
		obj.getClass();
		LandscapeCardAdapter px = (LandscapeCardAdapter) obj;
		px.isBound = false;
		px.notifyItemChanged(0);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.lastOrientation = this.getResources().getConfiguration().orientation;
		androidx.lifecycle.ViewModelStore vs = this.getViewModelStore();
		androidx.lifecycle.ViewModelProvider.Factory mk = this.getDefaultViewModelProviderFactory();
		androidx.lifecycle.viewmodel.CreationExtras tl = this.getDefaultViewModelCreationExtras();
		vs.getClass();
		mk.getClass();
		tl.getClass();
		androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(vs, mk, tl);
		KClassRef kClass = ClassRefs.getOrCreateKotlinClass(LandscapeCardViewModel.class);
		String qualifiedName = kClass.getQualifiedName();
		if (qualifiedName == null) {
			ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
			return;
		}

		this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), LandscapeCardViewModel.class);
		// The openEnabled and unlockEnabled signals, together with the progress, finish, toast and
		// unlock-request callbacks, connect the card view model to fragment handlers.
		SignalDispatcher openEnabled = this.viewModel.openEnabled;
		LandscapeCardCallback ph = new LandscapeCardCallback(this, 5);
		openEnabled.getClass();
		openEnabled.connect(ph);
		LandscapeCardViewModel vm1 = this.viewModel;
		if (vm1 == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		vm1.onProgressVisibilityChanged = new LandscapeCardCallback(this, 6);
		vm1.onFinish = new LandscapeCardCallback(this, 7);
		vm1.onShowToast = new LandscapeCardCallback(this, 8);
		SignalDispatcher unlockEnabled = vm1.unlockEnabled;
		LandscapeCardCallback ph1 = new LandscapeCardCallback(this, 9);
		unlockEnabled.getClass();
		unlockEnabled.connect(ph1);
		LandscapeCardViewModel vm2 = this.viewModel;
		if (vm2 == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		vm2.onUnlockRequested = new CardFragmentActions(this, 0);
		FragmentActivity q = this.requireActivity();
		q.getClass();

		androidx.lifecycle.ViewModelStore vs1 = this.getViewModelStore();
		androidx.lifecycle.ViewModelProvider.Factory mk1 = this.getDefaultViewModelProviderFactory();
		androidx.lifecycle.viewmodel.CreationExtras tl1 = this.getDefaultViewModelCreationExtras();
		vs1.getClass();
		mk1.getClass();
		tl1.getClass();
		androidx.lifecycle.ViewModelProvider provider1 = new androidx.lifecycle.ViewModelProvider(vs1, mk1, tl1);
		KClassRef kClass1 = ClassRefs.getOrCreateKotlinClass(CommentsViewModel.class);
		String qualifiedName1 = kClass1.getQualifiedName();
		if (qualifiedName1 == null) {
			ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
			return;
		}

		this.commentsViewModel = provider1.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName1), CommentsViewModel.class);

		androidx.lifecycle.ViewModelStore vs2 = this.getViewModelStore();
		androidx.lifecycle.ViewModelProvider.Factory mk2 = this.getDefaultViewModelProviderFactory();
		androidx.lifecycle.viewmodel.CreationExtras tl2 = this.getDefaultViewModelCreationExtras();
		vs2.getClass();
		mk2.getClass();
		tl2.getClass();
		androidx.lifecycle.ViewModelProvider provider2 = new androidx.lifecycle.ViewModelProvider(vs2, mk2, tl2);
		KClassRef kClass2 = ClassRefs.getOrCreateKotlinClass(CoverViewModel.class);
		String qualifiedName2 = kClass2.getQualifiedName();
		if (qualifiedName2 == null) {
			ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
			return;
		}

		this.coverViewModel = provider2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName2), CoverViewModel.class);
		// The cover view model's photoAuthor, hasNightView and hasWater signals each get their own
		// fragment callback.
		SignalDispatcher h = this.coverViewModel.photoAuthor;
		LandscapeCardCallback ph3 = new LandscapeCardCallback(this, 10);
		h.getClass();
		h.connect(ph3);
		CoverViewModel cover = this.coverViewModel;
		if (cover == null) {
			KotlinHelpers.throwUninitialized("coverViewModel");
			throw null;
		}

		h = cover.hasNightView;
		LandscapeCardCallback ph4 = new LandscapeCardCallback(this, 11);
		h.getClass();
		h.connect(ph4);
		cover = this.coverViewModel;
		if (cover == null) {
			KotlinHelpers.throwUninitialized("coverViewModel");
			throw null;
		}

		h = cover.hasWater;
		LandscapeCardCallback ph5 = new LandscapeCardCallback(this, 12);
		h.getClass();
		h.connect(ph5);

		// the sign-in view model is shared with the host activity
		androidx.lifecycle.ViewModelStore vs3 = q.getViewModelStore();
		androidx.lifecycle.ViewModelProvider.Factory mk3 = q.getDefaultViewModelProviderFactory();
		androidx.lifecycle.viewmodel.CreationExtras tl3 = q.getDefaultViewModelCreationExtras();
		vs3.getClass();
		mk3.getClass();
		tl3.getClass();
		androidx.lifecycle.ViewModelProvider provider3 = new androidx.lifecycle.ViewModelProvider(vs3, mk3, tl3);
		KClassRef kClass3 = ClassRefs.getOrCreateKotlinClass(SignInViewModel.class);
		String qualifiedName3 = kClass3.getQualifiedName();
		if (qualifiedName3 == null) {
			ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
			return;
		}

		this.signInViewModel = provider3.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName3), SignInViewModel.class);
		// onManifestReady is assigned only after initialized is set, so it is the last hook
		// installed.
		this.initialized = true;
		LandscapeCardViewModel vm3 = this.viewModel;
		if (vm3 == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		vm3.onManifestReady = new LandscapeCardCallback(this, 13);
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.getClass();
		inflater.getClass();
		if (DeviceQuirks.isWearable) {
			return;
		}

		menu.clear();
		LandscapeCardViewModel vm = this.viewModel;
		if (vm == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		MenuFlags j = (MenuFlags) vm.menuState.value;
		FragmentActivity requireActivity = this.requireActivity();
		requireActivity.getClass();
		ArrayList items = j.itemList.items;
		ArrayList list = new ArrayList();
		int var6 = 0;
		int var4 = items.size();

		while (var6 < var4) {
			Object var7 = items.get(var6);
			++var6;
			if (((TimeLabel) var7).enabled) {
				list.add(var7);
			}
		}

		var6 = 0;
		var4 = list.size();

		while (var6 < var4) {
			Object var8 = list.get(var6);
			++var6;
			TimeLabel item = (TimeLabel) var8;
			MenuItem item1 = menu.add(0, item.id, 1, item.title);
			int icon;
			// Action ids are distinct bit values. An id without a case here throws
			// IllegalArgumentException, so a new action needs a case in both switches.
			switch (item.id) {
				case 1:
					icon = 2131230996;
					break;
				case 2:
					icon = 2131231001;
					break;
				case 16:
					icon = R.drawable.ic_share_grey600_24dp;
					break;
				case 256:
					icon = 2131230980;
					break;
				case 4096:
					icon = 2131231017;
					break;
				case 65536:
					icon = 2131230981;
					break;
				case 1048576:
					icon = 2131230986;
					break;
				case 16777216:
					icon = 2131230995;
					break;
				case 268435456:
					icon = 2131231084;
					break;
				default:
					ThrowHelpers.throwIllegalArgument("Unknown action id");
					return;
			}

			item1.setIcon(DrawableTints.getTintedDrawable(requireActivity, icon, -1));
			item1.setShowAsAction(2);
		}

		items = j.itemList.items;
		list = new ArrayList();
		var6 = 0;
		var4 = items.size();

		while (var6 < var4) {
			Object var11 = items.get(var6);
			++var6;
			if (!((TimeLabel) var11).enabled) {
				list.add(var11);
			}
		}

		var6 = 0;
		var4 = list.size();

		while (var6 < var4) {
			Object var12 = list.get(var6);
			++var6;
			TimeLabel item = (TimeLabel) var12;
			MenuItem item1 = menu.add(0, item.id, 1, item.title);
			int icon;
			switch (item.id) {
				case 1:
					icon = 2131230996;
					break;
				case 2:
					icon = 2131231001;
					break;
				case 16:
					icon = R.drawable.ic_share_grey600_24dp;
					break;
				case 256:
					icon = 2131230980;
					break;
				case 4096:
					icon = 2131231017;
					break;
				case 65536:
					icon = 2131230981;
					break;
				case 1048576:
					icon = 2131230986;
					break;
				case 16777216:
					icon = 2131230995;
					break;
				case 268435456:
					icon = 2131231084;
					break;
				default:
					ThrowHelpers.throwIllegalArgument("Unknown action id");
					return;
			}

			item1.setIcon(DrawableTints.getTintedDrawable(requireActivity, icon, androidx.core.content.ContextCompat.getColor(this.requireContext(), 2131099739)));
			item1.setShowAsAction(0);
		}

		// Shows the icons of items in the overflow menu, which it would not otherwise do.
		if (menu instanceof androidx.appcompat.view.menu.MenuBuilder) {
			((androidx.appcompat.view.menu.MenuBuilder) menu).setOptionalIconsVisible(true);
		}

		this.tintToolbar();
	}

	@Override
	public final void onDestroyView() {
		ShareCache cache = this.shareController;
		if (cache == null) {
			KotlinHelpers.throwUninitialized("myLandscapeCoverShareController");
			throw null;
		}

		cache.onShareReady = null;
		cache.onShareError = null;
		cache.onShareCancel = null;
		kotlinx.coroutines.Job b = cache.cacheHelper;
		if (b != null) {
			b.cancel(null);
			cache.cacheHelper = null;
		}

		BitmapThumbnailLoader p = this.coverImageLoader;
		if (p != null) {
			p.placeholderCache.clearListeners();
			this.coverImageLoader = null;
		}

		// The sign-in view model is disposed only when the logger's getRd() flag is set.
		if (MpLogger.INSTANCE.getRd()) {
			SignInViewModel signInViewModel = this.signInViewModel;
			if (signInViewModel == null) {
				KotlinHelpers.throwUninitialized("signInViewModel");
				throw null;
			}

			signInViewModel.dispose();
		}

		// The comments listeners are removed only while contentView is still set.
		if (this.contentView != null) {
			CommentsViewModel commentsViewModel1 = this.commentsViewModel;
			if (commentsViewModel1 == null) {
				KotlinHelpers.throwUninitialized("commentsViewModel");
				throw null;
			}

			commentsViewModel1.progressVisible.removeListener(this.commentsRefreshObserver);
			commentsViewModel1 = this.commentsViewModel;
			if (commentsViewModel1 == null) {
				KotlinHelpers.throwUninitialized("commentsViewModel");
				throw null;
			}

			commentsViewModel1.comments.removeListener(this.commentsTotalObserver);
		}

		RewardedVideoDialog m = this.rewardedVideoController;
		if (m != null) {
			m.unbind();
		}

		this.rewardedVideoController = null;
		LandscapeCardViewModel vm = this.viewModel;
		if (vm == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		// Each disconnect passes a new function reference naming the same method that
		// onViewCreated connected.
		SignalDispatcher g = vm.getGeoBindingViewModel().getShow();
		EventFunctionReference pz = new EventFunctionReference(1, this, LandscapeCardFragment.class, "onBindingDialogShowChange", "onBindingDialogShowChange(Ljava/lang/Boolean;)V", 0, 23);
		g.getClass();
		g.disconnect(pz);
		vm = this.viewModel;
		if (vm == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		g = vm.getGeoBindingViewModel().getSelectedId();
		pz = new EventFunctionReference(1, this, LandscapeCardFragment.class, "onBindingChange", "onBindingChange(Ljava/lang/String;)V", 0, 24);
		g.getClass();
		g.disconnect(pz);
		vm = this.viewModel;
		if (vm == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		g = vm.landscapeItem;
		pz = new EventFunctionReference(1, this, LandscapeCardFragment.class, "updateLandscapePropertiesSection", "updateLandscapePropertiesSection(Lyo/landcape/ui/mp/organizer/viewmodel/LandscapeViewItem;)V", 0, 25);
		g.getClass();
		g.disconnect(pz);
		// The stored observer instance is disconnected directly and then forgotten, so a second
		// onDestroyView does not disconnect it twice.
		if (this.landscapeItemObserver != null) {
			g.disconnect(this.landscapeItemObserver);
			this.landscapeItemObserver = null;
		}
		vm = this.viewModel;
		if (vm == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		// The finish listeners are cleared before cancel, so a finishing manifest load has no
		// listener left to call back into this view.
		Task4 task = vm.manifestLoadTask;
		if (task != null) {
			task.onFinishSignal.clearListeners();
			task.cancel();
			vm.manifestLoadTask = null;
		}

		this.contentView = null;
		super.onDestroyView();
	}

	@Override
	public final void onHiddenChanged(boolean hidden) {
		Activity activity = this.requireActivity();
		activity.getClass();
		boolean isPortraitMode = isPortrait();
		if (hidden) {
			activity.getWindow().setStatusBarColor(statusBarColor);
			activity.setRequestedOrientation(-1);
			return;
		}

		if (isPortraitMode) {
			activity.getWindow().setStatusBarColor(defaultStatusBarColor);
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		item.getClass();
		int action = item.getItemId();
		if (action != 1) {
			if (action == 2) {
				ArrayList itemList = new ArrayList();
				LandscapeCardViewModel vm = this.viewModel;
				if (vm == null) {
					KotlinHelpers.throwUninitialized("viewModel");
					throw null;
				}

				LandscapeViewItem am = (LandscapeViewItem) vm.landscapeItem.value;
				if (am != null) {
					LandscapeInfo landscapeInfo = am.landscapeInfo;
					if (landscapeInfo != null) {
						LandscapeManifest l = landscapeInfo.getManifest();
						if (l != null) {
							LandscapeSurpriseMenuUi surpriseMenuUi = l.getSurpriseMenuUi();
							// With no surprise menu in the manifest, the item still counts as
							// handled. The dialog lists one entry per surprise child, with a
							// translated label and an emoji.
							if (surpriseMenuUi == null) {
								return true;
							}

							List<LandscapeSurpriseMenuItem> children = surpriseMenuUi.getChildren();
							int index = 0;
							for (LandscapeSurpriseMenuItem menuItem : children) {
								int next = index + 1;
								if (index < 0) {
									CollectionUtils2.throwOverflow();
									throw null;
								}

								ListItem ba = new ListItem(menuItem.getId(), LocaleManager.translate(menuItem.getLabel()));
								ba.emoji = menuItem.getEmoji();
								itemList.add(ba);
								index = next;
							}

							FragmentActivity requireActivity = this.requireActivity();
							requireActivity.getClass();
							SurpriseAdapter model = new SurpriseAdapter(requireActivity, itemList);
							ActionLambda2 m = new ActionLambda2(19, children, this);
							SurpriseDialogFactory.createSurpriseDialog(requireActivity, model, m).show();
						}
					}
				}
				return true;
			}

			if (action == 16) {
				MpLoggerKt.p("LandscapeOrganizer::LandscapeCardFragment", "onShareClick");
				// Throws if a share is already waiting. startShare clears the flag when the share
				// actually begins.
				if (this.shareStarted) {
					ThrowHelpers.throwIllegalState("Check failed.");
					return false;
				}

				LandscapeCardViewModel vm = this.viewModel;
				if (vm == null) {
					KotlinHelpers.throwUninitialized("viewModel");
					throw null;
				}

				LandscapeViewItem am = (LandscapeViewItem) vm.landscapeItem.value;
				if (am == null) {
					ThrowHelpers.throwIllegalState("Required value was null.");
					return false;
				}

				String id = am.landscapeId;
				LandscapeInfo.Companion companion = LandscapeInfo.Companion;
				// Remote landscapes may have to wait for data. If the cover is loading, the share
				// waits. If it has no manifest, the share waits and a cover load is requested. If
				// the landscape info lacks a manifest, the share waits and the info is loaded.
				// Otherwise startShare runs now. For example, isLoading=false with
				// hasManifest=true and an info holding a manifest starts the share at once.
				if (!companion.isContentUrl(id) && !companion.isLocal(id)) {
					CoverViewModel coverViewModel = this.coverViewModel;
					if (coverViewModel == null) {
						KotlinHelpers.throwUninitialized("coverViewModel");
						throw null;
					}

					Object isLoading = coverViewModel.isLoading.value;
					Object isLoaded = coverViewModel.hasManifest.value;
					MpLoggerKt.p("LandscapeOrganizer::LandscapeCardFragment", "onShareClick: isLoading=" + isLoading + " isLoaded=" + isLoaded);
					CoverViewModel coverViewModel0 = this.coverViewModel;
					if (coverViewModel0 == null) {
						KotlinHelpers.throwUninitialized("coverViewModel");
						throw null;
					}

					if ((Boolean) coverViewModel0.isLoading.value) {
						this.shareStarted = true;
					} else {
						coverViewModel0 = this.coverViewModel;
						if (coverViewModel0 == null) {
							KotlinHelpers.throwUninitialized("coverViewModel");
							throw null;
						}

						if (!(Boolean) coverViewModel0.hasManifest.value) {
							this.shareStarted = true;
							coverViewModel0 = this.coverViewModel;
							if (coverViewModel0 == null) {
								KotlinHelpers.throwUninitialized("coverViewModel");
								throw null;
							}

							// Re-checks the manifest state just tested and throws if it has become
							// true before the load is requested.
							if ((Boolean) coverViewModel0.hasManifest.value) {
								ThrowHelpers.throwIllegalState("Check failed.");
								return false;
							}

							CoverLoadAction loadCover = coverViewModel0.onLoadCoverForItem;
							if (loadCover == null) {
								KotlinHelpers.throwUninitialized("onLoadCoverForItem");
								throw null;
							}

							loadCover.invoke(coverViewModel0.getLandscapeItem());
						} else {
							LandscapeInfo landscapeInfo = am.landscapeInfo;
							if (landscapeInfo == null) {
								ThrowHelpers.throwIllegalState("Required value was null.");
								return false;
							}

							if (!landscapeInfo.hasManifest) {
								this.shareStarted = true;
								LandscapeCardViewModel vm1 = this.viewModel;
								if (vm1 == null) {
									KotlinHelpers.throwUninitialized("viewModel");
									throw null;
								}

								vm1.loadLandscapeInfo();
							}
						}
					}

					// A deferred share only shows the progress view here. The share itself starts
					// later from the load callbacks.
					if (this.shareStarted) {
						EasingBase.setVisible(getProgressView(), true);
						return true;
					}

					startShare();
					return true;
				}

				// Content-URL and local landscapes show progress and run a load task on their
				// LandscapeInfo. The finish listener is added before start() so that the result is
				// not missed. A missing info throws.
				EasingBase.setVisible(getProgressView(), true);
				LandscapeCardViewModel vm1 = this.viewModel;
				if (vm1 == null) {
					KotlinHelpers.throwUninitialized("viewModel");
					throw null;
				}

				LandscapeViewItem current = (LandscapeViewItem) vm1.landscapeItem.value;
				LandscapeInfo i = null;
				if (current != null) {
					i = current.landscapeInfo;
				}

				if (i != null) {
					Task4 ua1 = new LoadTask2(i, 5);
					SignalDispatcher onFinishSignal = ua1.onFinishSignal;
					ActionLambda2 ma = new ActionLambda2(20, this, ua1);
					onFinishSignal.getClass();
					onFinishSignal.addListener(ma);
					ua1.start();
					return true;
				}

				ThrowHelpers.throwIllegalState("Required value was null.");
				return false;
			}

			if (action != 4096 && action != 65536 && action != 1048576 && action != 16777216 && action != 268435456) {
				return super.onOptionsItemSelected(item);
			}
		}

		LandscapeCardViewModel vm = this.viewModel;
		if (vm == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		// All the actions in this block need a loaded landscape item. Without one, they do nothing
		// and return true.
		int itemId = item.getItemId();
		LandscapeEditController q = vm.editController;
		LandscapeViewItem am = (LandscapeViewItem) vm.landscapeItem.value;
		if (am != null) {
			String id = am.landscapeId;
			if (itemId == 1) {
				q.getClass();
				q.openEraserActivity(id, LandscapeScreen2.PROPERTIES);
				return true;
			}

			if (itemId == 4096) {
				// Deleting needs confirmation first: a dialog request carrying the formatted title
				// is pushed to openEnabled instead of deleting at once.
				ObservableValue2 dialogRequest = vm.openEnabled;
				LayoutOptions options = new LayoutOptions(true);
				options.label = LocaleManager.format("Delete landscape \"{0}\"?", am.title);
				dialogRequest.setValue(options);
				return true;
			}

			if (itemId == 65536) {
				LandscapeCardViewModel.completeWithDefaults(vm, 18, null, 6);
				return true;
			}

			if (itemId == 1048576) {
				LandscapeCardViewModel.completeWithDefaults(vm, 17, null, 6);
				return true;
			}

			if (itemId == 268435456) {
				// The sky action is allowed only in the "author" category and throws otherwise. If
				// the sky was auto-masked, the view model completes with code 19. Otherwise the
				// sky editor opens for the landscape id.
				if (!KotlinHelpers.areEqual(am.category, "author")) {
					ThrowHelpers.throwIllegalState("Check failed.");
					return false;
				}

				LandscapeInfo landscapeInfo = am.landscapeInfo;
				if (landscapeInfo != null) {
					if (landscapeInfo.getDefaultView().getManifest().getWasSkyAutoMasked()) {
						LandscapeCardViewModel.completeWithDefaults(vm, 19, null, 6);
						return true;
					}

					q.getClass();
					String path = q.landscapeDirectory;
					LandscapeScreen2 pd = LandscapeScreen2.SKY_EDITOR;
					// When landscapeDirectory equals the id, the editor is opened with that stored
					// value instead, which holds the same string.
					if (path == null || !KotlinHelpers.areEqual(id, path)) {
						q.openEraserActivity(id, pd);
						return true;
					}

					String directory = q.landscapeDirectory;
					if (directory != null) {
						q.openEraserActivity(directory, pd);
					}
				}
			}
		}

		return true;
	}

	@Override
	public final void onPause() {
		super.onPause();
		RewardedVideoDialog m = this.rewardedVideoController;
		if (m != null) {
			RewardedVideoWithFallbackViewModel adVM = m.viewModel;
			if (adVM != null) {
				adVM.pause();
			}
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		RewardedVideoDialog m = this.rewardedVideoController;
		if (m != null) {
			RewardedVideoWithFallbackViewModel adVM = m.viewModel;
			if (adVM != null) {
				adVM.resume();
			}
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		LandscapeCardViewModel vm = this.viewModel;
		if (vm == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		// The view model's buttons are refreshed every time the fragment becomes visible.
		vm.updateButtons();
	}

	@Override
	public final void onViewCreated(View p1, Bundle p2) {
		p1.getClass();
		super.onViewCreated(p1, p2);
		LandscapeCardViewModel vm = this.viewModel;
		if (vm == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		SignalDispatcher ob = vm.landscapeItem;
		LandscapeCardCallback ph = new LandscapeCardCallback(this, 14);
		ob.getClass();
		ob.connect(ph);
		this.landscapeItemObserver = ph;
		LandscapeCardViewModel landscapeCardViewModel = this.viewModel;
		if (landscapeCardViewModel == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		landscapeCardViewModel.onVideoSectionUpdated = new LandscapeCardCallback(this, 17);
		landscapeCardViewModel.onOpenButtonUpdated = new LandscapeCardCallback(this, 22);
		landscapeCardViewModel.onUnlockButtonUpdated = new LandscapeCardCallback(this, 25);
		landscapeCardViewModel.onPlayLoadedChanged = new LandscapeCardCallback(this, 26);
		// Without arguments, a default landscape item and the current location id become the
		// arguments.
		Bundle arguments = this.getArguments();
		Map args;
		if (arguments != null) {
			args = BundleUtils.toMap(arguments);
		} else {
			String str = LandscapeItemFactory.createLandscapeItem("com.yowindow.village").toJsonString();
			ObjectPair2 itemPair = new ObjectPair2("item", str);
			String locationId = YoModel.INSTANCE.getLocationManager().getCurrentLocationId();
			args = MapFactory.mapOf(itemPair, new ObjectPair2("locationId", locationId));
		}

		LandscapeCardViewModel vm1 = this.viewModel;
		if (vm1 == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		// The arguments are copied into a new store before being handed to the view model, and the
		// view model keeps them as args, which onBackPressed and the geo binding read.
		PreferenceStore k = new PreferenceStore();
		k.values.putAll(args);
		LandscapeEditController q = vm1.editController;
		vm1.args = k;
		Object obj = k.values.get("item");
		if (obj == null) {
			ThrowHelpers.throwIllegalState("Required value was null.");
			return;
		}

		String jsonString = (String) obj;
		ObservableValue2 a = vm1.landscapeItem;
		// The item comes from the "item" JSON. Its LandscapeInfo is looked up by id and may stay
		// null. A missing "item" key throws.
		LandscapeViewItem parsed = LandscapeViewItem.fromJson(JsonUtils.parseJson(jsonString));
		parsed.landscapeInfo = LandscapeInfoCollection.getOrNull(parsed.landscapeId);
		a.setValue(parsed);
		LandscapeViewItem am = (LandscapeViewItem) a.value;
		if (am == null) {
			CommonListener.throwIllegalState("landscapeItem.value is null unexpectedly, itemString=".concat(jsonString));
			return;
		}

		MpLoggerKt.p("LandscapeOrganizer::LandscapeCardViewModel", "onViewCreated: " + am);
		vm1.updateMenuState();
		LandscapeInfo landscapeInfo = am.landscapeInfo;
		// a native landscape without a manifest skips the binding and controller setup
		setup: {
			// Loads the landscape info when it is absent or has no manifest. The geo-binding
			// selection is set from the arguments only for geo locations. The two edit-controller
			// listeners connect the navigator and result events to the view model.
			if (landscapeInfo == null || !landscapeInfo.hasManifest) {
				if (LandscapeInfo.Companion.isNative(am.landscapeId)) {
					break setup;
				}

				vm1.loadLandscapeInfo();
			}

			if (vm1.isGeoLocation()) {
				ObservableValue2 selectedId = vm1.getGeoBindingViewModel().getSelectedId();
				PreferenceStore r = vm1.args;
				if (r == null) {
					KotlinHelpers.throwUninitialized("args");
					throw null;
				}

				selectedId.setValue(r.getString("geoLandscapeBinding"));
			}

			q.navigator.addListener(new LandscapeActionHandler2(vm1, 0));
			q.resultEvent.addListener(new LandscapeActionHandler2(vm1, 1));
		}

		landscapeCardViewModel = this.viewModel;
		if (landscapeCardViewModel == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		// These connections are made on every call, also for native landscapes that skipped the
		// setup block. onDestroyView disconnects them.
		SignalDispatcher g5 = landscapeCardViewModel.getGeoBindingViewModel().getShow();
		EventFunctionReference g = new EventFunctionReference(1, this, LandscapeCardFragment.class, "onBindingDialogShowChange", "onBindingDialogShowChange(Ljava/lang/Boolean;)V", 0, 26);
		g5.getClass();
		g5.connect(g);
		landscapeCardViewModel = this.viewModel;
		if (landscapeCardViewModel == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		g5 = landscapeCardViewModel.getGeoBindingViewModel().getSelectedId();
		g = new EventFunctionReference(1, this, LandscapeCardFragment.class, "onBindingChange", "onBindingChange(Ljava/lang/String;)V", 0, 27);
		g5.getClass();
		g5.connect(g);
		landscapeCardViewModel = this.viewModel;
		if (landscapeCardViewModel == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		LandscapeViewItem itemValue = (LandscapeViewItem) landscapeCardViewModel.landscapeItem.value;
		if (itemValue == null) {
			return;
		}

		// Child fragments are added only when there is no saved state, because on recreation the
		// FragmentManager restores the ones added before.
		if (p2 == null) {
			Fragment androidxFragment = new ServerInfoFragment();
			Bundle bundle = new Bundle();
			bundle.putString("item", itemValue.toJsonString());
			androidxFragment.setArguments(bundle);
			FragmentManager childFragmentManager = this.getChildFragmentManager();
			androidx.fragment.app.FragmentTransaction a_1 = CommonHelpers.newTransaction(childFragmentManager, childFragmentManager);
			a_1.add(androidxFragment, "ServerInfoFragment");
			a_1.commitNow();
			String shortId = itemValue.shortId;
			Bundle arguments1 = this.getArguments();
			// "commentHex" from the arguments is passed on as "hex", and "domain" keeps its name.
			// Each is included only when present.
			String hex = arguments1 != null ? arguments1.getString("commentHex") : null;
			Bundle arguments2 = this.getArguments();
			String domain = arguments2 != null ? arguments2.getString("domain") : null;
			shortId.getClass();
			CommentsFragment wg = new CommentsFragment();
			Bundle bundle1 = new Bundle();
			bundle1.putString("shortId", shortId);
			if (hex != null) {
				bundle1.putString("hex", hex);
			}

			if (domain != null) {
				bundle1.putString("domain", domain);
			}

			wg.setArguments(bundle1);
			FragmentManager childFragmentManager1 = this.getChildFragmentManager();
			childFragmentManager1.getClass();
			androidx.fragment.app.FragmentTransaction a_2 = childFragmentManager1.beginTransaction();
			a_2.add(wg, "CommentsFragment");
			a_2.commitNow();
			// The comment callbacks are set after commitNow, so the comments fragment already
			// exists when they are assigned.
			wg.onCommentSent = new LandscapeCardCallback(this, 27);
			wg.onCommentsCleared = new LandscapeCardCallback(this, 28);
			FeedbackFragment fg = new FeedbackFragment();
			FragmentManager childFragmentManager2 = this.getChildFragmentManager();
			androidx.fragment.app.FragmentTransaction var16 = CommonHelpers.newTransaction(childFragmentManager2, childFragmentManager2);
			var16.add(fg, "CommentEditFragment");
			var16.commitNow();
		}
	}

	public final FooterViewAdapter getFooterAdapter() {
		// Index 2 is the footer adapter added in createView.
		Object adapter = getCardAdapter().getAdapters().get(2);
		adapter.getClass();
		return (FooterViewAdapter) adapter;
	}

	public final Button getPrimaryButton() {
		View view = this.contentView;
		Button button = view != null ? (Button) view.findViewById(2131362529) : null;
		if (button != null) {
			return button;
		} else {
			ThrowHelpers.throwIllegalState("Required value was null.");
			return null;
		}
	}

	/** The placeholder shown where the comments are while there are none (R.id.placeholder). */
	public final View getPlaceholderView() {
		View view = this.contentView;
		View placeholder = view != null ? view.findViewById(yo.app.R.id.placeholder) : null;
		if (placeholder != null) {
			return placeholder;
		} else {
			ThrowHelpers.throwIllegalState("Required value was null.");
			return null;
		}
	}

	public final Button getSecondaryButton() {
		View view = this.contentView;
		Button button = view != null ? (Button) view.findViewById(2131362531) : null;
		if (button != null) {
			return button;
		} else {
			ThrowHelpers.throwIllegalState("Required value was null.");
			return null;
		}
	}

	public final ProgressView getProgressView() {
		// Looks the view up in rootView, so this throws before createView has run.
		ViewGroup viewGroup = this.rootView;
		if (viewGroup == null) {
			KotlinHelpers.throwUninitialized("rootView");
			throw null;
		}

		View view = viewGroup.findViewById(2131362544);
		view.getClass();
		return (ProgressView) view;
	}

	public final RecyclerView getRecyclerView() {
		ViewGroup viewGroup = this.rootView;
		if (viewGroup == null) {
			KotlinHelpers.throwUninitialized("rootView");
			throw null;
		}

		View view = viewGroup.findViewById(yo.app.R.id.recycler_view);
		view.getClass();
		return (RecyclerView) view;
	}

	public final Button getActionButton() {
		View view = this.contentView;
		Button button = view != null ? (Button) view.findViewById(2131362770) : null;
		if (button != null) {
			return button;
		} else {
			ThrowHelpers.throwIllegalState("Required value was null.");
			return null;
		}
	}

	public final SearchOverlayFragment getReplyFragment() {
		// Depends on the "ReplyFragment" tag used when createView added that fragment.
		Fragment fragment = getChildFragmentManager().findFragmentByTag("ReplyFragment");
		fragment.getClass();
		return (SearchOverlayFragment) fragment;
	}

	public final int getCoverSize() {
		return ((Number) this.coverSizeLazy.getValue()).intValue();
	}

	/**
	 * Loads the cover thumbnail as a square of getCoverSize pixels. A missing title container
	 * throws, while a missing image view or item returns quietly. The old loader's listeners are
	 * cleared first so that an earlier load can't overwrite the new image.
	 */
	public final void setupCoverImage() {
		View view = this.contentView;
		View titleContainer = view != null ? view.findViewById(2131363002) : null;
		if (titleContainer != null) {
			View imageView = (ImageView) titleContainer.findViewById(2131363001);
			if (imageView != null) {
				LandscapeCardViewModel vm = this.viewModel;
				if (vm == null) {
					KotlinHelpers.throwUninitialized("viewModel");
					throw null;
				}

				LandscapeViewItem j = (LandscapeViewItem) vm.landscapeItem.value;
				if (j != null) {
					BitmapThumbnailLoader p = this.coverImageLoader;
					if (p != null) {
						p.placeholderCache.clearListeners();
					}

					TextView property = getTitleView();
					if (property != null) {
						// The title may be at most the cover width minus two margins. For example,
						// a 600 px cover with a 24 px margin gives 552 px.
						property.setMaxWidth(getCoverSize() - this.getResources().getDimensionPixelSize(2131165292) * 2);
					}

					ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
					layoutParams.width = this.getCoverSize();
					layoutParams.height = this.getCoverSize();
					imageView.setLayoutParams(layoutParams);
					CallbackAdapter2 pa = new CallbackAdapter2(imageView, 11);
					// The dispatcher wraps a callback on the image view and is registered on the
					// new loader's placeholder cache before loadThumbnail starts.
					EventDispatcher2 g = new EventDispatcher2(pa, 20);
					BitmapThumbnailLoader uy = new BitmapThumbnailLoader(Objects.requireNonNull(requireContext()));
					uy.targetSize = new Size2(getCoverSize(), this.getCoverSize());
					uy.placeholderCache.add(g);
					uy.loadThumbnail(j);
					this.coverImageLoader = uy;
					View view1 = this.contentView;
					View header = view1 != null ? view1.findViewById(2131363002) : null;
					if (header != null) {
						header.setOnClickListener(new ActionClickListener(this, 5));
						return;
					}

					ThrowHelpers.throwIllegalState("Required value was null.");
					return;
				}
			}
			return;
		}

		ThrowHelpers.throwIllegalState("Required value was null.");
	}

	/**
	 * Finds the first choice whose id equals the binding and shows its title as the property
	 * summary. If no choice matches, including for a null binding with no null id, the summary is
	 * cleared to null.
	 */
	public final void onBindingChange(String binding) {
		LandscapeCardViewModel vm = this.viewModel;
		if (vm == null) {
			KotlinHelpers.throwUninitialized("viewModel");
			throw null;
		}

		Iterator var7 = ((Iterable) vm.getGeoBindingViewModel().getItems()).iterator();

		ChoiceItem2 rx;
		while (true) {
			if (!var7.hasNext()) {
				rx = null;
				break;
			}

			ChoiceItem2 var6 = (ChoiceItem2) var7.next();
			if (KotlinHelpers.areEqual(var6.id, binding)) {
				rx = var6;
				break;
			}
		}

		PropertyView view = this.bindingProperty;
		if (view == null) {
			KotlinHelpers.throwUninitialized("bindingProperty");
			throw null;
		}

		view.setSummary(rx != null ? rx.title : null);
	}
}
