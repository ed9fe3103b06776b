/*
 * Holds the showcase in memory: its groups, metadata, parsed server JSON and a lookup of
 * landscapes by short id. It is filled either from local storage (read) or from a fresh server
 * response (updateWithServerJson). Both paths rebuild the groups list and then call
 * updateLandscapeMap, so the lookup always follows the current groups. The public entry points
 * that check the thread expect to run on the main engine thread.
 */
package yo.lib.mp.model.landscape.showcase;

import unnamed.CrashReporter;

import unnamed.EngineLocator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import unnamed.DispatchingTask;
import unnamed.Clock2;
import unnamed.CrashlyticsReporter;
import unnamed.Registry;
import unnamed.JsonUtil;
import unnamed.Intrinsics;
import unnamed.LogFormat;
import unnamed.LandscapeGroupInfo;
import unnamed.LandscapeShowcase;
import unnamed.UnitValue;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeServer;

public final class ShowcaseModel {
    /**
     * Total group count as reported by the source, which may differ from groups.size() since read
     * drops groups the server model lacks.
     */
    private long groupCount;
    private List<GroupModel> groups = new ArrayList<>();
    public ServerShowcaseModel serverModel;
    public String serverJsonString;
    private long id;
    private long timestamp;
    /**
     * Epoch millis of the last version check, compared against now in isVersionCheckTimedOut.
     */
    private long versionCheckTimestamp;

    // Server landscape models of all groups, by short landscape id
    private final Map<Integer, ShowcaseLandscapeModel> shortIdToLandscapeModel = new HashMap<>();

    public final long getGroupCount() {
        return groupCount;
    }

    public final List<GroupModel> getGroups() {
        return groups;
    }

    public final long getId() {
        return id;
    }

    public final String getServerJsonString() {
        String str = serverJsonString;
        if (str != null) {
            return str;
        }
        // Reaching here means neither read with non-null server JSON nor updateWithServerJson has
        // run yet.
        Intrinsics.throwUninitializedProperty("serverJsonString");
        throw null;
    }

