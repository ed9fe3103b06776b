/*
 * Shows weather for the station selected in an EditorModel shared across the activity. createView
 * inflates the layout, fetches the model and subscribes weatherObserver to its stateA;
 * onDestroyView unsubscribes it. onStart publishes cached weather, or a code-1 result while a
 * download is pending, or starts a WeatherDownloadTask stored in the model's mode. onStop detaches
 * that task's listeners, cancels it and clears mode. rootView and viewModel must be set by
 * createView before any other method here runs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import rs.core.MpLoggerKt;

public final class StationWeatherFragment extends BaseFragment {
   public EditorModel viewModel;
   public ViewGroup rootView;
   /**
    * One observer per fragment, so the same instance that was subscribed can later be
    * unsubscribed.
    */
   public final ActionContinuation weatherObserver = new ActionContinuation(this, 8);

   @Override
   public final View createView(LayoutInflater inflater, ViewGroup parent) {
      MpLoggerKt.printWithTag("StationWeatherFragment", "doCreateView");
      View view = inflater.inflate(2131558835, parent, false);
      this.rootView = (ViewGroup)view;
      FragmentActivity activity = requireActivity();
      androidx.lifecycle.ViewModelStore viewModelStore = activity.getViewModelStore();
      androidx.lifecycle.ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
      androidx.lifecycle.viewmodel.CreationExtras extras = activity.getDefaultViewModelCreationExtras();
      // Built on the activity's ViewModelStore, so the model is shared with the activity's other
      // fragments and outlives this fragment's view.
      androidx.lifecycle.ViewModelProvider viewModel = new androidx.lifecycle.ViewModelProvider(viewModelStore, factory, extras);
      KClassRef kClass = ClassRefs.getOrCreateKotlinClass(EditorModel.class);
      String canonicalName = kClass.getQualifiedName();
      if (canonicalName != null) {
         // The key matches the library's default key format, so this resolves to the same instance
         // as a keyless get for EditorModel.
         this.viewModel = viewModel.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, EditorModel.class);
         this.viewModel.stateA.subscribe(this.weatherObserver);
         ViewGroup root = this.rootView;
         if (root == null) {
            AppUtilsKt.throwUninitializedProperty("rootView");
            throw null;
         }

         return root;
      } else {
         // A class without a qualified name is rejected as a view model and no view is returned.
         Failures.failIllegalArgument("Local and anonymous classes can not be ViewModels");
         return null;
      }
   }

   public final TextView getTemperatureText() {
      View root = this.rootView;
      if (root == null) {
         AppUtilsKt.throwUninitializedProperty("rootView");
         throw null;
      }

      // The view is looked up on every call rather than cached.
      View findViewById = root.findViewById(2131362976);
      return (TextView)findViewById;
   }

   public final ImageView getIconView() {
      View root = this.rootView;
      if (root == null) {
         AppUtilsKt.throwUninitializedProperty("rootView");
         throw null;
      }

      View findViewById = root.findViewById(2131362372);
      return (ImageView)findViewById;
   }

   @Override
   public final void onDestroyView() {
      MpLoggerKt.printWithTag("StationWeatherFragment", "onDestroyView");
      EditorModel vm = this.viewModel;
      if (vm == null) {
         AppUtilsKt.throwUninitializedProperty("viewModel");
         throw null;
      }

      // After this, stateA updates no longer reach this fragment's observer.
      vm.stateA.unsubscribe(this.weatherObserver);
      super.onDestroyView();
   }

   @Override
   public final void onStart() {
      super.onStart();
      EditorModel vm = this.viewModel;
      if (vm == null) {
         AppUtilsKt.throwUninitializedProperty("viewModel");
         throw null;
      }

      ObservableValue2 state = vm.stateA;
      StationItem item = vm.findSelectedItem();
      // With no selected station, nothing is published and no download starts.
      if (item == null) {
         return;
      }

      String stationId = item.identifier;
      ChoiceOption value = (ChoiceOption)vm.itemMap.get(stationId);
      // Cached weather for the station identifier is published with code 0, and no download
      // starts.
      if (value != null) {
         state.setValue(new OperationResult(value, null, 0));
         return;
      }

      // A non-null mode means a download is already in progress, so a code-1 result is published
      // instead of starting a second one.
      if (vm.mode != null) {
         state.setValue(new OperationResult(null, null, 1));
         return;
      }

      MpLoggerKt.d("StationsMapViewModel", "loadWeather: item=" + item);
      String riverId = item.sourceUrl;
      PreferenceStore args = vm.viewState;
      if (args == null) {
         AppUtilsKt.throwUninitializedProperty("args");
         throw null;
      }

      String locationId = args.getString("location_id");
      // A missing location_id in the model's viewState reports an illegal state and starts
      // nothing.
      if (locationId != null) {
         WeatherRequest request = new WeatherRequest(locationId, "current", riverId);
         request.clientItem = "stationsList";
         request.forceUpdate = true;
         request.stationId = stationId;
         WeatherDownloadTask download = new WeatherDownloadTask(request);
         download.onFinishSignal.subscribe(vm.listener);
         // The task is stored before start so the check above sees it and onStop can cancel it.
         vm.mode = download;
         download.start();
         return;
      }

      Failures.illegalState("Required value was null.");
   }

   @Override
   public final void onStop() {
      EditorModel vm = this.viewModel;
      if (vm == null) {
         AppUtilsKt.throwUninitializedProperty("viewModel");
         throw null;
      }

      Task4 task = vm.mode;
      if (task != null) {
         // Listeners are removed before cancel, so the model's listener is detached first.
         task.onFinishSignal.removeAll();
         task.cancel();
         vm.mode = null;
      }

      super.onStop();
   }
}
