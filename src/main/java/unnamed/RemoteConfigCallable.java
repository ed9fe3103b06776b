/*
 * A Callable over a FirebaseRemoteConfig instance, with kind choosing the work. Kind 0 calls the
 * static j with the instance, and any other value returns getInfo().
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable {
	public final int kind;
	public final FirebaseRemoteConfig remoteConfig;
	public RemoteConfigCallable(FirebaseRemoteConfig remoteConfig, int kind) {
		super();
		this.kind = kind;
		this.remoteConfig = remoteConfig;
	}
	@Override
	public Object call() {
		switch (kind) {
			case 0: {
				return FirebaseRemoteConfig.j(remoteConfig);
			}
			default: {
				return remoteConfig.getInfo();
			}
		}

	}
}
