/*
 * Provides a FirebaseRemoteConfig that is built on the first getRemoteConfig call by a LazyValue
 * with SwitchSupplier2(14) as its initializer.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigHolder implements RemoteConfigProvider {
   public final LazyValue remoteConfig;

   public RemoteConfigHolder() {
      SwitchSupplier2 initializer = new SwitchSupplier2(14);
      this.remoteConfig = new LazyValue(initializer);
   }

   public final FirebaseRemoteConfig getRemoteConfig() {
      Object value = this.remoteConfig.getValue();
      return (FirebaseRemoteConfig) value;
   }
}
