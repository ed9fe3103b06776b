/*
 * Task that starts a Firebase Remote Config fetch with the given cache expiration, first logging a
 * start event when an analytics tracker is set. Completion is routed to a MultiCallback bound to
 * this task. A NoSuchMethodError from the Firebase calls is sent to Crashlytics and ends the task
 * with an RsError.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import rs.core.RsError;

public final class RemoteConfigFetchTask extends Task4 {
   public final long cacheExpiration;

   public RemoteConfigFetchTask(long cacheExpiration) {
      this.cacheExpiration = cacheExpiration;
   }

   @Override
   public final void doStart() {
      FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
      try {
         RsFirebaseAnalytics tracker = AnalyticsHolder.analytics;
         if (tracker != null) {
            tracker.logEvent("remote_config_fetch_start", null);
         }
         // FirebaseRemoteConfig.fetch takes the cache expiration in seconds.
         Task task = instance.fetch(this.cacheExpiration);
         task.addOnCompleteListener(new MultiCallback(this, 22));
      } catch (NoSuchMethodError e) {
         CrashlyticsReporter.logException(e);
         this.errorFinish(new RsError("error", "Error", (String)null));
      }
   }
}
