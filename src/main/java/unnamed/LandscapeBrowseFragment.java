/*
 * Landscape organizer screen built from rows and cards. When landscape loading has finished,
 * onCreate sets the title, header presenter and thumbnail loader, then obtains a
 * LandscapeOrganizerViewModel from the activity's ViewModelStore. It wires that model's callbacks
 * back to this fragment and starts it with params taken from saved state or the arguments.
 * onActivityResult maps Android result codes and forwards them to the same model, so it depends on
 * onCreate having assigned viewModel.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;

import rs.core.MpLoggerKt;

import yo.app.R;

public final class LandscapeBrowseFragment extends FragmentHost {
   public static final int INITIAL_STATE = 0;
   public LandscapeOrganizerViewModel viewModel;
   /**
    * Row presenter settings, fixed in the constructor: one expanded row with a details view,
    * alignment to the selected item, zoom index 2 and an empty frameViewYs map.
    */
   public final GridRowPresenter settings = new GridRowPresenter();
   public ImageViewLoader thumbnailLoader;
   public AlertDialog dialog;
   public Object resumeTask;
   /**
    * The grid adapter is built through OrganizerBrowseCallback kind 2, wrapped in Lazy.
    */
   public final Lazy gridAdapter$delegate = new Lazy(new OrganizerBrowseCallback(this, 2));

   public LandscapeBrowseFragment() {
      super();
      this.settings.numRows = 1;
      this.settings.expanded = true;
      this.settings.fadingEdgeLength = -1;
      this.settings.hasDetailsView = true;
      this.settings.alignWithSelected = true;
      this.settings.frameViewYs = new HashMap<>();
      this.settings.zoomIndex = 2;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      LandscapeOrganizerViewModel viewModel = this.viewModel;
      // viewModel is still null if onCreate skipped setup because landscape loading had not
      // finished, and that is reported as uninitialized.
      if (viewModel == null) {
         AppUtilsKt.throwUninitialized("viewModel");
         throw null;
      } else {
         // RESULT_OK becomes 10, RESULT_CANCELED becomes 11, other codes pass through
         int mappedResultCode = resultCode;
         if (resultCode != -1) {
            if (resultCode == 0) {
               mappedResultCode = 11;
            }
         } else {
            mappedResultCode = 10;
         }

         // For example, RESULT_OK (-1) for request 16 is forwarded as (16, 10) with the intent
         // data attached. Any code other than -1 or 0 keeps its value.
         IndexedMinHeap result = new IndexedMinHeap(requestCode, mappedResultCode);
         ViewModelScope.attachIntent(result, data);
         viewModel.onActivityResult(result);
         // The landscape card's result (its Open picks the landscape), as the phone's organizer hands it on.
         if (requestCode == 16) viewModel.onLandscapeCardResult(mappedResultCode, data);
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      MpLoggerKt.printWithTag("LandscapeOrganizerBrowseFragment", "onCreate");
      // Everything below, including viewModel, is set only when this returns true at creation
      // time.
      if (AuthorLandscapeState.isLoadFinished()) {
         FragmentActivity act = this.requireActivity();
         String title = LocaleManager.translate("Landscapes");
         // The translated title is stored, and it is also pushed to the title view when a title
         // callback is present.
         this.title = title;
         BooleanCallback2 callback = this.titleCallback;
         if (callback != null) {
            ((SearchOrbFocusHelper) callback).titleView.setTitle(title);
         }

         FrameFactory presenterFactory = new FrameFactory();
         this.presenterFactory = presenterFactory;
         GridFragment gridFragment = this.headersFragment;
         // The headers fragment is updated only when its resolver differs from the new factory, so
         // an unchanged factory does not trigger an adapter refresh.
         if (gridFragment != null && gridFragment.typeResolver != presenterFactory) {
            gridFragment.typeResolver = presenterFactory;
            gridFragment.updateAdapter();
         }

         // Thumbnails are 200 dp squares, converted to pixels for the activity, with a placeholder
         // and no crossfade. Loader changes call back into OrganizerBrowseCallback kind 0.
         int thumbSize = ViewBridge.dpToPx(act, 200);
         ImageViewLoader loader = new ImageViewLoader(act);
         loader.placeholderRes = R.drawable.tv_landscape_thumb_placeholder;
         loader.crossfade = false;
         float size = (float) thumbSize;
         loader.targetSize = new Size2(size, size);
         loader.onChange.addListener(new OrganizerBrowseCallback(this, 0));
         this.thumbnailLoader = loader;
         // Uses the factory from WeatherUtils when one is available, and otherwise the activity's
         // default factory.
         androidx.lifecycle.ViewModelProvider.Factory factory = WeatherUtils.getFontFamilyResolver();
         if (factory == null) {
            factory = act.getDefaultViewModelProviderFactory();
         }
         // The provider uses the activity's ViewModelStore, so the model belongs to the activity
         // rather than to this fragment.
         androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(act.getViewModelStore(), factory, androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE);
         KClassRef classRef = ClassRefs.getOrCreateKotlinClass(LandscapeOrganizerViewModel.class);
         // The key follows ViewModelProvider's default-key format, so this lookup returns the same
         // instance as a plain get by class on the same store.
         String qualifiedName = classRef.qualifiedClassName();
         String key;
         if (qualifiedName != null) {
            key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName;
         } else {
            key = null;
         }

         // A class without a qualified name (local or anonymous) has no key, and this is reported
         // through throwIllegalArgument.
         if (key == null) {
            ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
         } else {
            LandscapeOrganizerViewModel model = provider.get(key, LandscapeOrganizerViewModel.class);
            this.viewModel = model;
            // Each model event is routed to this fragment through a LandscapeEventHandler2 with
            // its own kind. These are attached before onViewCreated2 starts the model.
            model.onCategoryStateChanged = new LandscapeEventHandler2(this, 0);
            model.permissionRequestHolder = new OrganizerBrowseCallback(this, 1);
            model.onSelectionChanged = new LandscapeEventHandler2(this, 1);
            model.onShowUnlockDialog = new LandscapeEventHandler2(this, 2);
            model.onOpenActivity = new LandscapeEventHandler2(this, 3);
            model.onScrollToItem = new LandscapeEventHandler2(this, 4);
            PreferenceStore prefs;
            // Params are rebuilt from saved state when restoring, otherwise from the arguments.
            if (savedInstanceState != null) {
               // When restoring, only the saved state is used and the arguments are ignored. With
               // no saved state and no arguments, prefs stays empty.
               LinkedHashMap map = BundleUtils.toMap(savedInstanceState);
               prefs = new PreferenceStore();
               prefs.values.putAll(map);
            } else {
               prefs = new PreferenceStore();
               if (getArguments() != null) prefs.values.putAll(BundleUtils.toMap(getArguments()));
            }

            LandscapeOrganizerParams params = LandscapeOrganizerParamsParser.fromArguments(prefs);
            // The TV rows are a header and cards: the built-in tiles (create landscape), which
            // draw their own views in the phone's list, have neither.
            params.hideSpecialCategories = true;
            // The field is re-read and null-checked before the model is started.
            LandscapeOrganizerViewModel viewModel = this.viewModel;
            if (viewModel == null) {
               AppUtilsKt.throwUninitialized("viewModel");
               throw null;
            } else {
               viewModel.onViewCreated2(params, prefs);
            }
         }
      }
   }

   @Override
   public final void onStart() {
      // Only logs the event, after the superclass's onStart.
      super.onStart();
      MpLoggerKt.printWithTag("LandscapeOrganizerBrowseFragment", "onStart");
   }
}
