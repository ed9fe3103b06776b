/*
 * Holds the app's billing state: the current subscription purchase, the temporary unlock flag, a
 * license-key coupon, the pending-change flag and cached product details. readJson restores this
 * state and writeJson saves it with matching keys, so the state travels inside the saved options.
 * Each setter that changes access follows the same order: mark the state dirty, save the options
 * through apply, have the license manager recompute unlimited access, then fire
 * onSubscriptionChange. Any such change also raises isSubscriptionChangePending, which stays set
 * until applyPendingSubscriptionChange clears it. The Companion holds the shared checks for dummy
 * purchases, coupon validity, expiry and official subscription lengths.
 */
package yo.lib.mp.model.billing;

import unnamed.DebugLog;

import unnamed.Checks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import unnamed.RsFirebaseAnalytics;
import unnamed.AnalyticsHolder;
import unnamed.ArrayUtil;
import unnamed.BooleanHolder;
import unnamed.Clock2;
import unnamed.Diagnostics;
import unnamed.EmptyItemList;
import unnamed.LogUtil;
import unnamed.NamePredicate;
import unnamed.Intrinsics;
import unnamed.JsonUtils;
import unnamed.Preconditions2;
import unnamed.Purchase;
import unnamed.SkuDetails;
import unnamed.StoreFeatures;
import unnamed.StoreType;
import unnamed.StringUtil;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.options.BillingOptions;

/**
 * Stores billing state as an integral part of options.
 */
public final class BillingModel {
	public static final String PAR_DUMMY_RUSTORE_PURCHASE_ID = "c40c5697-12f5-434a-9fbb-04d875a63e92";
	public static final String PAR_DUMMY_RUSTORE_PURCHASE_2_ID = "304a6bf1-e9c8-48f3-ad96-40bdce694aa1";
	public static final String PAR_DUMMY_RUSTORE_PURCHASE_3_ID = "d306f463-2786-4210-bd68-bae476a247f3";


	public static final String TEST_DAY_SUBSCRIPTION_ID = "test_day_2";

	public static final String YEARLY_40_OFF = "yearly_40_off";
	public static final String UNLIMITED_YEARLY = "unlimited_yearly";
	public static final String UNLIMITED_MONTHLY = "unlimited_monthly";
	public static final String UNLIMITED_LIFETIME = "unlimited_lifetime";
	public static final String HUAWEI_ONE_YEAR_40_OFF_SUBSCRIPTION_ID = "one_year_40_off";
	public static final String HUAWEI_PROMO_40_OFF_FIRST_YEAR_COUPON = "yo2021";

	/**
	 * isLicenseKeyCoupon rejects these keys even though they match LICENSE_KEY_REGEXP.
	 */
	private static final String[] COMPROMISED_COUPONS = new String[]{
		"0000-0000-0000-0000-0000",
		"000E-7981-83C4-22D1-457F",
		"0076-9513-373F-962A-564F",
	};

	/**
	 * Purchase ids on this list are never stored as the current purchase: readJson drops them, and
	 * setPurchase ignores any change that carries one.
	 */
	private static final String[] DUMMY_PURCHASE_IDS = new String[]{
		PAR_DUMMY_RUSTORE_PURCHASE_ID,
		PAR_DUMMY_RUSTORE_PURCHASE_2_ID,
		PAR_DUMMY_RUSTORE_PURCHASE_3_ID,
		"11fa8ef3-6a19-4ea8-a3f2-a3e3372080ae",
		"90511dd3-2fb3-44c1-a600-35742b435d69",
		"6470f17d-91b7-48bd-ad7a-0cab97303a72",
		"6a868a71-b260-477f-a474-d248afce8878",
		"9c40b4ab-d9db-4970-b95f-e817ff5b0bbd",
		"5fcdd66f-db21-4125-81a8-5e3a5df8eb13",
		"b0803764-d5bf-46e6-824e-305f4c7e1e41",
	};

