/*
 * Value key wrapping remote media session user info, so two keys are equal exactly when their
 * wrapped infos are equal.
 */
package unnamed;

import android.media.session.MediaSessionManager;

import java.util.Objects;

public final class RemoteUserKey implements RemoteUserIdentity {
    public final MediaSessionManager.RemoteUserInfo userInfo;

    public RemoteUserKey(String packageName, int pid, int uid) {
        this.userInfo = ApiCompat.createRemoteUserInfo(pid, uid, packageName);
    }

    public RemoteUserKey(MediaSessionManager.RemoteUserInfo info) {
        this.userInfo = info;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RemoteUserKey)) {
            return false;
        }
        RemoteUserKey that = (RemoteUserKey) obj;
        return this.userInfo.equals(that.userInfo);
    }

    public final int hashCode() {
        // The hash comes from the same info that equals compares, so equal keys always hash alike.
        return Objects.hash(userInfo);
    }
}
