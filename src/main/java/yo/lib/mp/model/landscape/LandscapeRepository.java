/*
 * Keeps the landscape table and the in-memory LandscapeInfoCollection in step. Once start()
 * registers a listener, modifications reported by the collection are copied and written by a
 * background task. LoadTask reads every row back into the collection, then reads the options JSON,
 * and on success marks the collection initialised. Options JSON is held in memory as optionsJson
 * and persisted separately by WriteOptionsJsonTask under the key "landscape". Reads and writes run
 * inside transactions opened by ResultUtils.runTransaction, except removeLandscape, which deletes
 * directly.
 */
package yo.lib.mp.model.landscape;

import unnamed.CrashlyticsReporter;

import unnamed.DebugLog;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import rs.core.MpLoggerKt;

import unnamed.AppUtilsKt;
import unnamed.ArenaSensor;
import unnamed.CallbackAdapter2;
import unnamed.CrashReporter;
import unnamed.DispatchFunction;
import unnamed.EmptyList;
import unnamed.Event;
import rs.core.event.EventHandler;
import unnamed.EventWrapper;
import unnamed.GetQuery;
import unnamed.JsonElements;
import unnamed.JsonMap;
import unnamed.JsonUtils;
import unnamed.KeyedFetchTask;
import unnamed.LandscapeEventFunction;
import unnamed.LandscapeRecord;
import unnamed.LocalDataDao;
import unnamed.TaggedResult;
import unnamed.NoArgAction;
import unnamed.NoOpListener;
import unnamed.PendingResponse;
import unnamed.ProfileInstallerCallback;
import unnamed.Registry;
import unnamed.ResponseCache;
import unnamed.ResultUtils;
import unnamed.ScopedExecutionTask;
import unnamed.SkiScriptContract;
import unnamed.ArenaComponents;
import unnamed.SkiScriptProvider;
import unnamed.StringMatchFunction;
import unnamed.SwitchSupplier;
import unnamed.ThrowHelpers;
import unnamed.Transaction;
import unnamed.TransactionScope;
import unnamed.TransactionScopeImpl;
import unnamed.UnitValue;
import unnamed.WorkerContext;

public final class LandscapeRepository {
  private static final String LOG_TAG = "LandscapeRepository";
  public static final Companion Companion = new Companion(null);
  /**
   * Must be set before getLoadNativeLandscapeInfos is called; the getter throws while it is null.
   */
  public NoArgAction loadNativeLandscapeInfos;
  /**
   * Parsed options JSON; null until readOptionsJson finds a stored row with text, and reset to
   * null when none exists.
   */
  private JsonObject optionsJson;
  /**
   * Created together with the repository and set to null by the task's doAfterFinish, so a null
   * value means loading has ended.
   */
  private LoadTask loadTask = new LoadTask(this);
  /**
   * Reduces a collection delta to the ids with at least one modified delta and writes only those.
   * Example: deltas {a: [unmodified, modified], b: [unmodified]} write only a; if no id qualifies,
   * nothing is written.
   */
  private final EventHandler onLandscapeCollectionChange = new EventHandler() {
    public void onEvent(Event event) {
      Object value = event.data;
      Map map = ((LandscapeInfoCollectionDelta) value).getMap();
      HashSet<String> changedIds = new HashSet<>();
      for (String id : (Set<String>) map.keySet()) {
        ArrayList deltas = (ArrayList) map.get(id);
        // A key without a delta list is logged and skipped instead of failing the whole event.
        if (deltas == null) {
          DebugLog.logSevere("deltas missing");
          continue;
        }
        for (int i = 0; i < deltas.size(); i++) {
          Object delta = deltas.get(i);
          // One modified delta is enough; the break stops scanning the rest of that id's deltas.
          if (((LandscapeInfoDelta) delta).isModified()) {
            changedIds.add(id);
            break;
          }
        }
      }
      if (changedIds.isEmpty()) {
        return;
      }
      LandscapeRepository.this.handleCollectionChange(changedIds);
    }

    @Override
    public void onEvent(Object event) {
      onEvent((Event) event);
    }
  };

  // Entry points used by the transaction lambdas of readOptionsJson().
  public static UnitValue readOptionsJsonCommitHook() {
    return readOptionsJson$lambda$0$1();
  }

  public static UnitValue readOptionsJsonRollbackHook() {
    return readOptionsJson$lambda$0$0();
  }