	/**
	 * Computed once when the class loads; getDaysLeftToBillingSdkShutdown counts whole days from
	 * the current local time up to this moment.
	 */
	private static final long RUSTORE_OLD_SDK_SHUTDOWN_DATE = Clock2.createTimeMillis(2026, 8, 1, 0, 0);

	public static final BillingModel.Companion Companion = new BillingModel.Companion((DefaultConstructorMarker) null);

	public static final String MONTHLY_RUSTORE_TRANSITION = "monthly_1_month_free";

	/**
	 * findRuStoreSdkUpgradeInfo replaces "@" with the number of months; for example, months = 2
	 * gives "yearly_3_months_free".
	 */
	public static final String YEARLY_RUSTORE_TRANSITION_TEMPLATE = "yearly_@_months_free";

	public boolean werePurchasesUpdated;

	/**
	 * Fired with no payload after every change to the purchase, the temporary unlock or the
	 * license-key coupon.
	 */
	private BooleanHolder onSubscriptionChange = new BooleanHolder(false);

	/**
	 * The current subscription; null means there is none, and isUnlimitedSubscribed follows
	 * whether it is null.
	 */
	private Purchase _purchase;

	private boolean isUnlimitedSubscribed;

	private boolean _isTemporaryUnlocked;

	private String _licenseKeyCoupon;

	/**
	 * Dirty flag set by invalidate; apply saves the options only while it is true.
	 */
	private boolean isInvalid;

	/**
	 * Persisted as "changePending"; raised by any change that affects access, and cleared only by
	 * applyPendingSubscriptionChange.
	 */
	private boolean isSubscriptionChangePending;

	private boolean hasUserTriedIntroductorySubscription;

	private String coupon;

	private String selectedServiceId;

	/**
	 * Accepts five groups of four digits or lowercase a–f separated by hyphens, with optional
	 * whitespace around the whole key.
	 */
	private static final NamePredicate LICENSE_KEY_REGEXP = new NamePredicate("\\s*[a-f\\d]{4}-[a-f\\d]{4}-[a-f\\d]{4}-[a-f\\d]{4}-[a-f\\d]{4}\\s*", 0);

	/**
	 * Filled by readJson with the product entries that pass validation; empty until then.
	 */
	private List<? extends SkuDetails> storedSkuDetailsList = EmptyItemList.INSTANCE;

	public BillingModel() {
	}

	public final boolean isUnlimitedSubscribed() {
		return this.isUnlimitedSubscribed;
	}

	/**
	 * The license manager is notified only when the derived flag actually flips, so setting a
	 * different non-null purchase does not notify it again.
	 */
	private final void updateUnlimitedSubscribed() {
		boolean isUnlimitedSubscribed = this._purchase != null;
		if (this.isUnlimitedSubscribed != isUnlimitedSubscribed) {
			this.isUnlimitedSubscribed = isUnlimitedSubscribed;
			YoModel.INSTANCE.getLicenseManager().updateUnlimited();
		}
	}

	public final void setUnlimitedSubscribed(boolean value) {
		this.isUnlimitedSubscribed = value;
	}

	public final boolean isTemporaryUnlocked() {
		return this._isTemporaryUnlocked;
	}

	public final void setTemporaryUnlocked(boolean value) {
		// Setting the same value again does nothing: no save and no event.
		if (this._isTemporaryUnlocked != value) {
			this._isTemporaryUnlocked = value;
			if (value) {
				this.isSubscriptionChangePending = true;
				MpLoggerKt.p("isSubscriptionChangePending=true, 2");
			}

			// The state is saved before the license manager recomputes and before listeners are
			// called.
			this.invalidate();
			this.apply();
			YoModel.INSTANCE.getLicenseManager().updateUnlimited();
			this.onSubscriptionChange.fireEmpty();
		}
	}

	/**
	 * True only when the temporary unlock is the sole source of access, with no subscription and
	 * no license-key coupon.
	 */
	public final boolean isTemporaryUnlimitedUser() {
		return this._isTemporaryUnlocked && !this.isUnlimitedSubscribed && this.getLicenseKeyCoupon() == null;
	}

