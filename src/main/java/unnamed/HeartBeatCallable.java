/*
 * Callable that runs one of two heart-beat controller methods, chosen by variant, on whatever
 * thread calls it.
 */
package unnamed;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class HeartBeatCallable implements Callable {
    public final int variant;
    public final DefaultHeartBeatController controller;

    /**
     * The controller comes first and the variant second, the reverse of the field order.
     */
    public HeartBeatCallable(DefaultHeartBeatController controller, int i) {
        this.variant = i;
        this.controller = controller;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        int i = this.variant;
        DefaultHeartBeatController defaultHeartBeatController = this.controller;
        // Variant 0 passes lambda$registerHeartBeat$0 to LibraryLambdas.call and any other value
        // passes lambda$getHeartBeatsHeader$1; the call's result is returned unchanged.
        switch (i) {
            case 0:
                return LibraryLambdas.call(DefaultHeartBeatController.class, "lambda$registerHeartBeat$0", defaultHeartBeatController);
            default:
                return LibraryLambdas.call(DefaultHeartBeatController.class, "lambda$getHeartBeatsHeader$1", defaultHeartBeatController);
        }
    }
}