  public static UnitValue invokeReadOptionsJson(SkiScriptContract skiScript, LandscapeRepository repository, TransactionScope tt) {
    return readOptionsJson$lambda$0(skiScript, repository, tt);
  }

  /**
   * Throws through the helper when no action has been set.
   */
  public final NoArgAction getLoadNativeLandscapeInfos() {
    NoArgAction action = this.loadNativeLandscapeInfos;
    if (action != null) {
      return action;
    } else {
      AppUtilsKt.throwUninitialized("loadNativeLandscapeInfos");
      throw null;
    }
  }

  public final void setLoadNativeLandscapeInfos(NoArgAction action) {
    this.loadNativeLandscapeInfos = action;
  }

  public final LoadTask getLoadTask() {
    return this.loadTask;
  }

  public final void setLoadTask(LoadTask task) {
    this.loadTask = task;
  }

  public final JsonObject getOptionsJson() {
    return this.optionsJson;
  }

  public final void setOptionsJson(JsonObject json) {
    this.optionsJson = json;
  }

  /**
   * Hands copies of the current infos for the given ids to a fresh write task on the default
   * worker context. Every id must still be in the collection: the first missing one throws, and no
   * task is started for the batch.
   */
  private final void handleCollectionChange(Set<String> ids) {
    MpLoggerKt.p("LandscapeRepository", "handleLandscapeChange: count=" + ids.size());
    // The list holds info.copy() results rather than the collection's own objects.
    final List<LandscapeInfo> list = new ArrayList<>();
    for (String id : ids) {
      LandscapeInfo info = LandscapeInfoCollection.getOrNull(id);
      if (info != null) {
        list.add(info.copy());
        continue;
      }
      ThrowHelpers.throwIllegalState("Required value was null.");
      return;
    }
    new LandscapeRepository$handleCollectionChange$writeTask$1(list, WorkerContext.DEFAULT).start();
  }

  /**
   * Overwrites the fields of info from a stored row, reversing the write task's row mapping.
   * Integer flags map any nonzero value to true, so 1 or 2 reads as true and 0 as false.
   */
  private final void readInfo(LandscapeInfo info, LandscapeRecord record) {
    info.setNew(record.isNew != 0L);
    info.setNotified(record.isNotified != 0L);
    info.setLikeStatus(LandscapeInfo.LikeStatus.Companion.fromInt((int)record.likeStatus));
    info.setRedownloadPending(record.isReloadPending != 0L);
    info.setTrialDaysCounter((int)record.trialDaysCounter);
    info.setOpenCounter((int)record.openCounter);
    Long timestamp = record.timestamp;
    // A null timestamp column reads as 0.
    info.setTimestamp(timestamp != null ? timestamp.longValue() : 0L);
    info.setTrialTimestamp(record.trialTimestamp);
    info.setServerVersionCheckTimestamp(record.serverVersionCheckTimestamp);
    info.setRewardedTrial(record.isRewardedTrial != 0L);
    LandscapeInfo.OrientationInfo.Companion orientationCompanion = LandscapeInfo.OrientationInfo.Companion;
    // Orientation infos are replaced only when the stored JSON parses; otherwise the values
    // already on info are kept. Index 1 takes portrait_info and 2 takes landscape_info, as the
    // write task stores them.
    LandscapeInfo.OrientationInfo orientationInfo = orientationCompanion.fromJsonStringOrNull(record.portraitInfo);
    if (orientationInfo != null) {
      info.setOrientationInfo(1, orientationInfo);
    }

    orientationInfo = orientationCompanion.fromJsonStringOrNull(record.landscapeInfo);
    if (orientationInfo != null) {
      info.setOrientationInfo(2, orientationInfo);
    }

    info.setFilesExpirationGmt(record.filesExpirationGmt);
    // Server info is always set, so a null or unparsable column clears it.
    info.setServerInfo(ServerLandscapeInfo.Companion.fromJsonStringOrNull(record.serverJson));
    // Views JSON that fails to parse, or parses to nothing, leaves the views untouched.
    TaggedResult parsed = JsonUtils.tryParseJson(record.viewsJson);
    JsonElement viewJson;
    JsonArray viewsArray;
    if (parsed != null && (viewJson = parsed.value) != null) {
      viewsArray = JsonElements.toJsonArray(viewJson);
    } else {
      viewsArray = null;
    }

    if (viewsArray != null) {
      // Each stored view is matched by id to a view already on info; an unmatched id gets a new
      // view appended, and the JSON is then read into it. Views on info with no stored entry are
      // kept.
      for (JsonElement vJson : (List<JsonElement>) viewsArray) {
        LandscapeViewInfo view = info.findViewById(JsonUtils.getJsonString(vJson, "id"));
        if (view == null) {
          view = new LandscapeViewInfo(info);
          info.addView(view);
        }

        view.readJson((JsonObject) vJson);
      }
    }

    String customJson = record.customJson;
    // Unlike the orientation infos, custom JSON is reset to null when the column is null.
    info.setCustomJson(customJson != null ? JsonElements.toJsonObject(JsonUtils.parseJson(customJson)) : null);
  }