	public final void setLicenseKeyCoupon(String value) {
		if (Intrinsics.equalsNullSafe(this._licenseKeyCoupon, value)) {
			return;
		}

		this._licenseKeyCoupon = value;
		// Clearing the coupon to null still saves and fires the event, but it does not mark a
		// change as pending.
		if (value != null) {
			this.isSubscriptionChangePending = true;
		}

		this.invalidate();
		this.apply();
		YoModel.INSTANCE.getLicenseManager().updateUnlimited();
		this.onSubscriptionChange.fireEmpty();
	}

	public final String getLicenseKeyCoupon() {
		return this._licenseKeyCoupon;
	}

	public final String getCoupon() {
		return this.coupon;
	}

	public final void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	public final boolean getHasUserTriedIntroductorySubscription() {
		return this.hasUserTriedIntroductorySubscription;
	}

	public final void setHasUserTriedIntroductorySubscription(boolean value) {
		this.hasUserTriedIntroductorySubscription = value;
	}

	/**
	 * A purchase counts as a subscription when its sku is one of the three fixed subscription ids
	 * or starts with "yearly_" or "monthly_"; "unlimited_lifetime" matches none of these, so it
	 * returns false.
	 */
	public final boolean getPurchaseIsSubscription() {
		Purchase purchase = this.getPurchase();
		if (purchase != null) {
			String productId = purchase.getSku();
			if (productId.equals("unlimited_yearly") || productId.equals("unlimited_monthly") || productId.equals("yearly_40_off") || StringUtil.startsWith(productId, "yearly_", false) || StringUtil.startsWith(productId, "monthly_", false)) {
				return true;
			}
		}

		return false;
	}

	public final BooleanHolder getOnSubscriptionChange() {
		return this.onSubscriptionChange;
	}

	public final void setOnSubscriptionChange(BooleanHolder value) {
		this.onSubscriptionChange = value;
	}

	private final void invalidate() {
		this.isInvalid = true;
	}

	public final void apply() {
		if (this.isInvalid) {
			BillingOptions.INSTANCE.invalidate();
			YoModel.INSTANCE.getOptions().save();
		}
	}

	public final boolean isSubscriptionChangePending() {
		return this.isSubscriptionChangePending;
	}

	/**
	 * Precondition: a change must be pending; otherwise Checks.illegalState is called. A
	 * successful call clears the flag and saves that state.
	 */
	public final void applyPendingSubscriptionChange() {
		if (this.isSubscriptionChangePending) {
			this.isSubscriptionChangePending = false;
			this.invalidate();
			this.apply();
		} else {
			Checks.illegalState("isSubscriptionChangePending is false");
		}
	}

	public final void setSelectedServiceId(String value) {
		this.selectedServiceId = value;
	}

	public final String getSelectedServiceId() {
		return this.selectedServiceId;
	}

