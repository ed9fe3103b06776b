/*
 * Shows the items of one landscape category as a grid and passes user actions and results between
 * the screen and CategoryItemsViewModel. onCreate builds the stat controller, and createView must
 * run after it: createView inflates the layout, sets up the toolbar and grid, obtains the view
 * model, subscribes to its states and signals, and creates the thumbnail loader. onViewCreated
 * then reads the category JSON from the fragment arguments into the view model, wires the view
 * model's controllers, and either loads items or publishes the ones the arguments carried.
 * onActivityResult turns results from launched screens into view model updates. onReleaseResources
 * and onDestroyView later detach the controller and loader and dispose the view model.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rs.core.MpLoggerKt;

import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;

public final class LandscapeCategoryItemsFragment extends BaseFragment {
    /**
     * Created in createView with a square target size; onReleaseResources disables it and throws
     * if createView never set it.
     */
    public
    ImageViewLoader thumbnailLoader;
    public
    RecyclerView recyclerView;
    public
    ProgressBar progressBar;
    public
    CategoryItemsViewModel viewModel;
    /**
     * Set in onCreate; createView and onReleaseResources throw if it is still null.
     */
    public
    BitmapBackupManager statUiController;
    public
    Toolbar toolbar;
    /**
     * Supplies the thumbnail edge length read through getThumbnailSize; its value comes from a
     * FragmentLazyFactory bound to this fragment.
     */
    public final
    LazyValue thumbnailSizeProvider;

    public LandscapeCategoryItemsFragment() {
        tag = "LandscapeOrganizer::LandscapeCategoryItemsFragment";
        FragmentLazyFactory valueFactory = new FragmentLazyFactory(this, 0);
        thumbnailSizeProvider = new LazyValue(valueFactory);
    }

    @Override
    public final boolean onBackPressed() {
        // Only checks that the view model exists; it never consumes the back press, because it
        // returns false.
        if (this.viewModel == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
        }
        return false;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.landscape_category_items_fragment, container, false);
        AppCompatActivity activity = (AppCompatActivity) this.getActivity();
        // A fragment detached from its activity cannot be laid out, so this ends in an
        // IllegalStateException.
        if (activity == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
        this.toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        Toolbar toolbar = this.toolbar;
        // Each toolbar step is null-guarded, so a layout without a toolbar still gets a working
        // list.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ClickDispatcher(activity));
        }
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            toolbar2.setNavigationIcon(R.drawable.ic_arrow_back_v);
        }
        Toolbar toolbar3 = this.toolbar;
        if (toolbar3 != null) {
            Menu menu = toolbar3.getMenu();
            if (menu != null) {
                // Clearing the menu leaves the toolbar with only the back arrow and the translated
                // title.
                menu.clear();
            }
        }
        Toolbar toolbar4 = this.toolbar;
        if (toolbar4 != null) {
            toolbar4.setTitle(LocaleManager.translate("Landscapes"));
        }
        View view2 = view.findViewById(R.id.progress);
        this.progressBar = (ProgressBar) view2;
        View view3 = view.findViewById(R.id.list);
        RecyclerView view4 = (RecyclerView) view3;

        this.recyclerView = view4;
        RecyclerView.ItemAnimator itemAnimator = view4.getItemAnimator();
        if (itemAnimator != null) {
            // A zero change duration makes item-change animations finish at once instead of
            // cross-fading.
            itemAnimator.setChangeDuration(0L);
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            AppUtilsKt.throwUninitialized("list");
            throw null;
        }
        recyclerView.setVisibility(View.VISIBLE);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            AppUtilsKt.throwUninitialized("list");
            throw null;
        }
        recyclerView2.setAdapter(new ItemsAdapter(this));
        // The column count is the shorter screen side divided by d, using integer division; for
        // example sides 1080 and 2340 with d 360 give 1080 / 360 = 3 columns in either
        // orientation.
        int d = BitmapUtils.getScreenDensity(activity);
        int[] iArr = DisplayUnits.getRealScreenSize(activity);
        int i = iArr[0];
        int i2 = iArr[1];

        if (i > i2) {
            i = i2;
        }
        int i3 = i / d;
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            AppUtilsKt.throwUninitialized("list");
            throw null;
        }
        this.getActivity();
        // GridLayoutManager accepts at least one column, so the shorter side has to be at least d.
        recyclerView3.setLayoutManager(new GridLayoutManager(this.getActivity(), i3));
        // The key built below has the same form ViewModelProvider uses for get(Class), so it
        // returns the same instance that a default lookup on this fragment's store would return.
        ViewModelStore store = this.getViewModelStore();
        ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
        CreationExtras defaultCreationExtras = this.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, defaultCreationExtras);
        KClassRef kClass = ClassRefs.getOrCreateKotlinClass(CategoryItemsViewModel.class);
        String canonicalName = kClass.getQualifiedName();
        // A class with no qualified name, such as a local or anonymous one, goes to the else
        // branch and throws.
        if (canonicalName != null) {
            this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, CategoryItemsViewModel.class);
            ListObserver listObserver = new ListObserver(this, 0);
            // progressState and itemsState are subscribed with observe; the three signals below
            // are wrapped in EventDispatcher2, while layoutSignal and the loader's onChange take
            // callbacks through add.
            this.viewModel.progressState.observe(listObserver);
            CategoryItemsViewModel categoryItemsViewModel = this.viewModel;
            if (categoryItemsViewModel == null) {
                AppUtilsKt.throwUninitialized("viewModel");
                throw null;
            }
            ListObserver listObserver2 = new ListObserver(this, 1);
            categoryItemsViewModel.itemsState.observe(listObserver2);
            CategoryItemsViewModel categoryItemsViewModel2 = this.viewModel;
            if (categoryItemsViewModel2 == null) {
                AppUtilsKt.throwUninitialized("viewModel");
                throw null;
            }
            Signal signal = categoryItemsViewModel2.itemChangedSignal;
            LandscapeFragmentCallback callback = new LandscapeFragmentCallback(this, 0);
            signal.observe(new EventDispatcher2(callback, 20));
            CategoryItemsViewModel categoryItemsViewModel3 = this.viewModel;
            if (categoryItemsViewModel3 == null) {
                AppUtilsKt.throwUninitialized("viewModel");
                throw null;
            }
            Signal signal2 = categoryItemsViewModel3.actionSignal;
            LandscapeFragmentCallback callback2 = new LandscapeFragmentCallback(this, 1);
            signal2.observe(new EventDispatcher2(callback2, 20));
            CategoryItemsViewModel categoryItemsViewModel4 = this.viewModel;
            if (categoryItemsViewModel4 == null) {
                AppUtilsKt.throwUninitialized("viewModel");
                throw null;
            }
            Signal signal3 = categoryItemsViewModel4.requestSignal;
            LandscapeFragmentCallback callback3 = new LandscapeFragmentCallback(this, 2);
            signal3.observe(new EventDispatcher2(callback3, 20));
            CategoryItemsViewModel categoryItemsViewModel5 = this.viewModel;
            if (categoryItemsViewModel5 == null) {
                AppUtilsKt.throwUninitialized("viewModel");
                throw null;
            }
            SignalDispatcher signal4 = categoryItemsViewModel5.layoutSignal;
            LandscapeFragmentCallback callback4 = new LandscapeFragmentCallback(this, 3);
            signal4.add(callback4);
            BitmapBackupManager bitmapBackupManager = this.statUiController;
            if (bitmapBackupManager == null) {
                AppUtilsKt.throwUninitialized("myActionModelStatUiController");
                throw null;
            }
            // Gives the stat controller a fragment-bound action; onReleaseResources sets it back
            // to null.
            bitmapBackupManager.tertiary = new FragmentActions(this, 29);
            FragmentActivity activityQ = this.requireActivity();
            // The loader needs the activity, and its square target size is the int thumbnail size
            // widened to float for both sides.
            ImageViewLoader loader = this.thumbnailLoader = new ImageViewLoader(Objects.requireNonNull(activityQ));
            float f = getThumbnailSize();
            float f2 = getThumbnailSize();
            loader.targetSize = new Size2(f, f2);
            LandscapeThumbnailLoader imageLoader = this.thumbnailLoader;
            if (imageLoader == null) {
                AppUtilsKt.throwUninitialized("thumbnailLoader");
                throw null;
            }
            Signal bitmapState = imageLoader.onChange;
            LandscapeFragmentCallback callback5 = new LandscapeFragmentCallback(this, 4);
            // Loader changes are forwarded to the fragment through callback index 4.
            bitmapState.add(callback5);
            return view;
        } else {
            ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return null;
        }
    }

    @Override
    public final void onReleaseResources() {
        // The stat controller is checked before the loader, so when both are missing the error
        // names myActionModelStatUiController.
        BitmapBackupManager statUiController = this.statUiController;
        if (statUiController != null) {
            statUiController.tertiary = null;

            LandscapeThumbnailLoader thumbnailLoader2 = this.thumbnailLoader;
            if (thumbnailLoader2 != null) {
                // The loader is disabled rather than dropped, and the field keeps its reference.
                thumbnailLoader2.setEnabled(false);
                return;
            } else {
                AppUtilsKt.throwUninitialized("thumbnailLoader");
                throw null;
            }
        } else {
            AppUtilsKt.throwUninitialized("myActionModelStatUiController");
            throw null;
        }
    }

    public final int getThumbnailSize() {
        // The provider yields a Number, which is narrowed to int here.
        return ((Number) this.thumbnailSizeProvider.getValue()).intValue();
    }

    /**
     * Result codes are remapped before routing: -1 (Activity.RESULT_OK) becomes 10, 0
     * (RESULT_CANCELED) becomes 11, and any other value passes through unchanged, so 12 stays 12.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        CategoryItemsViewModel categoryItemsViewModel = this.viewModel;

        if (categoryItemsViewModel != null) {
            if (resultCode != -1) {
                if (resultCode == 0) {
                    resultCode = 11;
                }
            } else {
                resultCode = 10;
            }
            // With no intent or no extras the store stays empty, and the string lookups below
            // return null.
            Map data = new LinkedHashMap<>();
            Bundle extras;
            if (!(intent == null || (extras = intent.getExtras()) == null)) {
                data = BundleUtils.toMap(extras);
            }

            PreferenceStore store = new PreferenceStore();
            store.values.putAll(data);
            if (requestCode != 1) {
                // Request 2 resets the delete flag and the menu flags whatever the result; any
                // request code other than 1 or 2 is reported as an error.
                if (requestCode == 2) {
                    ActionModeController actionModeController = categoryItemsViewModel.actionModeController;
                    actionModeController.deleteInProgress.setValue(Boolean.FALSE);
                    actionModeController.menuState.setValue(new MenuFlags(false));
                    return;
                } else {
                    Checks.throwError(StringConcat.appendInt(requestCode, "Unknown request code "));
                    return;
                }
            } else {
                boolean lockChanged = true;
                // Request 1 reloads the list only when the license manager's lock state differs
                // from the one cached in the view model. The list is emptied first, then the new
                // state is cached and loadItems runs.
                if (categoryItemsViewModel.isLocked == YoModel.INSTANCE.getLicenseManager().getAreLandscapesAndActionsLocked()) {
                    lockChanged = false;
                }
                if (lockChanged) {
                    categoryItemsViewModel.isLocked = YoModel.INSTANCE.getLicenseManager().getAreLandscapesAndActionsLocked();
                }
                if (lockChanged) {
                    categoryItemsViewModel.itemsState.setValue(java.util.Collections.emptyList());
                    categoryItemsViewModel.loadItems();
                }
                // A cancelled screen (11) stops here, after the lock check has already run.
                if (resultCode == 11) {
                    return;
                }
                String c = store.getString("item");
                // Without an item JSON extra nothing else happens; an item-result code of 12 also
                // ends with no further action.
                if (c != null) {
                    LandscapeViewItem m9 = LandscapeViewItem.fromJson(JsonUtils.parseJson(c));
                    if (resultCode != 12) {
                        if (resultCode != 14) {
                            // For 10 and other codes, an unlocked landscape goes to unlockSignal;
                            // otherwise the item is refreshed and then announced on
                            // itemResultSignal.
                            if (store.getBoolean("landscape_unlocked", false)) {
                                categoryItemsViewModel.unlockSignal.dispatch(m9);
                                return;
                            } else {
                                categoryItemsViewModel.refreshItem(m9);
                                categoryItemsViewModel.itemResultSignal.dispatch(m9);
                                return;
                            }
                        } else {
                            // Code 14 requires a surprise_id extra; when it is missing this throws
                            // an IllegalStateException.
                            SignalDispatcher surpriseSignal = categoryItemsViewModel.surpriseSignal;
                            String c2 = store.getString("surprise_id");
                            if (c2 != null) {
                                surpriseSignal.dispatch(c2);
                                return;
                            }
                            ThrowHelpers.throwIllegalState("Required value was null.");

                            return;
                        }
                    }
                }
                return;
            }
        }
        // Reached only when the view model is null, because every branch above returns.
        AppUtilsKt.throwUninitialized("viewModel");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The stat controller is created here, before onCreateView, which requires it; the host
        // activity must be an AppCompatActivity.
        FragmentActivity requireActivity = this.requireActivity();
        this.statUiController = new BitmapBackupManager((AppCompatActivity) requireActivity);
    }

    @Override
    public final void onDestroyView() {
        CategoryItemsViewModel categoryItemsViewModel = this.viewModel;

        if (categoryItemsViewModel != null) {
            // The view model is disposed before the superclass tears the view down; this throws if
            // createView never set it.
            categoryItemsViewModel.dispose();
            super.onDestroyView();
            return;
        }
        AppUtilsKt.throwUninitialized("viewModel");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // requireArguments throws if the fragment was created without arguments; every argument is
        // copied into a PreferenceStore that becomes the view model's args.
        Bundle arguments = this.requireArguments();
        LinkedHashMap w = BundleUtils.toMap(arguments);
        PreferenceStore store = new PreferenceStore();
        store.values.putAll(w);

        CategoryItemsViewModel categoryItemsViewModel = this.viewModel;
        kotlinx.serialization.json.JsonArray itemsArray = null;
        if (categoryItemsViewModel != null) {
            ArrayList arrayList = categoryItemsViewModel.items;
            LandscapeEditController editController = categoryItemsViewModel.editController;
            LandscapeItemRepository item = categoryItemsViewModel.repository;
            ActionModeController repo = categoryItemsViewModel.actionModeController;
            categoryItemsViewModel.args = store;
            // When the categoryItem argument is absent, "[]" is parsed, and a value with no id
            // string ends in the "Required value was null." error at the bottom.
            String c = (String) store.valueOr("[]", "categoryItem");
            kotlinx.serialization.json.JsonElement v = JsonUtils.parseJson(c);
            String id = JsonUtils.getJsonString(v, "id");

            if (id != null) {
                kotlinx.serialization.json.JsonElement json = v;
                String m2 = JsonUtils.getJsonString(json, "title");

                // A missing title becomes the empty string, so the category always has a non-null
                // title.
                if (m2 == null) {
                    m2 = "";
                }

                ItemCategory categoryViewItem = new ItemCategory(id, m2);
                // showThumbnails and showMore default to true, layoutType to 1, age to 0, and the
                // other flags to false.
                categoryViewItem.showThumbnails = JsonUtils.getJsonBoolean(json, "showThumbnails", true);
                categoryViewItem.showLink = JsonUtils.getJsonBoolean(json, "showLink", false);
                categoryViewItem.showRestore = JsonUtils.getJsonBoolean(json, "showRestore", false);
                categoryViewItem.showAdd = JsonUtils.getJsonBoolean(json, "showAdd", false);
                categoryViewItem.isNew = JsonUtils.getJsonBoolean(json, "isNew", false);
                categoryViewItem.isPremium = JsonUtils.getJsonBoolean(json, "isPremium", false);
                categoryViewItem.layoutType = JsonUtils.getJsonInt(json, "layoutType", 1);
                categoryViewItem.age = JsonUtils.getJsonLong(json, "age", 0L);
                categoryViewItem.bannerAdId = JsonUtils.getJsonString(json, "bannerAdId");
                categoryViewItem.isServerCategory = JsonUtils.getJsonBoolean(json, "isServerCategory", false);
                categoryViewItem.showMore = JsonUtils.getJsonBoolean(json, "showMore", true);

                // The items are a JSON string nested inside the category JSON and are parsed a
                // second time, with "[]" as the default. A failed parse leaves itemsArray null, so
                // the category starts with no items.
                String jsonString = JsonUtils.getJsonString(json, "items");
                TaggedResult parseJsonResult = JsonUtils.tryParseJson(jsonString != null ? jsonString : "[]");
                if (parseJsonResult != null) {
                    kotlinx.serialization.json.JsonElement b = parseJsonResult.value;
                    if (b != null) {
                        itemsArray = JsonElements.toJsonArray(b);
                    }
                }
                if (itemsArray != null) {
                    for (kotlinx.serialization.json.JsonElement jsonItem : (List<kotlinx.serialization.json.JsonElement>) itemsArray) {
                        categoryViewItem.items.add(LandscapeViewItem.fromJson(jsonItem));
                    }
                }
                categoryItemsViewModel.category = categoryViewItem;
                // This runs after category is assigned, so the logged title reflects the new
                // category.
                MpLoggerKt.p("LandscapeOrganizer::CategoryItemsViewModel", "startWithArgs: " + ((String) categoryItemsViewModel.title.getValue()));
                // One EventDispatcher2 wraps handler 0 and observes both the selection signal and
                // the repository's item-change signal.
                CategoryItemsEventHandler handler = new CategoryItemsEventHandler(categoryItemsViewModel, 0);
                EventDispatcher2 eventObserver = new EventDispatcher2(handler, 20);
                repo.selectionSignal.observe(eventObserver);
                ((Signal) item.getItemChangeSignal()).observe(eventObserver);
                item.start(new LoadRequest());
                SignalDispatcher signal = (Signal) item.getItemsState();
                CategoryItemsEventHandler handler4 = new CategoryItemsEventHandler(categoryItemsViewModel, 4);
                signal.add(handler4);
                // Handlers 1 and 3 to 11 route repository, action-mode and edit-controller events
                // back into the view model, each index picking its own handler inside
                // CategoryItemsEventHandler.
                item.onCategoryStateChanged = new CategoryItemsEventHandler(categoryItemsViewModel, 5);
                Signal modeState = repo.menuState;
                CategoryItemsEventHandler handler6 = new CategoryItemsEventHandler(categoryItemsViewModel, 6);
                modeState.observe(new EventDispatcher2(handler6, 20));
                repo.deleteInProgress.add(new CategoryItemsEventHandler(categoryItemsViewModel, 7));
                repo.shareSignal.add(new CategoryItemsEventHandler(categoryItemsViewModel, 8));
                repo.toolbarState.add(new CategoryItemsEventHandler(categoryItemsViewModel, 9));
                repo.changeSignal.add(new CategoryItemsEventHandler(categoryItemsViewModel, 10));
                repo.callback = new CategoryItemsEventHandler(categoryItemsViewModel, 11);
                editController.navigator.add(new CategoryItemsEventHandler(categoryItemsViewModel, 1));
                editController.resultEvent.add(new CategoryItemsEventHandler(categoryItemsViewModel, 3));

                // A category that came with no items is loaded through loadItems; otherwise the
                // given items are shown at once and the progress state is turned off.
                boolean flag = categoryItemsViewModel.getCategory().items.isEmpty();

                if (flag) {
                    categoryItemsViewModel.loadItems();
                } else {
                    LogFormat.logCount(categoryItemsViewModel.getCategory().items.size(), "onItemsUpdated: count=", "LandscapeOrganizer::CategoryItemsViewModel");

                    categoryItemsViewModel.progressState.setValue(Boolean.FALSE);
                    for (LandscapeViewItem k1 : categoryItemsViewModel.getCategory().items) {
                        // Items without landscape info are filled in from the collection by id,
                        // and ids it doesn't know keep a null landscapeInfo.
                        if (k1.landscapeInfo == null) {
                            LandscapeInfo info = LandscapeInfoCollection.getOrNull(k1.landscapeId);
                            if (info != null) {
                                k1.landscapeInfo = info;
                            }
                        }
                    }
                    // The items are appended to the view model's own items list, and that same
                    // list object is published as itemsState.
                    arrayList.addAll((Collection) categoryItemsViewModel.getCategory().items);
                    categoryItemsViewModel.itemsState.setValue(arrayList);
                }
                // The view model's location listener is registered on the shared location manager
                // for as long as the screen is shown.
                YoModel.INSTANCE.getLocationManager().onChange.addListener(categoryItemsViewModel.locationListener);
                return;
            }
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        AppUtilsKt.throwUninitialized("viewModel");
        throw null;
    }
}
