/*
 * Fetches location info for one location fix at a time. download stores the fix, subscribes to
 * connectivity changes, and only when a network is available builds and starts a task. That task
 * is a CompositeTask holding a single LocationInfoLoadTask. finish undoes all of this: it disposes
 * the loader, disconnects the listener and clears the task and location.
 */
package unnamed;

import android.location.Location;

import rs.core.MpLoggerKt;

/**
 * Loads location info for a single location fix.
 */
public final class LocationInfoDownloader extends GeoLocationInfoDownloader {

    public final String sourceName;
    public CompositeTask currentTask;
    /**
     * Non-null from download until finish; hasLocation reports it and createLoadTask requires it.
     */
    public LocationHolder lastLocation;
    public final TaskLoader loader = new TaskLoader(this::createLoadTask);


    public LocationInfoDownloader(String sourceName) {
        this.sourceName = sourceName;
        TaskLoader loader = this.loader;
        loader.name = "SimpleLocationInfoDownloader";
        loader.setAutoCancel(true);
    }


    @Override
    public final boolean hasLocation() {
        return this.lastLocation != null;
    }


    /**
     * Latitude and longitude are narrowed to float, keeping roughly seven significant digits. With
     * no stored location it reports through Check.fail and returns null.
     */
    public final CompositeTask createLoadTask() {
        CompositeTask task = new CompositeTask();
        LocationHolder location = this.lastLocation;
        if (location == null) {
            String message = "Required value was null.";
            Check.fail(message);
            return null;
        }
        Location a = location.location;
        Location2 info = new Location2((float) a.getLatitude(), (float) a.getLongitude());
        info.locationId = this.sourceName;

        LocationInfoLoadTask kv = new LocationInfoLoadTask(info);
        kv.cityLoaded = true;
        kv.altitude = a.getAltitude();
        kv.accuracy = a.getAccuracy();
        kv.manual = false;
        kv.setName("LocationInfoLoadTask from SimpleLocationInfoDownloader");
        kv.setOnFinishCallbackFun(new CallbackDispatcher2(16, this, kv));
        task.add(kv);

        return task;
    }

    public final void finish() {
        MpLoggerKt.p("SimpleGeoLocationInfoDownloader.finish()");


        TaskLoader loader = this.loader;
        loader.dispose();

        SignalDispatcher connectivity = NetworkConnectivity.connectivityState;
        // Built fresh for removal; whether it matches the one connected in download depends on the
        // dispatcher's matching.
        MethodRef listener = new MethodRef(0, this, LocationInfoDownloader.class, "onConnectionChange", "onConnectionChange()V", 0, 20);

        connectivity.disconnect(listener);

        currentTask = null;
        lastLocation = null;
    }

    @Override
    public final void download(LocationHolder location) {
        Location a = location.location;
        String myMessage = "SimpleLocationInfoDownloader.download(), (" + a.getLatitude() + ", " + a.getLongitude() + ")";
        MpLoggerKt.p(myMessage);
        // A second download while one is active cancels the running task and calls finish before
        // the new fix is taken.
        if (this.lastLocation != null) {
            MpLoggerKt.severe("download(), download is already in progress, unexpected. Cancelling the previous download.");
            Task4 currentTask = this.currentTask;
            if (currentTask != null) {
                currentTask.cancel();
            }
            this.finish();
        }

        this.lastLocation = location;
        SignalDispatcher connectivity = NetworkConnectivity.connectivityState;

        MethodRef listener = new MethodRef(0, this, LocationInfoDownloader.class, "onConnectionChange", "onConnectionChange()V", 0, 19);

        connectivity.connect(listener);
        // When offline, lastLocation stays set and the listener stays connected, but no task
        // starts.
        if (!NetworkConnectivity.isNetworkAvailable()) {
            return;
        }

        CompositeTask task = this.createLoadTask();
        this.currentTask = task;
        // The finish listener is added before start so a fast finish is not missed.
        SignalDispatcher finishSignal = task.onFinishSignal;
        ActionContinuation l = new ActionContinuation(this, 1);
        finishSignal.addListener(l);
        task.start();
    }
}