	/**
	 * Does nothing when both the old and new values are null; the change is then logged and
	 * compared before anything is stored.
	 */
	public final void setPurchase(Purchase value) {
		MpLoggerKt.p("purchase.set(), value=" + value);
		Purchase oldValue = this._purchase;
		if (oldValue != null || value != null) {
			if (value != null) {
				String estimatedExpirationTime = Clock2.formatDateTimeOrDefault(value.expiryTime);
				String sku = value.getSku();
				String serviceId = value.serviceId;
				MpLoggerKt.p("estimatedExpirationTime=" + estimatedExpirationTime + ", sku=" + sku + ", service=" + serviceId);
			}

			if (oldValue != null) {
				MpLoggerKt.p("oldValue.estimatedExpirationTime=" + oldValue.expiryTime + ", oldValue.sku=" + oldValue.getSku() + ", oldValue.service=" + oldValue.serviceId);
			}

			// Proceeds only when the purchase is cleared, newly set, or differs in sku or expiry
			// time; an identical purchase changes nothing.
			if (value == null || oldValue == null || !oldValue.getSku().equals(value.getSku()) || oldValue.expiryTime != value.expiryTime) {
				MpLoggerKt.p("time to set sub pending...");
				boolean subEndedEvent = false;
				// Clearing a purchase whose serviceId is "rustore" and that has not yet expired is
				// ignored, so the old purchase is kept.
				if (value == null) {
					if (oldValue != null && Intrinsics.equalsNullSafe(oldValue.serviceId, "rustore") && !Companion.isPurchaseExpired(oldValue)) {
						subEndedEvent = true;
					}
				}

				String purchaseId;
				if (value != null) {
					purchaseId = value.purchaseId;
				} else {
					purchaseId = null;
				}

				// A new value with a dummy purchase id is also ignored, leaving the old purchase
				// in place.
				if (Companion.isDummyPurchase(purchaseId)) {
					subEndedEvent = true;
				}

				// Here the purchase is replaced, saved, unlimited access recomputed, the change
				// marked pending and listeners notified, in that order.
				if (!subEndedEvent) {
					this._purchase = value;
					this.invalidate();
					this.apply();
					this.updateUnlimitedSubscribed();
					this.isSubscriptionChangePending = true;
					MpLoggerKt.p("isSubscriptionChangePending=true, 3");
					this.onSubscriptionChange.fireEmpty();
				}
			}
		}
	}

	public final Purchase getPurchase() {
		return this._purchase;
	}

	public final List<SkuDetails> getSkuDetailsList() {
		YoModel.INSTANCE.getBillingController().getService();
		throw null;
	}

	/**
	 * The "yo2021" coupon has priority over every other rule; next comes the remote "year_sku"
	 * value, which a store override can replace.
	 */
	public final String getYearlySku() {
		if (Intrinsics.equalsNullSafe(this.coupon, "yo2021")) {
			return MpLogger.INSTANCE.getRd() ? "yearly_40_off" : "one_year_40_off";
		} else {
			YoModel yoModel = YoModel.INSTANCE;
			String yearSku = yoModel.getRemoteConfig().getString("year_sku");
			if (StoreFeatures.storeType == StoreType.APPBAZAR && MpLogger.INSTANCE.getRd()) {
				yearSku = "test_day_16";
			}

			if (yearSku == null) {
				yearSku = "unlimited_yearly";
			}

			int percent = yoModel.getLicenseManager().getDiscountPercent();
			String discountedYearSku = yoModel.getLicenseManager().getYearDiscountId();
			discountedYearSku = discountedYearSku != null ? discountedYearSku : "yearly_40_off";
			// Any nonzero discount percent from the license manager replaces the chosen sku with
			// the discount id, or "yearly_40_off" when that id is null.
			if (percent != 0) {
				yearSku = discountedYearSku;
			}

			return yearSku;
		}
	}

	/**
	 * Uses the remote "month_sku" value, falling back to "unlimited_monthly" when it is null.
	 */
	public final String getMonthlySku() {
		String monthlySku = YoModel.INSTANCE.getRemoteConfig().getString("month_sku");
		monthlySku = monthlySku != null ? monthlySku : "unlimited_monthly";
		return monthlySku;
	}

	public final String getLifetimeSku() {
		return MpLogger.INSTANCE.getRd() ? "test_inapp_40" : "unlimited_lifetime";
	}

