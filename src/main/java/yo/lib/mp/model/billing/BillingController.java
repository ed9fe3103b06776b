/*
 * Coordinates store billing. It picks a billing service id from the store type and license state,
 * requests services through the model's factory and records the ids in serviceMap. It also builds
 * the list of product ids to query from remote config, with fallbacks. A delegated isStarted flag
 * fires onStart on each change, and start$lambda$0 reacts to the started value by requesting
 * purchases and SKU details. Purchase state lives in the shared BillingModel, which detach resets
 * and applies.
 */
package yo.lib.mp.model.billing;

import unnamed.Checks;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import rs.core.RsError;

import unnamed.ActionDispatcher;
import unnamed.AssertUtils;
import unnamed.ClassFunctionReference;
import unnamed.CompositeTask;
import unnamed.DebugLog;
import unnamed.DeviceQuirks;
import unnamed.FeatureFlags;
import unnamed.KProperty;
import unnamed.LazyImpl;
import unnamed.NetworkConnectivity;
import unnamed.NoArgAction;
import unnamed.ProfileInstallerCallback;
import unnamed.PurchaseCallback;
import unnamed.Purchase;

import unnamed.ReflectedProperty;
import unnamed.Registry;
import unnamed.SaveTaskHost;
import unnamed.ScopeInitializer;
import unnamed.SerialNames;
import unnamed.SharedTileLayer;
import unnamed.StoreFeatures;
import unnamed.StoreType;
import unnamed.Task4;
import unnamed.ThrowHelpers;
import unnamed.UnitCallbackAdapter;
import unnamed.UnitValue;

import yo.lib.mp.model.YoModel;

public final class BillingController {
   /**
    * Property metadata passed to the delegate in setStarted; index 0 is isStarted.
    */
   static final KProperty[] $$delegatedProperties = {new ReflectedProperty(BillingController.class, "isStarted", "isStarted()Z", 0)};
   /**
    * The notification carries no value, so a listener learns whether billing started or stopped
    * only from isStarted.
    */
   private final ActionDispatcher onStart = new ActionDispatcher(false);
   private final SharedTileLayer isStartedDelegate;
   /**
    * Keyed by service id, such as play or rustore_new; the LinkedHashMap keeps ids in request
    * order.
    */
   private Map<String, SaveTaskHost> serviceMap;
   private SaveTaskHost _service;
   private final NoArgAction onPurchasesUpdated;

   public BillingController() {
      UnitCallbackAdapter startedCallback = new UnitCallbackAdapter(0, started -> handleStartedChanged(this, (Boolean) started));
      // The delegate starts at false and, after each set, calls handleStartedChanged through the
      // adapter built above.
      this.isStartedDelegate = new LazyImpl(12, Boolean.FALSE, startedCallback);
      this.serviceMap = new LinkedHashMap<>();
      this.onPurchasesUpdated = () -> notifyPurchasesUpdated(this);
   }

   /**
    * These static bridges let lambdas and references reach the private handlers below.
    */
   public static UnitValue notifyPurchasesUpdated(BillingController controller) {
      return purchasesUpdated(controller);
   }

   public static UnitValue startTask(Task4 task) {
      return start$lambda$0$1(task);
   }

   public static UnitValue notifyStartedChanged(BillingController controller, boolean started) {
      return handleStartedChanged(controller, started);
   }

