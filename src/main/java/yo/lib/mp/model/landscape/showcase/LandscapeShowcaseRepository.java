/*
 * Owns the in-memory ShowcaseModel and moves it between the database and memory through background
 * tasks. readShowcaseDatabase starts a ReadTask, which queries the first showcase row and every
 * group row in one transaction and posts the result to the engine thread, where ShowcaseModel.read
 * applies it. requestLoadShowcaseTask starts a LoadShowcaseTask that reports through
 * onShowcaseLoadFinished. writeAsync snapshots the model on the main thread and a WriteTask
 * rewrites both tables from that snapshot. The loadShowcaseTask and readShowcaseTask fields block
 * a second start of the same kind of task until their finish handlers clear them.
 */
package yo.lib.mp.model.landscape.showcase;

import unnamed.Threads;

import unnamed.CrashlyticsReporter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.SerializationException;

import rs.core.MpLoggerKt;

import unnamed.ArenaComponents;
import unnamed.LocalDataDao;
import unnamed.CrashReporter;
import unnamed.DatabaseDriver;
import unnamed.DatabaseProvider;
import unnamed.DebugLog;
import unnamed.DefaultContext;
import unnamed.EngineLocator;
import unnamed.FinishListener;
import unnamed.CallbackAdapter2;
import unnamed.JsonUtils;
import unnamed.LandscapeEventFunction;
import unnamed.LandscapeGroupInfo;
import unnamed.LandscapeShowcase;
import unnamed.ListUtils;
import unnamed.LocalDataDao;
import unnamed.PendingResponse;
import unnamed.Registry;
import unnamed.ResultUtils;
import unnamed.ScopedExecutionTask;
import unnamed.SelectQuery;
import unnamed.RecordSerializer;
import unnamed.ShowcaseMapper;
import unnamed.Signal;
import unnamed.ThrowHelpers;
import unnamed.Clock2;
import unnamed.TransactionScope;
import unnamed.UnitValue;
import unnamed.ValueHolder3;

import yo.lib.mp.model.landscape.LoadShowcaseTask;

public final class LandscapeShowcaseRepository {
    private static final String LOG_TAG = "LandscapeShowcaseRepository";
    public static final Companion Companion = new Companion(null);
    /**
     * Non-null while a load is in flight; requestLoadShowcaseTask checks it to avoid a second
     * start, and onLoadTaskFinished sets it back to null.
     */
    private LoadShowcaseTask loadShowcaseTask;
    public final Signal onShowcaseLoadFinished = new Signal(false);
    /**
     * finishReadTask dispatches the finished ReadTask here only after readShowcaseTask has been
     * cleared, so a listener can start another read at once.
     */
    public final Signal onReadShowcaseFinished = new Signal(false);
    private ReadTask readShowcaseTask;
    /**
     * Shared by all tasks: WriteTask snapshots it, ReadTask fills it, and when stored JSON fails
     * to parse ReadTask swaps in a new empty instance. Code that kept the old reference will not
     * see that reset, so fetch it through getShowcaseModel.
     */
    private ShowcaseModel showcaseModel = new ShowcaseModel();