	/**
	 * Reads the keys that writeJson writes. Absent booleans read as false, so missing data means
	 * nothing is pending or unlocked.
	 */
	public final void readJson(JsonObject json) {
		this.isSubscriptionChangePending = JsonUtils.getJsonBoolean(json, "changePending", false);
		MpLoggerKt.p("isSubscriptionChangePending=" + this.isSubscriptionChangePending + ", 1");
		this._isTemporaryUnlocked = JsonUtils.getJsonBoolean(json, "unlockedForPeople", false);
		String licenseKeyCoupon = JsonUtils.getJsonString(json, "licenseKeyCoupon");
		// A stored coupon is kept only if it still passes the format and compromised-list check;
		// otherwise the field keeps its current value.
		if (Companion.isLicenseKeyCoupon(licenseKeyCoupon)) {
			this._licenseKeyCoupon = licenseKeyCoupon;
		}

		this.hasUserTriedIntroductorySubscription = JsonUtils.getJsonBoolean(json, "hasUserTriedIntroductorySubscription", false);
		this.selectedServiceId = JsonUtils.getJsonString(json, "selectedServiceId");
		// The stored service id "rustore" is read back as "rustore_new".
		if (Intrinsics.equalsNullSafe(this.selectedServiceId, "rustore")) {
			this.selectedServiceId = "rustore_new";
		}

		JsonObject jsonSubscription = JsonUtils.getJsonObject(json, "subscription");
		String serviceId = JsonUtils.getJsonString(jsonSubscription, "serviceId");
		JsonObject jsonPurchase = JsonUtils.getJsonObject(jsonSubscription, "purchase");
		// Outside RuStore and AppBazar builds, a purchase whose service is null, "play" or
		// "huawei" must come with a signature; without one the method returns early, so the
		// previous purchase, unlimited flag and product list stay as they were.
		if (jsonPurchase != null && StoreFeatures.storeType != StoreType.RUSTORE && StoreFeatures.storeType != StoreType.APPBAZAR) {
			if (serviceId == null || serviceId.equals("play") || serviceId.equals("huawei")) {
				if (JsonUtils.getJsonString(jsonSubscription, "signature") == null) {
					DebugLog.logError("Purchase signature is null");
					return;
				}
			}
		}

		this._purchase = null;
		if (jsonPurchase != null) {
			Purchase purchase = new Purchase();
			// These defaults hold only when no "purchase" element is found; otherwise the values
			// read below replace them, and autoRenewing then defaults to false.
			purchase.purchaseState = -1;
			purchase.autoRenewing = true;
			JsonElement jsonSubscriptionElement = JsonUtils.getJsonElementAt(json, "subscription");
			purchase.signature = JsonUtils.getJsonString(jsonSubscriptionElement, "signature");
			purchase.serviceId = JsonUtils.getJsonString(jsonSubscriptionElement, "serviceId");
			JsonElement jsonElementAt = JsonUtils.getJsonElementAt(jsonSubscriptionElement, "purchase");
			if (jsonElementAt != null) {
				String orderId = JsonUtils.getJsonString(jsonElementAt, "orderId");
				if (orderId == null) {
					Checks.illegalState("Required value was null.");
					return;
				}

				purchase.orderId = orderId;
				String productId = JsonUtils.getJsonString(jsonElementAt, "productId");
				if (productId == null) {
					Checks.illegalState("Required value was null.");
					return;
				}

				purchase.sku = productId;
				JsonUtils.getJsonString(jsonElementAt, "packageName");
				purchase.purchaseState = JsonUtils.getJsonInt(jsonElementAt, "purchaseState", -1);
				// "token" is used first, with "purchaseToken" as the fallback key.
				String token = JsonUtils.getJsonString(jsonElementAt, "token");
				purchase.token = token;
				if (token == null) {
					purchase.token = JsonUtils.getJsonString(jsonElementAt, "purchaseToken");
				}

				purchase.purchaseId = JsonUtils.getJsonString(jsonElementAt, "purchaseId");
				purchase.purchaseTime = JsonUtils.getJsonLong(jsonElementAt, "purchaseTime", 0L);
				purchase.expiryTime = JsonUtils.getJsonLong(jsonElementAt, "estimatedExpirationTime", 0L);
				purchase.autoRenewing = JsonUtils.getJsonBoolean(jsonElementAt, "autoRenewing", false);
			}

			purchase.originalJson = JsonUtils.jsonToString(jsonElementAt);
			// A dummy purchase id leaves _purchase null, so the loaded state has no subscription.
			if (!Companion.isDummyPurchase(purchase.purchaseId)) {
				this._purchase = purchase;
			}
		}

		// Set directly, so the license manager is not notified during loading, unlike with
		// updateUnlimitedSubscribed.
		this.isUnlimitedSubscribed = this.getPurchase() != null;
		JsonArray jsonProducts = JsonUtils.getJsonArray(json, "products");
		ArrayList<SkuDetails> detailsList = new ArrayList<>();
		if (jsonProducts != null) {
			for (JsonElement element : jsonProducts) {
				// Each product element must be a JSON object; any other element makes the cast
				// throw.
				JsonObject sd = (JsonObject) element;
				SkuDetails details = new SkuDetails(4);
				// An entry is skipped, with an error logged, if sku, price or priceCurrencyCode is
				// missing or if priceAmountMicros is missing or 0.
				if (JsonUtils.getJsonString(sd, "sku") == null) {
					DebugLog.logError("sku missing");
					details = null;
				} else if (JsonUtils.getJsonString(sd, "price") == null) {
					DebugLog.logError("price missing");
					details = null;
				} else if (JsonUtils.getJsonLong(sd, "priceAmountMicros", 0L) == 0L) {
					DebugLog.logError("priceAmountMicros missing");
					details = null;
				} else if (JsonUtils.getJsonString(sd, "priceCurrencyCode") != null) {
					JsonUtils.getJsonString(sd, "introductoryPrice");
					JsonUtils.getJsonLong(sd, "introductoryPriceAmountMicros", 0L);
				} else {
					DebugLog.logError("priceCurrencyCode missing");
					details = null;
				}

				if (details != null) {
					detailsList.add(details);
				}
			}
		}

		this.storedSkuDetailsList = detailsList;
	}

