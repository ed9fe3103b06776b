/*
 * Routes location repository events by mode: 0 queues an added location's id, 1 records a removed
 * id, 2 queues the id of every changed entry, and any other mode handles the end of a write task.
 * Modes 0 and 1 ignore events while LocationInfoCache is loading, mode 2 throws in that case, and
 * the finish handler checks no loading flag. Each path calls LocationStore.initStorage before
 * touching the repository lists, and the queueing modes call setPaused(true) afterwards.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import rs.core.MpLoggerKt;

public final class LocationEventListener implements EventListener2 {

    public final int mode;
    public final LocationStore repository;

    public LocationEventListener(LocationStore repository, int mode) {
        this.mode = mode;
        this.repository = repository;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.mode) {
            case 0: {
                LocationInfo info = (LocationInfo) obj;
                info.getClass();
                LocationStore repository = this.repository;
                if (!LocationInfoCache.loading) {
                    LocationStore.initStorage();
                    // Unlike modes 1 and 2, no contains check guards this add, so a repeated id
                    // can be queued twice.
                    repository.pendingNames.add(info.getId());
                    repository.setPaused(true);
                    return;
                }
                return;
            }
            case 1: {
                LocationInfo info = (LocationInfo) obj;
                info.getClass();
                LocationStore repository = this.repository;
                if (!LocationInfoCache.loading) {
                    LocationStore.initStorage();
                    MpLoggerKt.printWithTag("LocationRepository", "onLocationInfoRemoved: ".concat(info.getId()));
                    String id = info.getId();
                    // A removed id goes into pendingRecords once and is taken out of pendingNames,
                    // so it is not also kept as a pending name.
                    if (!repository.pendingRecords.contains(id)) {
                        repository.pendingRecords.add(id);
                    }
                    repository.pendingNames.remove(id);
                    repository.setPaused(true);
                    return;
                }
                return;
            }
            case 2: {
                EventWrapper event = (EventWrapper) obj;
                event.getClass();
                LocationStore repository = this.repository;
                if (!LocationInfoCache.loading) {
                    Object data = ((Event) event).data;
                    data.getClass();
                    for (LandscapeDescriptor descriptor : ((LocationChangeData) data).entries) {
                        // Each descriptor id is resolved through LocationInfoCache before its id
                        // is queued.
                        LocationInfo info = LocationInfoCache.getById(descriptor.id);
                        LocationStore.initStorage();
                        MpLoggerKt.printWithTag("LocationRepository", "onLocationInfoChanged: ".concat(info.getId()));
                        String id = info.getId();
                        if (!repository.pendingNames.contains(id)) {
                            repository.pendingNames.add(id);
                        }
                        repository.setPaused(true);
                    }
                    return;
                }
                ThrowHelpers.throwIllegalState("Unexpected onChange while LocationInfoCache is still loading");
                return;
            }
            default: {
                ((PendingResponse) obj).getClass();
                LocationStore repository = this.repository;
                LocationStore.initStorage();
                Task4 task = repository.task;
                if (task != null) {
                    MpLoggerKt.printWithTag("LocationRepository", "LocationRepository.onWriteTaskFinish()");
                    SignalDispatcher onFinishSignal = task.onFinishSignal;
                    onFinishSignal.getClass();
                    // The listener detaches itself from the finished task, so that task's signal
                    // does not reach it again.
                    onFinishSignal.removeListener(this);
                    // With nothing pending, the task is cleared, validation is scheduled and the
                    // write queue is marked done.
                    if (repository.pendingNames.size() == 0) {
                        if (!AppUtilsKt.equalsNullSafe(repository.task, null)) {
                            repository.task = null;
                            repository.scheduleValidation();
                        }
                        repository.writeQueue.done();
                        return;
                    }
                    MpLoggerKt.printWithTag("LocationRepository", "restarting write task ...");
                    // Otherwise a new write request is built. When it is non-null, pendingNames is
                    // reset to a fresh list and the new task is stored and started; when it is
                    // null, the finished task stays stored.
                    Task4 nextTask = repository.buildWriteRequest();
                    if (nextTask != null) {
                        repository.pendingNames = new ArrayList<>();
                        if (!AppUtilsKt.equalsNullSafe(repository.task, nextTask)) {
                            repository.task = nextTask;
                            repository.scheduleValidation();
                        }
                        nextTask.start();
                        return;
                    }
                    return;
                }
                // A finish event with no current write task is an error.
                ThrowHelpers.throwIllegalState("currentWriteTask is null");
                return;
            }
        }
    }
}