   /**
    * Builds product ids in a fixed order: monthly, yearly, lifetime from the model, sale yearly,
    * then one extra sale id for one store type.
    */
   private final ArrayList<String> collectProductIds() {
      ArrayList<String> result = new ArrayList<>();
      // A null remote value falls back to unlimited_monthly, while an empty string drops the
      // monthly id. Example: month_sku "" adds nothing; an absent month_sku adds
      // unlimited_monthly.
      String monthSku = YoModel.INSTANCE.getRemoteConfig().getString("month_sku");
      if (monthSku == null) {
         monthSku = "unlimited_monthly";
      }

      if (!monthSku.equals("")) {
         result.add(monthSku);
      }

      String yearSku = YoModel.INSTANCE.getRemoteConfig().getString("year_sku");
      // Under getRd(), two store types replace the yearly id with a short test product, overriding
      // remote config.
      if (StoreFeatures.storeType == StoreType.RUSTORE && MpLogger.INSTANCE.getRd()) {
         yearSku = "test_day_2";
      }

      if (StoreFeatures.storeType == StoreType.APPBAZAR && MpLogger.INSTANCE.getRd()) {
         yearSku = "test_day_16";
      }

      // The warning marks the fallback to unlimited_yearly when remote config has no value.
      if (yearSku == null) {
         DebugLog.warning("yearSku is null");
         yearSku = "unlimited_yearly";
      }

      if (!yearSku.equals("")) {
         result.add(yearSku);
      }

      if (StoreFeatures.storeType != StoreType.RUSTORE) {
         this.getService();
         throw null;
      }

      result.add(this.getModel().getLifetimeSku());

      // Follows the same null and empty rules as the monthly id, with yearly_40_off as the
      // fallback.
      String saleYearSku = YoModel.INSTANCE.getRemoteConfig().getString("sale_year_sku");
      if (saleYearSku == null) {
         saleYearSku = "yearly_40_off";
      }

      if (!saleYearSku.equals("")) {
         result.add(saleYearSku);
      }

      if (StoreFeatures.storeType == StoreType.HUAWEI) {
         result.add("one_year_40_off");
      }

      return result;
   }

   public final boolean isServiceAttached() {
      return false;
   }

   public final void requestPurchases(PurchaseCallback callback, boolean force) {
      // Without a network, nothing is requested and the callback is not called.
      if (!NetworkConnectivity.isNetworkAvailable()) {
         return;
      }

      if (!YoModel.INSTANCE.getLicenseManager().getToCheckRustorePurchasesInPlay()) {
         this.getService();
         throw null;
      }

      if (StoreFeatures.storeType == StoreType.PLAY_STORE || MpLogger.INSTANCE.getRd() && StoreFeatures.storeType != StoreType.RUSTORE) {
         this.requestService("play");
         this.requestService("rustore_new");
         this.requestService("rustore");
         throw null;
      }

      ThrowHelpers.illegalState("Check failed.");
   }

   /**
    * Clears the model's purchase, introductory-trial flag and werePurchasesUpdated, then applies
    * the model, so data from a previous service is not kept.
    */
   private final void detach() {
      if (!YoModel.INSTANCE.getLicenseManager().getToCheckRustorePurchasesInPlay()) {
         this.getService();
         throw null;
      }

      this.getModel().setPurchase((Purchase)null);
      this.getModel().setHasUserTriedIntroductorySubscription(false);
      this.getModel().werePurchasesUpdated = false;
      this.getModel().apply();
   }

   /**
    * Any attached service is detached before product ids are collected for the new one.
    */
   public final void attach(String serviceId) {
      serviceId.getClass();
      this.requestService(serviceId);
      if (this.isServiceAttached()) {
         this.detach();
      }

      this.collectProductIds();
      throw null;
   }

   public final boolean isStarted() {
      return (Boolean)((LazyImpl)this.isStartedDelegate).value;
   }

   public final void setStarted(boolean started) {
      ((LazyImpl)this.isStartedDelegate).setValue($$delegatedProperties[0], (Boolean)started);
   }

   public final void start() {
      // These function-reference objects bind onPlayCurrencyRubChange and onUserOriginChange to
      // this controller, so they can be passed as callbacks that return UnitValue.
      final class PlayCurrencyRubChangeReference extends ClassFunctionReference implements ScopeInitializer {
         public PlayCurrencyRubChangeReference(Object receiver) {
            super(1, 0, BillingController.class, receiver, "onPlayCurrencyRubChange",
                  "onPlayCurrencyRubChange(Ljava/lang/String;)V");
         }

         @Override
         public Object invoke(Object value) {
            invoke((String)value);
            return UnitValue.INSTANCE;
         }

         public final void invoke(String value) {
            ((BillingController)receiver).onPlayCurrencyRubChange(value);
         }
      }
      final class UserOriginChangeReference extends ClassFunctionReference implements NoArgAction {
         public UserOriginChangeReference(Object receiver) {
            super(0, 0, BillingController.class, receiver, "onUserOriginChange", "onUserOriginChange()V");
         }

         public final void invokeAction() {
            ((BillingController)receiver).onUserOriginChange();
         }

         @Override
         public Object invoke() {
            invokeAction();
            return UnitValue.INSTANCE;
         }
      }
      String serviceId = this.getModel().getSelectedServiceId();
      // A service id saved in the model wins; without one, the preferred id for this store is
      // used.
      this.attach(serviceId == null ? this.findPreferredServiceId() : serviceId);
      if (YoModel.INSTANCE.getLicenseManager().getToCheckRustorePurchasesInPlay()) {
         this.requestService("play");
         throw null;
      }

      if (StoreFeatures.isRuStoreFamily()) {
         this.requestService("rustore");
         throw null;
      }

      this.getService();
      throw null;
   }

