/*
 * Decides whether a root domain check runs, and moves through the configured domain list when one
 * fails; both methods first check that they run on the main engine's thread. getTag returns the
 * resolved pending domain, or null, and marks a pick as pending both here and on the platform.
 * onResult acts only while that mark is set and clears it first. On success it stores the domain
 * id and a formatted timestamp in session prefs. A failure with an error while the network is up
 * sets the pending domain to the next option.
 */
package unnamed;

import rs.core.RsError;

public final class RootDomainPicker extends ResultHandler {
   public boolean isPickPending;
   public static boolean isSwitchSuppressed;
   public static long lastSwitchTime;

   @Override
   public final String getTag() {
      int marker = RuntimeFlags.level;
      EngineLocator.main().checkThread();
      Signal flagState = StoreFeatures.flagState;
      LocationInfo location = LocationInfoCache.getLocationInfo(StoreFeatures.sceneStore.getCurrentLocationId());
      boolean enabled = DomainSettings.enableDomainChecker;
      String domainUrl = null;
      // The check needs the setting on, a store that is not the Russian-market one, and no
      // suppression. It also needs one of these: a Russian locale; an available Russian locale
      // with detection allowed; or a special location.
      if (enabled && !StoreFeatures.isRussianMarketStore() && (LocaleManager.isRussianLocale() || LocaleManager.hasRussianLocale() && ServerConfig2.allowRussianDetection || location.isSpecialLocation()) && !isSwitchSuppressed) {
         String domainId = ServerConfig2.pendingDomain;
         if (domainId != null) {
            domainUrl = ServerConfig2.resolveDomain(domainId);
         }

         Platform.setPickPending(true);
         this.isPickPending = true;
      }

      return domainUrl;
   }

   @Override
   public final void onResult(boolean result, RsError error) {
      int marker = RuntimeFlags.level;
      EngineLocator.main().checkThread();
      if (this.isPickPending) {
         int firstIndex = 0;
         this.isPickPending = false;
         Platform.setPickPending(false);
         String domainId = ServerConfig2.pendingDomain;
         if (domainId == null) {
            domainId = ServerConfig2.resolveServerDomain();
         }

         if (result) {
            ServerConfig2.pendingDomain = null;
            SessionPrefs.setOrRemoveString("lastConnectedRootDomainId", domainId);
            SessionPrefs.setOrRemoveString("lastConnectedRootDomainTimestamp", Clock2.formatDateTime(Clock2.getCurrentTime()));
         } else if (error != null && NetworkConnectivity.isNetworkAvailable()) {
            RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
            if (analytics != null) {
               analytics.logEvent2("pick_next_domain", null);
            }

            String currentId = ServerConfig2.pendingDomain;
            if (currentId == null) {
               currentId = ServerConfig2.resolveServerDomain();
            }

            String[] domainIds = ServerConfig2.domainOptions;
            int index = ArrayUtil.indexOf(domainIds, currentId);
            if (index == -1) {
               CrashlyticsReporter.setCustomKey("currentDomainId", currentId);
               CrashlyticsReporter.setCustomKey("YoServer.resolveRootDomainId()}", ServerConfig2.resolveServerDomain());
               DebugLog.logError("YoServer.rootDomainIds", ArrayUtil.join(domainIds, ",", null, 62), "domain not found");
            }

            // An id that is not found gives -1, so it moves to the first entry. With three ids,
            // index 2 becomes 3 and wraps to 0.
            ++index;
            // wrap around to the first domain after the last one
            ServerConfig2.pendingDomain = domainIds[index <= domainIds.length - 1 ? index : firstIndex];
         }
      }

   }
}
