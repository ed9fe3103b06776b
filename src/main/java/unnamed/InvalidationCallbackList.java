/*
 * A RemoteCallbackList that, when a registered client's process dies, removes that client from the
 * Room invalidation service's client-name map.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {

    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService service) {
        this.service = service;
    }

    @Override
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        // The registration cookie is the client's Integer id, which is the map key removed here.
        this.service.getClientNames$room_runtime_release().remove((Integer) obj);
    }
}