  /**
   * Collection changes are persisted only after this call, which just registers the listener.
   */
  public final void start() {
    LandscapeInfoCollection.INSTANCE.getOnChange().addListener(this.onLandscapeCollectionChange);
  }

  /**
   * Runs on the calling thread inside a transaction; LoadTask calls it after reading the rows.
   */
  public final void readOptionsJson() {
    SkiScriptContract skiScript = SkiScriptProvider.get();
    ResultUtils.runTransaction(skiScript, tt -> invokeReadOptionsJson(skiScript, this, (TransactionScope) tt));
  }

  /**
   * Transaction body: registers a rollback action and a commit action, each after a thread check,
   * then reads the options row keyed "landscape" and stores its parsed JSON. No row, or a row
   * without text, sets optionsJson to null and replaces any earlier value.
   */
  private static final UnitValue readOptionsJson$lambda$0(SkiScriptContract skiScript, LandscapeRepository repository, TransactionScope tt) {
    SwitchSupplier rollbackAction = new SwitchSupplier(4);
    Transaction transaction = ((TransactionScopeImpl) tt).transaction;
    transaction.checkThread();
    transaction.rollbackActions.add(rollbackAction);
    SwitchSupplier commitAction = new SwitchSupplier(5);
    transaction.checkThread();
    transaction.commitActions.add(commitAction);
    LocalDataDao handler = ((ArenaComponents) skiScript).handlerOne;
    DispatchFunction mapper = new DispatchFunction(9);
    GetQuery query = new GetQuery(handler, "landscape", new CallbackAdapter2(mapper, 8));
    JsonMap optionsJson = (JsonMap) query.execute();
    String jsonText = null;
    if (optionsJson != null) {
      jsonText = optionsJson.jsonText;
    }

    JsonObject parsedJson = null;
    if (jsonText != null) {
      parsedJson = JsonElements.toJsonObject(JsonUtils.parseJson(jsonText));
    }

    repository.optionsJson = parsedJson;
    return UnitValue.INSTANCE;
  }

  private static final UnitValue readOptionsJson$lambda$0$0() {
    return UnitValue.INSTANCE;
  }

  private static final UnitValue readOptionsJson$lambda$0$1() {
    return UnitValue.INSTANCE;
  }

  /**
   * Deletes the row on the calling thread without a transaction, then notifies observers; it does
   * not remove the info from LandscapeInfoCollection.
   */
  public final void removeLandscape(String landscapeId) {
    ArenaSensor sensor = ((ArenaComponents) SkiScriptProvider.get()).sensor;
    ResponseCache cache = sensor.driver;
    cache.get(-468643783, "DELETE FROM landscape WHERE landscape_id = ?", new StringMatchFunction(landscapeId, 1));
    sensor.notifyChanged(-468643783, new LandscapeEventFunction(21));
    MpLoggerKt.p("LandscapeRepository", "removeLandscape: " + landscapeId + " removed");
  }

  /**
   * Persists options JSON text under the key "landscape" on the default worker context;
   * readOptionsJson reads it back.
   */
  public static final class WriteOptionsJsonTask extends ScopedExecutionTask {
    private final String jsonText;

    public WriteOptionsJsonTask(String jsonText) {
      super(WorkerContext.DEFAULT);
      this.jsonText = jsonText;
    }

    // Entry points used by the transaction lambdas of doRun().
    public static UnitValue doRunRollbackHook() {
      return doRun$lambda$0$0();
    }

    public static UnitValue invokeDoRun(WriteOptionsJsonTask task, SkiScriptContract skiScript, TransactionScope dsl) {
      return doRun$lambda$0(task, skiScript, dsl);
    }

    public static UnitValue doRunCommitHook() {
      return doRun$lambda$0$1();
    }

    @Override
    public void doRun() {
      SkiScriptContract skiScript = SkiScriptProvider.get();
      ResultUtils.runTransaction(skiScript, dsl -> invokeDoRun(this, skiScript, (TransactionScope) dsl));
    }