   public final ActionDispatcher getOnStart() {
      return this.onStart;
   }

   public final SaveTaskHost getService() {
      throw new IllegalStateException("Required value was null.");
   }

   public final BillingModel getModel() {
      // Returns the shared model from YoModel, so every controller instance reads and writes the
      // same billing state.
      return YoModel.billingModel;
   }

   public final void requestSkuDetailsTask(boolean force, ScopeInitializer callback) {
      callback.getClass();
      if (!YoModel.INSTANCE.getLicenseManager().getToCheckRustorePurchasesInPlay()) {
         this.getService();
         throw null;
      }

      new CompositeTask();
      this.requestService("play");
      this.requestService("rustore_new");
      this.collectProductIds();
      throw null;
   }

   /**
    * PLAY_STORE and BETA builds use play, unless the license manager estimates Play billing is
    * blocked and the device runs API 24 or later; then they use rustore_new. Other store types map
    * to their own ids below or fall back to play.
    */
   private final String findPreferredServiceId() {
      StoreType storeType = StoreFeatures.storeType;
      if (storeType != StoreType.PLAY_STORE && storeType != StoreType.BETA) {
         if (StoreFeatures.isRuStoreFamily()) {
            return "rustore_new";
         }

         if (StoreFeatures.storeType == StoreType.HUAWEI) {
            return "huawei";
         }
      } else if (YoModel.INSTANCE.getLicenseManager().isPlayBillingBlockedEstimation()) {
         boolean billingWorkaround = DeviceQuirks.billingWorkaround;
         if (Build.VERSION.SDK_INT >= 24) {
            return "rustore_new";
         }
      }

      return "play";
   }

   /**
    * Returns the last matching purchase in list order, or null when none match. A purchase matches
    * when its sku counts as monthly or yearly, is one of the three test ids, or is
    * unlimited_lifetime under the PLAY_STORE or RUSTORE store type. Example: for [monthly, yearly]
    * the yearly purchase is returned.
    */
   private final Purchase findPurchase(List<Purchase> purchaseList) {
      Purchase purchase = null;
      Iterator<Purchase> iterator = purchaseList.iterator();

      while (iterator.hasNext()) {
         Purchase item = iterator.next();
         String sku = item.getSku();
         if (!SerialNames.contains(sku, "monthly") && !SerialNames.contains(sku, "yearly") && (!sku.equals("unlimited_lifetime") || StoreFeatures.storeType != StoreType.PLAY_STORE && StoreFeatures.storeType != StoreType.RUSTORE) && !sku.equals("test_inapp_40") && !sku.equals("test_day_2") && !sku.equals("test_day_16")) {
            continue;
         }

         purchase = item;
      }

      return purchase;
   }

   public final boolean isDiscountStillGranted() {
      this.getService();
      throw null;
   }

   public final void openSubscriptionPage(Purchase purchase) {
      purchase.getClass();
      this.getService();
      purchase.getSku();
      throw null;
   }

   /**
    * The started value is ignored: both true and false fire onStart.
    */
   private static final UnitValue handleStartedChanged(BillingController controller, boolean started) {
      controller.onStart.fireEmpty();
      return UnitValue.INSTANCE;
   }

   private final void onPlayCurrencyRubChange(String it) {
      // Logs the new value together with the id findPreferredServiceId would now pick, then
      // re-evaluates the service.
      MpLoggerKt.p("onPlayCurrencyRubChange(), value=" + it + ", preferred serviceId=" + this.findPreferredServiceId());
      this.updateService();
   }