    public final ServerShowcaseModel getServerModel() {
        ServerShowcaseModel serverShowcaseModel = serverModel;
        if (serverShowcaseModel != null) {
            return serverShowcaseModel;
        }
        Intrinsics.throwUninitializedProperty("serverModel");
        throw null;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final long getVersionCheckTimestamp() {
        return versionCheckTimestamp;
    }

    public final boolean isLoaded() {
        EngineLocator.main().checkThread();
        // Loaded means a server model exists; read returns before setting it when the stored JSON
        // is null.
        return serverModel != null;
    }

    public final boolean isVersionCheckTimedOut() {
        EngineLocator.main().checkThread();
        // The period is one hour when the flag is set and one day otherwise; with
        // versionCheckTimestamp 0 the check is always timed out.
        long period = MpLogger.INSTANCE.getRd() ? 3600000 : 86400000;
        return System.currentTimeMillis() - versionCheckTimestamp > period;
    }

    public final void read(LandscapeShowcase showcaseLocalModel, List<LandscapeGroupInfo> localGroups) {
        EngineLocator.main().checkThread();
        this.id = showcaseLocalModel.id;
        this.timestamp = Clock2.parseDateTime(showcaseLocalModel.timestamp);
        this.groupCount = showcaseLocalModel.group_count;
        this.versionCheckTimestamp = showcaseLocalModel.version_check_timestamp;
        String serverJsonString = showcaseLocalModel.server_json;
        // With no stored server JSON, only the metadata is taken; groups and the landscape map
        // stay as they were and isLoaded stays false.
        if (serverJsonString == null) {
            return;
        }
        setServerJsonString(serverJsonString);
        JsonElement json;
        try {
            json = JsonUtil.parse(getServerJsonString());
        } catch (Exception e) {
            // The unparsable text is attached as a crash key before the exception is rethrown, so
            // the failing JSON shows up in the report.
            CrashlyticsReporter tracker = Registry.sharedInstance;
            CrashlyticsReporter.setCustomKey("text", getServerJsonString());
            throw e;
        }
        setServerModel(ServerShowcaseModel.Companion.fromJson(json));
        ArrayList arrayList = new ArrayList();
        this.groups = arrayList;
        for (LandscapeGroupInfo localGroupModel : localGroups) {
            GroupModel group = new GroupModel();
            // A local group is kept only if the server model has a group with the same id; orphan
            // local rows are dropped silently.
            ServerGroupModel serverGroupModel = getServerModel().groupMap().get(localGroupModel.groupId);
            if (serverGroupModel != null) {
                group.read(serverGroupModel, localGroupModel);
                arrayList.add(group);
            }
        }
        updateLandscapeMap();
    }

    public final void setGroupCount(long j) {
        this.groupCount = j;
    }

    public final void setGroups(List<GroupModel> list) {
        this.groups = list;
    }

    public final void setId(long j) {
        this.id = j;
    }

    public final void setServerJsonString(String str) {
        this.serverJsonString = str;
    }

    public final void setServerModel(ServerShowcaseModel serverShowcaseModel) {
        this.serverModel = serverShowcaseModel;
    }

    public final void setTimestamp(long j) {
        this.timestamp = j;
    }

    public final void setVersionCheckTimestamp(long j) {
        this.versionCheckTimestamp = j;
    }

    /**
     * Replaces the server state with a new response while keeping local state for groups that are
     * already known. It marks groups that appear for the first time and queues new landscapes from
     * existing groups.
     */
    public final void updateWithServerJson(String serverJsonString, ServerShowcaseModel serverShowcaseModel) {
        EngineLocator.main().checkThread();
        setServerJsonString(serverJsonString);
        setServerModel(serverShowcaseModel);
        this.timestamp = Clock2.parseDateTime(serverShowcaseModel.getVersionTimestamp());
        this.groupCount = serverShowcaseModel.getTotalGroupCount();
        long now = System.currentTimeMillis();
        ArrayList<Integer> newLandscapeIds = new ArrayList<>();
        // The previous groups must be captured before this.groups is replaced, because the loop
        // matches against them by group id.
        List<GroupModel> oldGroups = this.groups;
        ArrayList arrayList = new ArrayList();
        this.groups = arrayList;
        for (ServerGroupModel serverGroupModel : serverShowcaseModel.getGroups()) {
            GroupModel newGroup = new GroupModel();
            newGroup.setGroupId(serverGroupModel.getId());
            newGroup.setServerModel(serverGroupModel);
            Iterator<GroupModel> it = oldGroups.iterator();
            GroupModel oldGroup = null;
            while (it.hasNext()) {
                GroupModel next = it.next();
                if (newGroup.getGroupId() == next.getGroupId()) {
                    oldGroup = next;
                    break;
                }
            }
            // A known group keeps its local model. New landscapes are looked for only inside such
            // groups, so landscapes of a brand-new group are not queued one by one.
            if (oldGroup != null) {
                newGroup.setLocalModel(oldGroup.getLocalModel());
                newLandscapeIds.addAll(collectNewLandscapeIds(serverGroupModel));
            } else if (!oldGroups.isEmpty()) {
                newGroup.getLocalModel().setTimestamp(now);
                newGroup.getLocalModel().isNew = true;
                newGroup.getLocalModel().isNotified = false;
            }
            arrayList.add(newGroup);
        }
        // This must come after collectNewLandscapeIds, which compares against the map built from
        // the previous groups; rebuilding first would hide every new id.
        updateLandscapeMap();
        MpLoggerKt.p("ShowcaseModel", "updateWithServerJson: groups=" + arrayList.size());
        if (!newLandscapeIds.isEmpty()) {
            // Only non-empty id lists are posted, so the main engine gets no work when nothing is
            // new.
            EngineLocator.main().post(new DispatchingTask(13, newLandscapeIds, this));
        }
    }

    /**
     * Returns ids in this group's server landscapes that are absent from the current lookup. For
     * example, with the map holding {5, 7} and the group listing 5, 7, 9, the result is [9].
     */
    private final List<Integer> collectNewLandscapeIds(ServerGroupModel serverGroupModel) {
        List<ShowcaseLandscapeModel> landscapes = serverGroupModel.landscapes;
        List<Integer> newLandscapeShortIds = new ArrayList<>();
        for (ShowcaseLandscapeModel showcaseLandscapeModel : landscapes) {
            int landscapeId = showcaseLandscapeModel.id;
            if (this.shortIdToLandscapeModel.get(landscapeId) == null) {
                newLandscapeShortIds.add(Integer.valueOf(landscapeId));
            }
        }
        return newLandscapeShortIds;
    }

    private final void updateLandscapeMap() {
        // Cleared and rebuilt from scratch, so landscapes of removed groups vanish; on a duplicate
        // short id across groups, the later group wins.
        this.shortIdToLandscapeModel.clear();
        for (GroupModel group : this.groups) {
            ServerGroupModel groupServerModel = group.getServerModel();
            int length = groupServerModel.landscapes.size();
            for (int i = 0; i < length; i++) {
                ShowcaseLandscapeModel landscapeModel = groupServerModel.landscapes.get(i);
                this.shortIdToLandscapeModel.put(Integer.valueOf(landscapeModel.id), landscapeModel);
            }
        }
    }

    private final void markNewLandscapes(List<Integer> newLandscapeShortIds) {
        // A single timestamp is taken so that all landscapes in one batch share the same marking
        // time.
        long currentTimeMillis = System.currentTimeMillis();
        for (int landscapeId : newLandscapeShortIds) {
            // The short id is turned into the full landscape info id; a missing info is created
            // and registered before it is flagged.
            String landscapeInfoId = LandscapeServer.resolvePhotoLandscapeId(String.valueOf(landscapeId));
            LandscapeInfo info = LandscapeInfoCollection.getOrNull(landscapeInfoId);
            if (info == null) {
                info = new LandscapeInfo(landscapeInfoId);
                LandscapeInfoCollection.put(info);
            }
            MpLoggerKt.p("New landscape found in ShowcaseModel, shortId=" + landscapeId);
            info.setNew(true);
            info.setNotified(false);
            info.setTimestamp(currentTimeMillis);
        }
    }

    /**
     * Entry point for the queued new-landscapes work; it logs the count and marks each id as new
     * and not yet notified.
     */
    public static UnitValue invokeNewLandscapesCallback(ArrayList list, ShowcaseModel model) {
        return updateWithServerJson$lambda$1(list, model);
    }

    private static final UnitValue updateWithServerJson$lambda$1(List newLandscapes, ShowcaseModel showcaseModel) {
        LogFormat.logCount(newLandscapes.size(), "updateWithServerJson: new landscapes ", "ShowcaseModel");
        showcaseModel.markNewLandscapes(newLandscapes);
        return UnitValue.INSTANCE;
    }
}