    private final FinishListener onLoadTaskFinished = new FinishListener() {
        @Override
        public void onFinish(PendingResponse event) {
            MpLoggerKt.p("LandscapeShowcaseRepository::LoadShowcaseTask: finished");
            // The field is cleared before the signal fires, so a listener that calls
            // requestLoadShowcaseTask again starts a new task instead of hitting the running-task
            // check.
            LandscapeShowcaseRepository.this.loadShowcaseTask = null;
            LandscapeShowcaseRepository.this.onShowcaseLoadFinished.dispatch(event.requireTarget());
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * An inner class, so its constructor reads the repository's current model directly. Everything
     * is copied into entities when the task is built, and the background run never touches the
     * live model.
     */
    public final class WriteTask extends ScopedExecutionTask {
        private final List<LandscapeGroupInfo> groupEntities;
        private final LandscapeShowcase showcaseEntity;

        /**
         * Replaces the stored showcase wholesale. It deletes every showcase and group row, inserts
         * the single showcase row from the snapshot, then inserts one row per snapshotted group.
         * Each statement is followed by notifyChanged with the same query identifier, so observers
         * of that table learn of the change.
         */
        private static final UnitValue replaceShowcaseRecordsInner(final WriteTask writeTask, TransactionScope transaction) {
            LocalDataDao showcaseHandler = ((ArenaComponents) DatabaseProvider.getDatabase()).showcaseHandler;
            LocalDataDao groupHandler = ((ArenaComponents) DatabaseProvider.getDatabase()).groupHandler;
            DatabaseDriver showcaseDriver = (DatabaseDriver) showcaseHandler.driver;
            showcaseDriver.execute(1341037563, "DELETE FROM landscape_showcase", null);
            showcaseHandler.notifyChanged(1341037563, new LandscapeEventFunction(24));
            ((DatabaseDriver) groupHandler.driver).execute(-49389719, "DELETE FROM landscape_group", null);
            groupHandler.notifyChanged(-49389719, new LandscapeEventFunction(15));
            LandscapeShowcase showcaseEntity = writeTask.showcaseEntity;
            long id = showcaseEntity.id;
            String timestamp = showcaseEntity.timestamp;
            long groupCount = showcaseEntity.group_count;
            long versionCheckTimestamp = showcaseEntity.version_check_timestamp;
            String serverJson = showcaseEntity.server_json;
            showcaseDriver.execute(-1631238956,
                    "INSERT OR REPLACE INTO landscape_showcase(\n    id,\n    timestamp,\n    group_count,\n    is_first_load,\n    version_check_timestamp,\n    server_json\n) VALUES(\n    ?,?,?,?,?,?\n)",
                    new RecordSerializer(id, groupCount, versionCheckTimestamp, timestamp, serverJson));
            showcaseHandler.notifyChanged(-1631238956, new LandscapeEventFunction(23));
            // Only the group id, showcase id and local JSON of each entity reach the insert.
            Iterator<LandscapeGroupInfo> it = writeTask.groupEntities.iterator();
            while (it.hasNext()) {
                LandscapeGroupInfo group = it.next();
                groupHandler.insertLandscapeGroup(group.groupId, group.showcaseId, group.localJson);
            }
            return UnitValue.INSTANCE;
        }

        public static final UnitValue replaceShowcaseRecords(WriteTask writeTask, TransactionScope transaction) {
            return replaceShowcaseRecordsInner(writeTask, transaction);
        }

        @Override
        public void doRun() {
            ResultUtils.runTransaction(DatabaseProvider.getDatabase(), new CallbackAdapter2(this, 19));
        }

        /**
         * Runs on the constructing thread, which writeAsync requires to be the main thread. If the
         * model's timestamp formats to null, construction stops with an IllegalStateException
         * before any task starts. is_first_load is always stored as 0. Each group becomes an
         * entity holding its group id, the showcase's id and its local model serialised to a JSON
         * string.
         */
        public WriteTask() {
            super(DefaultContext.INSTANCE);
            long id = LandscapeShowcaseRepository.this.getShowcaseModel().getId();
            String timestamp = Clock2.formatDateTime(LandscapeShowcaseRepository.this.getShowcaseModel().getTimestamp());
            if (timestamp == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                throw null;
            }
            this.showcaseEntity = new LandscapeShowcase(id, timestamp, LandscapeShowcaseRepository.this.getShowcaseModel().getGroupCount(), 0L, LandscapeShowcaseRepository.this.getShowcaseModel().getVersionCheckTimestamp(), LandscapeShowcaseRepository.this.getShowcaseModel().getServerJsonString());
            ArrayList arrayList = new ArrayList();
            Iterator<GroupModel> it = LandscapeShowcaseRepository.this.getShowcaseModel().getGroups().iterator();
            while (it.hasNext()) {
                GroupModel next = it.next();
                String jsonToString = JsonUtils.jsonToString(next.getLocalModel().toJson());
                long groupId = next.getGroupId();
                long id2 = LandscapeShowcaseRepository.this.getShowcaseModel().getId();
                arrayList.add(new LandscapeGroupInfo(0L, groupId, id2, "", jsonToString));
            }
            this.groupEntities = arrayList;
        }
    }

    /**
     * A static nested class that holds its repository explicitly. The query step only receives the
     * two holders; applyReadResult alone reaches the repository's model.
     */
    public static final class ReadTask extends ScopedExecutionTask {
        private final LandscapeShowcaseRepository host;

        public ReadTask(LandscapeShowcaseRepository host) {
            super(DefaultContext.INSTANCE);
            this.host = host;
        }

        /**
         * Puts the first showcase row in the first holder and, only when such a row exists, every
         * group row in the second. With no showcase row both holders stay null. Any exception
         * during either query nulls both holders, so a partial result is never applied.
         */
        private static final UnitValue queryShowcaseAndGroupsInner(ValueHolder3 valueHolder3, ValueHolder3 valueHolder32, TransactionScope transaction) {
            try {
                LocalDataDao showcaseHandler = ((ArenaComponents) DatabaseProvider.getDatabase()).showcaseHandler;
                ShowcaseMapper showcaseMapper = new ShowcaseMapper();
                String[] showcaseTables = {"landscape_showcase"};
                DatabaseDriver showcaseDriver = (DatabaseDriver) showcaseHandler.driver;
                CallbackAdapter2 showcaseRowMapper = new CallbackAdapter2(showcaseMapper, 18);
                List showcaseRows = new SelectQuery(-1158781976, showcaseTables, showcaseDriver, "LandscapeShowcase.sq", "getShowcase",
                        "SELECT landscape_showcase.id, landscape_showcase.timestamp, landscape_showcase.group_count, landscape_showcase.is_first_load, landscape_showcase.version_check_timestamp, landscape_showcase.server_json FROM landscape_showcase ORDER BY 'id' LIMIT 1",
                        showcaseRowMapper).executeAsList();
                if (!showcaseRows.isEmpty()) {
                    valueHolder3.value = showcaseRows.get(0);
                    LocalDataDao groupHandler = ((ArenaComponents) DatabaseProvider.getDatabase()).groupHandler;
                    Object groupMapper = null; // kind 13 builds the LandscapeGroupInfo itself
                    String[] groupTables = {"landscape_group"};
                    DatabaseDriver groupDriver = (DatabaseDriver) groupHandler.driver;
                    CallbackAdapter2 groupRowMapper = new CallbackAdapter2(groupMapper, 13);
                    valueHolder32.value = new SelectQuery(-214216744, groupTables, groupDriver, "LandscapeGroup.sq", "getAll",
                            "SELECT landscape_group.id, landscape_group.group_id, landscape_group.showcase_id, landscape_group.server_json, landscape_group.local_json FROM landscape_group ORDER BY 'id'",
                            groupRowMapper).executeAsList();
                }
            } catch (Exception unused) {
                valueHolder3.value = null;
                valueHolder32.value = null;
            }
            return UnitValue.INSTANCE;
        }

        /**
         * Runs on the engine thread. When no showcase row was read it does nothing, and the
         * current model stays as it was. A SerializationException from ShowcaseModel.read is
         * reported and logged, and the repository then gets a new empty ShowcaseModel instead of
         * keeping whatever read left behind. Other exceptions are not caught here.
         */
        private static final UnitValue applyReadResult(ValueHolder3 valueHolder3, ReadTask readTask, ValueHolder3 valueHolder32) {
            if (valueHolder3.value != null) {
                try {
                    ShowcaseModel showcaseModel = readTask.host.getShowcaseModel();
                    LandscapeShowcase landscapeShowcase = (LandscapeShowcase) valueHolder3.value;
                    if (landscapeShowcase == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    List<LandscapeGroupInfo> list = (List) valueHolder32.value;
                    if (list == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    showcaseModel.read(landscapeShowcase, list);
                } catch (SerializationException e) {
                    CrashlyticsReporter.logException(e);
                    MpLoggerKt.severe(e);
                    MpLoggerKt.p("LandscapeShowcaseRepository", "doRun: resetting current model");
                    readTask.host.showcaseModel = new ShowcaseModel();
                }
            }
            return UnitValue.INSTANCE;
        }

        public static final UnitValue queryShowcaseAndGroups(ValueHolder3 valueHolder3, ValueHolder3 valueHolder32, TransactionScope transaction) {
            return queryShowcaseAndGroupsInner(valueHolder3, valueHolder32, transaction);
        }

        public final LandscapeShowcaseRepository getHost() {
            return this.host;
        }

        @Override
        public void doRun() {
            MpLoggerKt.p("LandscapeShowcaseRepository::ReadTask", "doRun");
            final ValueHolder3 valueHolder3 = new ValueHolder3();
            final ValueHolder3 valueHolder32 = new ValueHolder3();
            ResultUtils.runTransaction(DatabaseProvider.getDatabase(), new ShowcaseDispatcher(1, valueHolder3, valueHolder32));
            final ReadTask readTask = this;
            // apply the query results back on the engine thread
            EngineLocator.main().post(() -> applyReadResult(valueHolder3, readTask, valueHolder32));
        }
    }

    /**
     * Deletes group rows first, then showcase rows, and notifies each table's observers right
     * after its delete.
     */
    private static final UnitValue clearShowcaseTablesInner(TransactionScope transaction) {
        LocalDataDao groupHandler = ((ArenaComponents) DatabaseProvider.getDatabase()).groupHandler;
        ((DatabaseDriver) groupHandler.driver).execute(-49389719, "DELETE FROM landscape_group", null);
        groupHandler.notifyChanged(-49389719, new LandscapeEventFunction(15));
        LocalDataDao showcaseHandler = ((ArenaComponents) DatabaseProvider.getDatabase()).showcaseHandler;
        ((DatabaseDriver) showcaseHandler.driver).execute(1341037563, "DELETE FROM landscape_showcase", null);
        showcaseHandler.notifyChanged(1341037563, new LandscapeEventFunction(24));
        return UnitValue.INSTANCE;
    }

    public static final UnitValue clearShowcaseTables(TransactionScope transaction) {
        return clearShowcaseTablesInner(transaction);
    }

    /**
     * Clears readShowcaseTask before dispatching so that a listener can start a new read; the
     * PendingResponse is not used.
     */
    private static final UnitValue finishReadTaskInner(LandscapeShowcaseRepository landscapeShowcaseRepository, ReadTask readTask, PendingResponse pendingResponse) {
        MpLoggerKt.p("LandscapeShowcaseRepository::ReadTask", "finished");
        landscapeShowcaseRepository.readShowcaseTask = null;
        landscapeShowcaseRepository.onReadShowcaseFinished.dispatch(readTask);
        return UnitValue.INSTANCE;
    }

    public static final UnitValue finishReadTask(LandscapeShowcaseRepository landscapeShowcaseRepository, ReadTask readTask, PendingResponse pendingResponse) {
        return finishReadTaskInner(landscapeShowcaseRepository, readTask, pendingResponse);
    }

    /**
     * Runs the delete transaction on the calling thread, which must not be a worker thread. The
     * in-memory model is left unchanged.
     */
    public final void deleteShowcaseRecords() {
        MpLoggerKt.p("LandscapeShowcaseRepository", "deleteShowcaseRecords");
        ListUtils.assertNotWorkerThread();
        ResultUtils.runTransaction(DatabaseProvider.getDatabase(), new LandscapeEventFunction(25));
    }

    public final ShowcaseModel getShowcaseModel() {
        return this.showcaseModel;
    }

    public final boolean isShowcaseLoading() {
        ListUtils.assertMainThread();
        return this.loadShowcaseTask != null;
    }

    /**
     * A call while a read is pending only logs and returns. The field is set before the finish
     * listener is added and the task is started, so the finish handler always has a stored task to
     * clear.
     */
    public final void readShowcaseDatabase() {
        ListUtils.assertMainThread();
        if (this.readShowcaseTask != null) {
            MpLoggerKt.p(LOG_TAG, "readShowcaseDatabase: already running ...");
            return;
        }
        ReadTask readTask = new ReadTask(this);
        this.readShowcaseTask = readTask;
        readTask.onFinishSignal.add(new ShowcaseDispatcher(0, this, readTask));
        readTask.start();
    }

    public final void requestLoadShowcaseTask() {
        requestLoadShowcaseTask(false);
    }

    /**
     * If a stored load task is running, the request is dropped, and the new forceVersionCheck
     * value is not passed on to it. A stored task that is not running throws
     * IllegalStateException. Otherwise the new task is stored, wired to onLoadTaskFinished and
     * then started.
     */
    public final void requestLoadShowcaseTask(boolean z) {
        ListUtils.assertMainThread();
        MpLoggerKt.p(LOG_TAG, "requestShowcaseTask(): forceVersionCheck=" + z);
        if (this.loadShowcaseTask != null) {
            if (!this.loadShowcaseTask.isRunning()) {
                ThrowHelpers.throwIllegalState("RequestShowcaseTask is not running unexpectedly");
                return;
            }
            return;
        }
        LoadShowcaseTask loadShowcaseTask = new LoadShowcaseTask(this);
        loadShowcaseTask.setForceVersionCheck(z);
        this.loadShowcaseTask = loadShowcaseTask;
        loadShowcaseTask.onFinishCallback = this.onLoadTaskFinished;
        loadShowcaseTask.start();
    }

    /**
     * A model with no groups throws IllegalStateException instead of being saved, which would wipe
     * the stored groups. Otherwise the WriteTask constructor snapshots the model here on the main
     * thread and the table rewrite runs in the background.
     */
    public final void writeAsync() {
        ListUtils.assertMainThread();
        if (!this.showcaseModel.getGroups().isEmpty()) {
            if (this.showcaseModel.getGroups().isEmpty()) {
                DebugLog.logError("Showcase with NO groups is going to be saved");
            }
            new WriteTask().start();
            return;
        }
        ThrowHelpers.throwIllegalState("Showcase with NO groups is going to be saved");
    }

    /**
     * Stores a single group and leaves the other rows alone. The JSON, group id and showcase id
     * are captured on the main thread before the task starts, so later changes to the model do not
     * reach this write.
     */
    public final void writeGroupAsync(final GroupModel groupModel) {
        Threads.assertMainThread();
        final String jsonToString = JsonUtils.jsonToString(groupModel.getLocalModel().toJson());
        final long groupId = groupModel.getGroupId();
        final long id = LandscapeShowcaseRepository.this.getShowcaseModel().getId();
        new ScopedExecutionTask(DefaultContext.INSTANCE) {
            @Override
            public void doRun() {
                MpLoggerKt.p(LandscapeShowcaseRepository.LOG_TAG, "writeGroupAsync: doRun");
                LocalDataDao groupHandler = ((ArenaComponents) DatabaseProvider.getDatabase()).groupHandler;
                groupHandler.insertLandscapeGroup(groupId, id, jsonToString);
            }
        }.start();
    }

}
