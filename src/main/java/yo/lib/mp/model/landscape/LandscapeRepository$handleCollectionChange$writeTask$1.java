/*
 * Persists a batch of landscape infos on a worker. doRun opens a transaction on the database scope
 * taken from SkiScriptProvider, and the transaction body turns each info into one row of the
 * landscape table. For each info, views become a JSON array string, booleans become 0/1 longs and
 * nested objects become JSON strings; the row is then inserted or replaced and a change
 * notification follows. The list is held from construction until doRun and is the only state the
 * task keeps.
 */
package yo.lib.mp.model.landscape;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.DatabaseScope;
import unnamed.JsonUtils;
import unnamed.LandscapeEventFunction;
import unnamed.StatsRecord;
import unnamed.ResponseCache;
import unnamed.ResultUtils;
import unnamed.ScopedExecutionTask;
import unnamed.ArenaComponents;
import unnamed.SkiScriptProvider;
import unnamed.TransactionScope;
import unnamed.UnitValue;
import unnamed.NpSource;

/**
 * Background write task; the repository's handleCollectionChange hands it copies of the changed
 * infos and calls start().
 */
public final class LandscapeRepository$handleCollectionChange$writeTask$1 extends ScopedExecutionTask {
  /**
   * Infos to persist, in iteration order; each one gets its own insert-or-replace statement and
   * notification.
   */
  final List<LandscapeInfo> $parcels;

  public LandscapeRepository$handleCollectionChange$writeTask$1(List<LandscapeInfo> list, NpSource context) {
    super(context);
    $parcels = list;
  }

  // Entry point used by the transaction lambda of doRun().
  public static UnitValue invokeDoRun(List list, DatabaseScope fl, TransactionScope tt) {
    return doRun$lambda$0(list, fl, tt);
  }

  /**
   * Transaction body run through doRun; an empty list issues no statements and still returns the
   * unit value.
   */
  private static final UnitValue doRun$lambda$0(List list, DatabaseScope fl, TransactionScope tt) {
    for (LandscapeInfo info : (List<LandscapeInfo>) list) {
      // Each view fills a fresh ordered map through writeJson, so keys keep insertion order; the
      // maps are wrapped as objects and joined into one array string for views_json.
      ArrayList<JsonElement> viewsJson = new ArrayList<>();
      for (LandscapeViewInfo v : info.getViews()) {
        LinkedHashMap<String, JsonElement> map = new LinkedHashMap<>();
        v.writeJson(map);
        viewsJson.add(new JsonObject(map));
      }

      String viewsJsonString = JsonUtils.jsonToString(new JsonArray(viewsJson));
      String landscapeId = info.getId();
      // Flags are stored as 1 or 0; the repository's readInfo maps any nonzero value back to true.
      long isNew = info.isNew() ? 1L : 0L;
      long isNotified = info.isNotified() ? 1L : 0L;
      long likeStatus = info.getLikeStatus().getStatus();
      long isReloadPending = info.isRedownloadPending() ? 1L : 0L;
      // Kept boxed so a null timestamp can be stored; readInfo turns a stored null back into 0.
      Long timestamp = info.getTimestamp();
      String portraitJsonString = info.getOrientationInfo(1).toJsonString();
      String landscapeJsonString = info.getOrientationInfo(2).toJsonString();
      long filesExpirationGmt = info.getFilesExpirationGmt();
      long trialDaysCounter = info.getTrialDaysCounter();
      long trialTimestamp = info.getTrialTimestamp();
      ServerLandscapeInfo serverInfo = info.getServerInfo();
      // Absent server info or custom JSON leaves the matching column null.
      String serverJsonString = serverInfo != null ? serverInfo.toJsonString() : null;
      String customJsonString = null;
      JsonObject customJson = info.getCustomJson();
      if (customJson != null) {
        customJsonString = JsonUtils.jsonObjectToString(customJson);
      }

      long isRewardedTrial = info.isRewardedTrial() ? 1L : 0L;
      int openCounter = info.getOpenCounter();
      long serverVersionCheckTimestamp = info.getServerVersionCheckTimestamp();
      // INSERT OR REPLACE makes a row that conflicts with an existing one replace it instead of
      // failing, so rewriting an info overwrites its earlier row.
      fl.driver.get(-316977849,
          "INSERT OR REPLACE INTO landscape(\n    landscape_id,\n    is_new,\n    is_notified,\n    like_status,\n    is_reload_pending,\n    timestamp,\n    portrait_info,\n    landscape_info,\n    files_expiration_gmt,\n    trial_days_counter,\n    is_trial_day_notification_pending,\n    trial_timestamp,\n    server_json,\n    views_json,\n    custom_json,\n    is_rewarded_trial,\n    open_counter,\n    server_version_check_timestamp\n) VALUES(\n    ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?, ?, ?\n)",
          new StatsRecord(landscapeId, isNew, isNotified, likeStatus, isReloadPending, timestamp,
              portraitJsonString, landscapeJsonString, filesExpirationGmt, trialDaysCounter, trialTimestamp,
              serverJsonString, viewsJsonString, customJsonString, isRewardedTrial, openCounter,
              serverVersionCheckTimestamp));
      // Notifies observers after every row, using the same identifier as the statement above.
      fl.notifyChanged(-316977849, new LandscapeEventFunction(22));
    }

    return UnitValue.INSTANCE;
  }

  @Override
  public void doRun() {
    // The database scope is looked up when the task runs, not when it is constructed.
    DatabaseScope db = ((ArenaComponents) SkiScriptProvider.get()).sensor;
    List<LandscapeInfo> list = $parcels;
    // The list is captured into a local before the lambda, which only forwards to the static body.
    ResultUtils.runTransaction(db, tt -> invokeDoRun(list, db, (TransactionScope) tt));
  }
}
