/*
 * Turns Android service callbacks into lifecycle events for a dispatcher, whose registry
 * getLifecycle exposes. Creation is reported before the superclass runs. Starting or binding
 * reports a start. Destruction reports a stop and then destroy, both before the superclass tears
 * down.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LifecycleService extends Service implements StateEvent, DialogContent {
    private final LifecycleDispatcher dispatcher = new LifecycleDispatcher(this);

    @Override
    public AbstractSchedule getLifecycle() {
        return this.dispatcher.registry;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Throws NullPointerException when the intent is null, before any event is sent.
        intent.getClass();
        this.dispatcher.handleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        // Returns null, so clients get no binder.
        return null;
    }

    @Override
    public void onCreate() {
        this.dispatcher.handleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        LifecycleDispatcher lifecycleDispatcher = this.dispatcher;
        // The stop goes out before destroy, so observers pass through the stopped state first.
        lifecycleDispatcher.handleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        lifecycleDispatcher.handleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override // android.app.Service
    @DeprecatedApi
    public void onStart(Intent intent, int startId) {
        this.dispatcher.handleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        super.onStart(intent, startId);
    }
}