	/**
	 * The purchase is written under "subscription" only when one exists, so a later readJson then
	 * resets _purchase to null.
	 */
	public final void writeJson(Map<String, JsonElement> json) {
		JsonUtils.putBoolean(json, "changePending", this.isSubscriptionChangePending);
		JsonUtils.putBoolean(json, "unlockedForPeople", this._isTemporaryUnlocked);
		JsonUtils.putString(json, "licenseKeyCoupon", this._licenseKeyCoupon);
		JsonUtils.putBoolean(json, "hasUserTriedIntroductorySubscription", this.hasUserTriedIntroductorySubscription);
		JsonUtils.putString(json, "selectedServiceId", this.selectedServiceId);
		Purchase value = this.getPurchase();
		if (value != null) {
			Map<String, JsonElement> subscriptionMap = new LinkedHashMap<>();
			json.put("subscription", new JsonObject(subscriptionMap));
			JsonUtils.putString(subscriptionMap, "signature", value.signature);
			JsonUtils.putString(subscriptionMap, "serviceId", value.serviceId);
			String purchaseJson = value.originalJson;
			// Play and Huawei purchases that have their original JSON store it unchanged under
			// "purchase".
			if (purchaseJson != null && (Intrinsics.equalsNullSafe(value.serviceId, "play") || Intrinsics.equalsNullSafe(value.serviceId, "huawei"))) {
				subscriptionMap.put("purchase", JsonUtils.parseJson(purchaseJson));
			} else {
				// Otherwise the purchase is rebuilt from its fields; token and autoRenewing are
				// not written, so readJson reads them back as null and false.
				Map<String, JsonElement> purchaseMap = new LinkedHashMap<>();
				subscriptionMap.put("purchase", new JsonObject(purchaseMap));
				JsonUtils.putString(purchaseMap, "orderId", value.orderId);
				JsonUtils.putString(purchaseMap, "productId", value.getSku());
				JsonUtils.putString(purchaseMap, "purchaseId", value.purchaseId);
				JsonUtils.putInt(purchaseMap, "purchaseState", value.purchaseState);
				JsonUtils.putLong("purchaseTime", value.purchaseTime, purchaseMap);
				JsonUtils.putLong("estimatedExpirationTime", value.expiryTime, purchaseMap);
			}
		}

		BillingController controller = YoModel.INSTANCE.getBillingController();
		if (controller.isServiceAttached()) {
			controller.getService();
			throw null;
		}
	}