   private final void onUserOriginChange() {
      this.updateService();
   }

   private final void updateService() {
      // The service choice is re-evaluated only when the model holds no selected id; a stored id
      // is left as it is.
      if (this.getModel().getSelectedServiceId() == null) {
         this.findPreferredServiceId();
         this.getService();
         throw null;
      }
   }

   /**
    * Creates a service only for an id with no value in serviceMap, using the factory from YoModel;
    * a missing factory goes to the illegal-state helper.
    */
   private final SaveTaskHost requestService(String serviceId) {
      if (this.serviceMap.get(serviceId) == null) {
         BillingServiceFactory billingServiceFactory = YoModel.INSTANCE.getBillingServiceFactory();
         if (billingServiceFactory != null) {
            billingServiceFactory.createBillingService(serviceId);
            this.serviceMap.put(serviceId, null);
            return null;
         }

         ThrowHelpers.illegalState("Required value was null.");
         return null;
      }

      Checks.fail();
      return null;
   }

   private static final UnitValue purchasesUpdated(BillingController controller) {
      if (YoModel.INSTANCE.getLicenseManager().getToCheckRustorePurchasesInPlay()) {
         if (StoreFeatures.storeType != StoreType.PLAY_STORE && !MpLogger.INSTANCE.getRd()) {
            throw new IllegalStateException("Check failed.");
         }

         controller.requestService("play");
         controller.requestService("rustore_new");
         controller.requestService("rustore");
         throw null;
      }

      if (StoreFeatures.storeType == StoreType.RUSTORE) {
         controller.requestService("rustore_new");
         controller.getService();
         controller.requestService("rustore");
         throw null;
      }

      controller.getModel();
      controller.getService();
      throw null;
   }

   private static final UnitValue requestPurchases$lambda$0(boolean force, SaveTaskHost service, PurchaseCallback callback,
         SaveTaskHost otherService, boolean loaded) {
      // Reloads when forced or when purchases are not yet loaded; otherwise it returns without
      // work.
      if (force || !loaded) {
         throw null;
      }

      return UnitValue.INSTANCE;
   }

   private static final UnitValue requestPurchases$lambda$1(BillingController controller, PurchaseCallback callback,
         boolean force, boolean loaded) {
      controller.getService();
      throw null;
   }

   /**
    * Load errors are only logged; the purchase list is not used here.
    */
   private static final UnitValue requestPurchases$lambda$1$0(List purchases, RsError error) {
      if (error != null) {
         DebugLog.warningWithValue("Purchases load error: ", error);
      }

      return UnitValue.INSTANCE;
   }

   private static final UnitValue requestPurchases$lambda$1$1(List purchases, RsError error) {
      if (error != null) {
         DebugLog.warningWithValue("Purchases load error: ", error);
      }

      return UnitValue.INSTANCE;
   }

   private static final UnitValue requestSkuDetailsTask$lambda$0(boolean force, SaveTaskHost service,
         BillingController controller, CompositeTask complete, ScopeInitializer callback, boolean loaded) {
      // Only a forced call, or details not yet loaded, adds the service's SKU details task to the
      // composite; the callback gets the composite either way, so it may receive one with nothing
      // added.
      if (force || !loaded) {
         controller.collectProductIds();
         service.requestSkuDetails();
         complete.add(service.getSkuDetailsTask());
      }

      callback.invoke(complete);
      return UnitValue.INSTANCE;
   }

   private static final UnitValue start$lambda$0(BillingController controller, boolean started) {
      UnitValue unit = UnitValue.INSTANCE;
      // A true value takes the first branch; false triggers a non-forced purchase request and a
      // SKU details request whose composite task startTask starts.
      if (started) {
         if (StoreFeatures.storeType == StoreType.PLAY_STORE) {
            controller.requestService("play");
            throw null;
         }

         return unit;
      }

      controller.requestPurchases(null, false);
      controller.requestSkuDetailsTask(false, task -> startTask((Task4) task));
      return unit;
   }

   /**
    * The handed-over composite is started at once.
    */
   private static final UnitValue start$lambda$0$1(Task4 task) {
      task.getClass();
      task.start();
      return UnitValue.INSTANCE;
   }
}