    private static final UnitValue doRun$lambda$0(WriteOptionsJsonTask task, SkiScriptContract skiScript, TransactionScope dsl) {
      SwitchSupplier rollbackAction = new SwitchSupplier(6);
      Transaction transaction = ((TransactionScopeImpl) dsl).transaction;
      transaction.checkThread();
      transaction.rollbackActions.add(rollbackAction);
      SwitchSupplier commitAction = new SwitchSupplier(7);
      transaction.checkThread();
      transaction.commitActions.add(commitAction);
      // A null text skips the write, but the transaction and its registered actions still run.
      String jsonText = task.jsonText;
      if (jsonText != null) {
        ((ArenaComponents) skiScript).handlerOne.insertJsonOrLocation("landscape", jsonText);
      }

      return UnitValue.INSTANCE;
    }

    private static final UnitValue doRun$lambda$0$0() {
      return UnitValue.INSTANCE;
    }

    private static final UnitValue doRun$lambda$0$1() {
      return UnitValue.INSTANCE;
    }
  }

  /**
   * Loads stored landscapes into the collection. Order: doStart loads native infos, doRun reads
   * the rows and the options on the worker, doFinish completes the collection only on success, and
   * doAfterFinish detaches the task from the repository.
   */
  public static final class LoadTask extends ScopedExecutionTask {
    private final LandscapeRepository repository;

    public LoadTask(LandscapeRepository r) {
      super(WorkerContext.DEFAULT);
      this.repository = r;
    }

    public final LandscapeRepository getRepository() {
      return this.repository;
    }

    /** The built-in landscapes' infos are registered first, on the model's thread, as their manifests are bound to it. */
    @Override
    public void doStart() {
      NativeLandscapeInfos.INSTANCE.load();
      super.doStart();
    }

    @Override
    public void doRun() {
      long t = System.currentTimeMillis();
      ArenaSensor sensor = ((ArenaComponents) SkiScriptProvider.get()).sensor;
      List list;
      try {
        NoOpListener mapper = new NoOpListener();
        String[] strArray = {"landscape"};
        ResponseCache cache = sensor.driver;
        CallbackAdapter2 callbackAdapter = new CallbackAdapter2(mapper, 17);
        // Rows come sorted by landscape_id, so infos new to the collection are added in id order.
        list = new KeyedFetchTask(-382552839, strArray, cache, "Landscape.sq", "getAll",
            "SELECT landscape.landscape_id, landscape.is_new, landscape.is_notified, landscape.like_status, landscape.is_reload_pending, landscape.timestamp, landscape.portrait_info, landscape.landscape_info, landscape.files_expiration_gmt, landscape.trial_days_counter, landscape.is_trial_day_notification_pending, landscape.trial_timestamp, landscape.server_json, landscape.views_json, landscape.custom_json, landscape.is_rewarded_trial, landscape.open_counter, landscape.server_version_check_timestamp\nFROM landscape\nORDER BY landscape_id", callbackAdapter).fetchAll();
      } catch (Exception e) {
        CrashlyticsReporter.logException(e);
        list = EmptyList.INSTANCE;
      }
      // A row whose id is already in the collection updates that info; any other id gets a new
      // info added first.
      for (LandscapeRecord record : (List<LandscapeRecord>) list) {
        String landscapeId = record.landscapeId;
        LandscapeInfo info = LandscapeInfoCollection.getOrNull(landscapeId);
        if (info == null) {
          info = new LandscapeInfo(landscapeId);
          LandscapeInfoCollection.put(info);
        }

        this.repository.readInfo(info, record);
      }

      // Options failures are reported but do not fail the load.
      try {
        this.repository.readOptionsJson();
      } catch (Exception e) {
        CrashlyticsReporter.logException(e);
      }
      MpLoggerKt.p("LandscapeRepository", "readFromDatabase: " + list.size() + " records in " + (System.currentTimeMillis() - t) + " ms");
    }

    @Override
    public void doAfterFinish() {
      // After this, getLoadTask returns null.
      this.repository.setLoadTask(null);
    }

    /**
     * A failed task throws instead of completing the collection's initialisation.
     */
    @Override
    public void doFinish(PendingResponse rc) {
      if (this.isSuccess()) {
        LandscapeInfoCollection.INSTANCE.initComplete();
        return;
      }
      ThrowHelpers.throwIllegalArgument("Failed requirement.");
    }
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {
    }
  }
}
