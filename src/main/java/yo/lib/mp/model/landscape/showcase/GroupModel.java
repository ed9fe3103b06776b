/*
 * Pairs one showcase group's state kept on the device with its server description and its id. read
 * rebuilds the pair from a stored row on the main thread: it parses the row's local JSON into a
 * fresh LocalGroupModel, copies the group id and attaches the given server model. serverModel
 * starts unset, so getServerModel fails until read or setServerModel supplies one.
 */
package yo.lib.mp.model.landscape.showcase;

import unnamed.Threads;

import kotlinx.serialization.json.JsonElement;

import unnamed.AppUtilsKt;
import unnamed.JsonUtils;
import unnamed.LandscapeGroupInfo;
import unnamed.ListUtils;

public final class GroupModel {

    /**
     * Begins as a default instance, so a group never read from a row still serialises with isNew
     * false, isNotified true and timestamp 0.
     */
    private LocalGroupModel localModel = new LocalGroupModel();
    private long groupId;
    public ServerGroupModel serverModel;

    public GroupModel() {
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final LocalGroupModel getLocalModel() {
        return this.localModel;
    }

    public final ServerGroupModel getServerModel() {
        ServerGroupModel serverGroupModel = this.serverModel;
        if (serverGroupModel != null) {
            return serverGroupModel;
        }
        AppUtilsKt.throwUninitialized("serverModel");
        throw null;
    }

    public final void read(ServerGroupModel serverModel, LandscapeGroupInfo entity) {
        ListUtils.assertMainThread();
        JsonElement jsonFromLocalString = JsonUtils.parseJson(entity.localJson);
        this.localModel = LocalGroupModel.Companion.fromJson(jsonFromLocalString);
        this.groupId = entity.groupId;
        setServerModel(serverModel);
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public final void setLocalModel(LocalGroupModel localGroupModel) {
        this.localModel = localGroupModel;
    }

    public final void setServerModel(ServerGroupModel serverGroupModel) {
        this.serverModel = serverGroupModel;
    }
}
