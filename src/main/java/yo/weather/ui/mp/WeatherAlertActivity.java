/*
 * Shows a single weather alert. On ready, it inflates the layout, sets up the toolbar with up
 * navigation and gets a WeatherAlertViewModel from the activity's ViewModelStore. It shows the
 * model's title and its area-name subtitle, connects a callback to the area-name signal and adds a
 * listener to the change signal. It then starts a cache load for the "current" request of the
 * location in the "abstractId" extra, and the load's finish task is built from the model and the
 * "alertId" extra. onBeforeDestroy removes both registrations, so it depends on onActivityReady
 * having assigned viewModel first.
 */
package yo.weather.ui.mp;

import unnamed.Assert;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.WeakHashMap;

import unnamed.ActionContinuation;
import unnamed.AppUtilsKt;
import unnamed.BaseActivity;
import unnamed.ClassRefs;
import unnamed.CreationExtras;
import unnamed.DispatchingClickListener;
import unnamed.EasingBase;
import unnamed.KClassRef;
import unnamed.KeyInputHandler;
import unnamed.MultiPanelController;
import unnamed.PromiseLambdaTask;
import unnamed.ReceiverCallback2;
import unnamed.SignalDispatcher;
import unnamed.Task4;
import unnamed.ThrowHelpers;
import unnamed.ViewModelFactory2;
import unnamed.ViewModelStoreHolder;
import unnamed.WeatherAlertViewModel;
import unnamed.WeatherCacheLoadTask;
import unnamed.WeatherRequest;
import unnamed.WeatherRequestCache;

import yo.lib.mp.model.YoModel;

public final class WeatherAlertActivity extends BaseActivity {
   public static final int DEFAULT_VALUE = 0;
   public WeatherAlertViewModel viewModel;
   public boolean resumed;
   /**
    * Kept so onBeforeDestroy can remove the same listener instance that onActivityReady added to
    * the change signal.
    */
   private ActionContinuation changeListener;

   public WeatherAlertActivity() {
      super(YoModel.buildAsyncAccess());
   }

   /**
    * Hides the subtitle view when the model's current area name is null, and otherwise shows it
    * with that name. It is only usable after onActivityReady has assigned viewModel; before that
    * it goes to the uninitialized-property error.
    */
   public final void updateAlertText() {
      WeatherAlertViewModel model = this.viewModel;
      if (model != null) {
         String alertText = (String)model.areaNameSignal.value;
         View findViewById = this.findViewById(2131361945);

         EasingBase.setVisibleOrGone((TextView)findViewById, alertText != null);
         if (alertText != null) {
            View subtitleView = this.findViewById(2131361945);

            ((TextView)subtitleView).setText(alertText);
         }

      } else {
         AppUtilsKt.throwUninitialized("viewModel");
         throw null;
      }
   }

   @Override
   public final void onActivityReady(Bundle savedInstanceState) {
      this.setContentView(2131558877);
      // Either extra is null when the launching intent lacks it, and both are passed on unchecked
      // to the cache lookup and the finish task.
      String abstractId = this.getIntent().getStringExtra("abstractId");
      String alertId = this.getIntent().getStringExtra("alertId");
      Toolbar toolbar = (Toolbar)this.findViewById(2131363029);
      this.setSupportActionBar(toolbar);
      toolbar.setNavigationOnClickListener(new DispatchingClickListener(this, 26));
      androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      androidx.lifecycle.ViewModelStore viewModelStore = this.getViewModelStore();
      androidx.lifecycle.ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
      androidx.lifecycle.viewmodel.CreationExtras extras = this.getDefaultViewModelCreationExtras();
      // Building the provider by hand and using the default key prefix plus the qualified class
      // name matches what ViewModelProvider.get(Class) does. A recreated activity therefore gets
      // the model instance already held in the store.
      androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(viewModelStore, factory, extras);
      KClassRef modelClass = ClassRefs.getOrCreateKotlinClass(WeatherAlertViewModel.class);
      String className = modelClass.qualifiedClassName();
      // A null qualified name means the class is local or anonymous, so all setup is skipped and
      // the method ends in the illegal-argument error below.
      if (className != null) {
         this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, WeatherAlertViewModel.class);
         this.setTitle(this.viewModel.title);
         // The subtitle is set from the value already present before the signal callback is
         // connected, so the screen is correct even if the signal never fires again.
         this.updateAlertText();
         WeatherAlertViewModel model = this.viewModel;
         if (model == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
         }

         // Refreshes the subtitle whenever the area name changes
         SignalDispatcher areaNameSignal = model.areaNameSignal;
         ReceiverCallback2 areaNameCallback = new ReceiverCallback2(1, this, WeatherAlertActivity.class, "onAreaNameChange", "onAreaNameChange(Ljava/lang/String;)V", 0, 5);
         areaNameSignal.connect(areaNameCallback);
         model = this.viewModel;
         if (model == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
         }

         ActionContinuation changeListener = new ActionContinuation(this, 24);
         this.changeListener = changeListener;
         model.changeSignal.addListener(changeListener);
         model = this.viewModel;
         if (model == null) {
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
         }

         String cacheName = WeatherRequestCache.cacheName;
         // The request is found by location id and the "current" key. start() begins the load, and
         // the finish task receives this model and the alert id.
         WeatherRequest request = WeatherRequestCache.getRequest(abstractId, "current");
         Task4 loadTask = new WeatherCacheLoadTask(request);
         loadTask.setOnFinishCallbackFun(new PromiseLambdaTask(6, model, alertId));
         loadTask.start();
         View content = this.findViewById(android.R.id.content);
         Assert insetsListener = new Assert(6);
         // The insets listener goes on the root content view, so it sees window insets for the
         // whole layout.
         androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(content, insetsListener);
         return;
      }

      ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
   }

   @Override
   public final void onBeforeDestroy() {
      this.resumed = true;
      WeatherAlertViewModel model = this.viewModel;
      if (model != null) {
         SignalDispatcher areaNameSignal = model.areaNameSignal;
         ReceiverCallback2 areaNameCallback = new ReceiverCallback2(1, this, WeatherAlertActivity.class, "onAreaNameChange", "onAreaNameChange(Ljava/lang/String;)V", 0, 6);
         // Detaches both registrations from onActivityReady. The model can outlive this activity
         // in the ViewModelStore, and without this it would keep calling back into a destroyed
         // screen.
         areaNameSignal.disconnect(areaNameCallback);
         model.changeSignal.removeListener(this.changeListener);
      } else {
         AppUtilsKt.throwUninitialized("viewModel");
         throw null;
      }
   }
}