	/**
	 * Integer division truncates toward zero, so 1.9 days left gives 1, and a negative result
	 * means the date has passed.
	 */
	public final int getDaysLeftToBillingSdkShutdown() {
		return (int) ((RUSTORE_OLD_SDK_SHUTDOWN_DATE - Companion.createLocalTime()) / 86400000L);
	}

	/**
	 * Returns null unless the purchase is an unexpired "rustore" subscription with a known length
	 * and the shutdown is no further away than one subscription length. The analytics events
	 * numbered 1 to 6 record how far each call got.
	 */
	public final RuStoreSdkUpgradeInfo findRuStoreSdkUpgradeInfo() {
		Purchase purchase = this.getPurchase();
		if (purchase == null) {
			return null;
		} else {
			RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
			if (analytics != null) {
				analytics.logEvent("rustore_sdk_upgrade_1", null);
			}

			if (!Intrinsics.equalsNullSafe(purchase.serviceId, "rustore")) {
				return null;
			} else {
				analytics = AnalyticsHolder.analytics;
				if (analytics != null) {
					analytics.logEvent("rustore_sdk_upgrade_2", null);
				}

			if (Companion.isPurchaseExpired(purchase)) {
				return null;
			} else {
				analytics = AnalyticsHolder.analytics;
				if (analytics != null) {
					analytics.logEvent("rustore_sdk_upgrade_3", null);
				}

				long time = Companion.createLocalTime();
				String sku = purchase.getSku();
				long expirationTime = purchase.expiryTime;
				// 31536000000 ms is 365 days and 2678400000 ms is 31 days; any other sku returns
				// null here.
				Long officialSubscriptionIntervalMs = Companion.getOfficialSubscriptionIntervalMs(sku);
				if (officialSubscriptionIntervalMs == null) {
					return null;
				} else {
					long subIntervalDays = officialSubscriptionIntervalMs / 86400000L;
					MpLoggerKt.p("subIntervalDays " + subIntervalDays + "/" + this.getDaysLeftToBillingSdkShutdown());
					// For example, 200 days to shutdown on a yearly sku (365 days) continues,
					// while 40 days on a monthly sku (31 days) returns null.
					if (this.getDaysLeftToBillingSdkShutdown() > subIntervalDays) {
						return null;
					} else {
						analytics = AnalyticsHolder.analytics;
						if (analytics != null) {
							analytics.logEvent("rustore_sdk_upgrade_4", null);
						}

						// Only these three skus get an offer; other skus are logged and give null.
						boolean isYearly = sku.equals("unlimited_yearly") || sku.equals("yearly_40_off");
						boolean isMonthly = sku.equals("unlimited_monthly");
						if (!isYearly && !isMonthly) {
							DebugLog.logError("Unexpected sub sku=" + sku);
							return null;
						} else {
							analytics = AnalyticsHolder.analytics;
							if (analytics != null) {
								analytics.logEvent("rustore_sdk_upgrade_5", null);
							}

							if (Clock2.isNullTime(expirationTime)) {
								DebugLog.logError("expirationTime time missing");
								return null;
							} else {
								analytics = AnalyticsHolder.analytics;
								if (analytics != null) {
									analytics.logEvent("rustore_sdk_upgrade_6", null);
								}

								if (isMonthly) {
									analytics = AnalyticsHolder.analytics;
									if (analytics != null) {
										analytics.logEvent("rustore_sdk_upgrade_6_1", null);
									}

									// Whole days until expiry, truncated; a negative count becomes
									// 1 and the result is capped at 31, so 45 days left gives 31.
									int oldSubDaysLeft = (int)((expirationTime - time + (long)1) / 86400000L);
									int daysLeft = oldSubDaysLeft >= 0 ? oldSubDaysLeft : 1;
									int daysCount;

									if (daysLeft > 31) {
										daysCount = 31;
									} else {
										daysCount = daysLeft;
									}

									return new RuStoreSdkUpgradeInfo("monthly_1_month_free", false, daysCount, 1, this.getDaysLeftToBillingSdkShutdown());
								} else if (isYearly) {
									analytics = AnalyticsHolder.analytics;
									if (analytics != null) {
										analytics.logEvent("rustore_sdk_upgrade_6_2", null);
									}

									// Same day count as the monthly branch: a negative count
									// becomes 1 and the result is capped at 365.
									int oldSubDaysLeft = (int)((expirationTime - time + (long)1) / 86400000L);
									LogUtil.logWithValue(oldSubDaysLeft, "oldSubDaysLeft=");
									if (oldSubDaysLeft < 0) {
										oldSubDaysLeft = 1;
									}

									if (oldSubDaysLeft > 365) {
										oldSubDaysLeft = 365;
									}

									// Each full 31 days left adds one free month: 45 days gives
									// months = 2 and sku "yearly_3_months_free"; the cap of 365
									// gives months = 12 and "yearly_13_months_free".
									int monthsFree = oldSubDaysLeft / 31;
									int months = monthsFree + 1;

									if (1 <= months && months < 13) {
										if (1 <= months && months < 14) {
											String newSdkSku = StringUtil.replace("yearly_@_months_free", "@", String.valueOf(months + 1));
											MpLoggerKt.p("newSdkSku=" + newSdkSku);
											return new RuStoreSdkUpgradeInfo(newSdkSku, true, oldSubDaysLeft, months, this.getDaysLeftToBillingSdkShutdown());
										}

										Checks.illegalArgument("Failed requirement.");
										return null;
									} else {
										Checks.illegalArgument("Failed requirement.");
										return null;
									}
								} else {
									Checks.illegalState("Check failed.");
									return null;
								}
							}
						}
					}
				}
			}
			}
		}
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final long createLocalTime() {
			return Clock2.getCurrentLocalTime();
		}

		/**
		 * The switch on hashCode picks a branch, and equals then confirms the exact sku, so
		 * another string with the same hash still returns null.
		 */
		public final Long getOfficialSubscriptionIntervalMs(String sku) {
			switch (sku.hashCode()) {
				case -1683310463:
					if (sku.equals("yearly_40_off")) {
						return 31536000000L;
					}

					return (Long) null;
				case -1508237649:
					return sku.equals("unlimited_monthly") ? (Long) 2678400000L : null;
				case 1670746024:
					return sku.equals("unlimited_yearly") ? (Long) 31536000000L : null;
				default:
					return (Long) null;
			}
		}

		public final long getRUSTORE_OLD_SDK_SHUTDOWN_DATE() {
			return BillingModel.RUSTORE_OLD_SDK_SHUTDOWN_DATE;
		}

		public final boolean isDummyPurchase(String purchaseId) {
			return ArrayUtil.contains(BillingModel.DUMMY_PURCHASE_IDS, purchaseId);
		}

		private final boolean isLicenseKeyCouponCompromised(String key) {
			return ArrayUtil.contains(BillingModel.COMPROMISED_COUPONS, key);
		}

		/**
		 * Null is never a coupon; a value must match LICENSE_KEY_REGEXP and must not be in
		 * COMPROMISED_COUPONS.
		 */
		public final boolean isLicenseKeyCoupon(String value) {
			return value == null ? false : BillingModel.LICENSE_KEY_REGEXP.matches(value) && !this.isLicenseKeyCouponCompromised(value);
		}

		public final boolean isPurchaseExpired(Purchase purchase) {
			long expirationTime = purchase.expiryTime;
			MpLoggerKt.p("isPurchaseExpired() expirationTime=" + Clock2.formatDateTimeOrDefault(expirationTime));
			// A purchase with no expiry time is never treated as expired.
			if (Clock2.isNullTime(expirationTime)) {
				return false;
			} else {
				boolean expired = this.createLocalTime() > expirationTime;
				MpLoggerKt.p("expired=" + expired);
				return expired;
			}
		}
	}
}
