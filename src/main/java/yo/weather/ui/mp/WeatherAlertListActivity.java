/*
 * Shows the list of weather alerts for one location. It gets a WeatherAlertsModel from the
 * activity's ViewModelStore, shows the title, and shows or hides the subtitle from the model's
 * alertsList value, connecting a callback for later changes. A RecyclerView with a vertical linear
 * layout and bottom spacing decoration is set up, and a listener built from the list and the
 * "abstractId" extra is added to the model's expanded signal. A cache load for the "current"
 * request of that location then starts, with a finish callback built from the model.
 * onBeforeDestroy undoes the two registrations.
 */
package yo.weather.ui.mp;

import unnamed.Assert;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import unnamed.ActionContinuation;
import unnamed.AppUtilsKt;
import unnamed.BaseActivity;
import unnamed.BottomSpacingDecoration;
import unnamed.ClassRefs;
import unnamed.CreationExtras;
import unnamed.DispatchingClickListener;
import unnamed.EasingBase;
import unnamed.KClassRef;
import unnamed.KeyInputHandler;
import unnamed.MultiPanelController;
import unnamed.ReceiverCallback2;
import unnamed.SceneStepTask;
import unnamed.SignalDispatcher;
import unnamed.Task4;
import unnamed.ThrowHelpers;
import unnamed.ViewModelFactory2;
import unnamed.ViewModelStoreHolder;
import unnamed.WeatherAlertsModel;
import unnamed.WeatherCacheLoadTask;
import unnamed.WeatherRequest;
import unnamed.WeatherRequestCache;

import yo.lib.mp.model.YoModel;

public final class WeatherAlertListActivity extends BaseActivity {
   public static final int DEFAULT_VALUE = 0;
   public WeatherAlertsModel viewModel;
   public boolean resumed;
   /**
    * Null until onActivityReady registers it, and reset to null after onBeforeDestroy removes it.
    */
   private SceneStepTask expandedListener;

   public WeatherAlertListActivity() {
      super(YoModel.buildAsyncAccess());
   }

   @Override
   public final void onActivityReady(Bundle savedInstanceState) {
      this.setContentView(2131558879);
      String abstractId = this.getIntent().getStringExtra("abstractId");
      Toolbar toolbar = (Toolbar)this.findViewById(2131363029);
      this.setSupportActionBar(toolbar);
      toolbar.setNavigationOnClickListener(new DispatchingClickListener(this, 27));
      androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      androidx.lifecycle.ViewModelStore viewModelStore = this.getViewModelStore();
      androidx.lifecycle.ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
      androidx.lifecycle.viewmodel.CreationExtras extras = this.getDefaultViewModelCreationExtras();
      androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(viewModelStore, factory, extras);
      KClassRef modelClass = ClassRefs.getOrCreateKotlinClass(WeatherAlertsModel.class);
      String className = modelClass.qualifiedClassName();
      if (className != null) {
         // Same default key scheme as ViewModelProvider.get(Class), so a recreated activity reuses
         // the stored model.
         this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, WeatherAlertsModel.class);
         this.setTitle(this.viewModel.title);
         View subtitleView = this.findViewById(2131361945);

         TextView subtitleText = (TextView)subtitleView;
         WeatherAlertsModel model = this.viewModel;
         if (model == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
         }

         // Visibility and text both come from alertsList.value: the view is hidden when that value
         // is null.
         EasingBase.setVisibleOrGone(subtitleText, model.alertsList.value != null);
         subtitleView = this.findViewById(2131361945);

         subtitleText = (TextView)subtitleView;
         model = this.viewModel;
         if (model == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
         }

         // The value is cast to CharSequence, so a non-null value of another type throws
         // ClassCastException here; a null value just clears the hidden view's text.
         subtitleText.setText((CharSequence)model.alertsList.value);
         model = this.viewModel;
         if (model == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
         }

         // Refreshes the subtitle whenever the area name changes
         SignalDispatcher alertsList = model.alertsList;
         ReceiverCallback2 areaNameCallback = new ReceiverCallback2(1, this, WeatherAlertListActivity.class, "onAreaNameChange", "onAreaNameChange(Ljava/lang/String;)V", 0, 10);
         alertsList.connect(areaNameCallback);
         View listView = this.findViewById(2131362506);

         RecyclerView list = (RecyclerView)listView;
         list.setLayoutManager(new LinearLayoutManager(this));
         // The spacing is 0 dp scaled by screen density, so the pixel result is 0 on every screen;
         // for example density 2.75 gives (int)(0.0 × 2.75) = 0.
         list.addItemDecoration(new BottomSpacingDecoration((int)(0.0F * Resources.getSystem().getDisplayMetrics().density), 2));
         model = this.viewModel;
         if (model == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
         }

         SignalDispatcher expanded = model.expanded;
         // The listener captures this activity, the RecyclerView and the location id, so whatever
         // it does on expansion changes acts on this screen's list.
         this.expandedListener = new SceneStepTask(this, 11, list, abstractId);
         expanded.addListener(this.expandedListener);
         model = this.viewModel;
         if (model == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
         }

         String cacheName = WeatherRequestCache.cacheName;
         WeatherRequest request = WeatherRequestCache.getRequest(abstractId, "current");
         Task4 loadTask = new WeatherCacheLoadTask(request);
         // Unlike the single-alert screen, the finish callback gets only the model and no alert
         // id.
         loadTask.setOnFinishCallbackFun(new ActionContinuation(model, 25));
         loadTask.start();
         View content = this.findViewById(android.R.id.content);
         Assert insetsListener = new Assert(6);
         androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(content, insetsListener);
         return;
      }

      ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
   }

   @Override
   public final void onBeforeDestroy() {
      this.resumed = true;
      WeatherAlertsModel model = this.viewModel;
      if (model != null) {
         SignalDispatcher alertsList = model.alertsList;
         ReceiverCallback2 areaNameCallback = new ReceiverCallback2(1, this, WeatherAlertListActivity.class, "onAreaNameChange", "onAreaNameChange(Ljava/lang/String;)V", 0, 11);
         alertsList.disconnect(areaNameCallback);
         // The null check and reset mean a second teardown call skips removing the expanded
         // listener instead of removing it again.
         if (this.expandedListener != null) {
            model.expanded.removeListener(this.expandedListener);
            this.expandedListener = null;
         }
      } else {
         AppUtilsKt.throwUninitialized("viewModel");
         throw null;
      }
   }
}
