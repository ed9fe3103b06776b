/*
 * Loads blocked commenters for a comment-moderation screen, publishes them through
 * commentersState, and unbans single commenters. Each request either delegates to
 * CommentoWebClient on the IO dispatcher or builds a JSON body and runs a JsonUploadTask,
 * suspending until the task's finish signal arrives. The fetch takes that direct path only in
 * debug builds with mode "banned", while unban takes it whenever mode is "banned". args must be
 * assigned before either call, because mode reads it.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import yo.lib.mp.model.commento.CommentsServer

class CommentBanViewModel : ViewModel() {
    var listener : BlockedCommentersCallback? = null

    lateinit var args: Bundle
    val tagLogger = ObservableValue2("Skyview")
    val commentersState = ObservableValue2(OperationResult(null, null, 0))
    /**
     * One list instance is reused: loadCommenters clears and refills it in place, so every
     * published state value holds this same object.
     */
    val pendingCommenters = ArrayList<BlockedCommenter>()

    val defaultCommenters = listOf(
        BlockedCommenter().apply { name = "name 1" },
        BlockedCommenter().apply { name = "name 2" },
        BlockedCommenter().apply { name = "name 3" }
    )

    /**
     * Returns null when the direct task fails or its cached JSON is not an object; a response
     * without bannedCommenters still gives a result with an empty list and success read from the
     * JSON, defaulting to false.
     */
    suspend fun fetchBannedCommenters(commenterToken: String?): BannedCommentersResult? {
        if (!BuildFlags.isDebug || mode != "banned") {
            return withContext(Dispatchers.IO) {
                CommentoWebClient().getBlockedCommenters(commenterToken)
            }
        }

        // Direct request; the channel is signalled when the task finishes
        val finished = Channel<Unit>(0)
        val url = CommentsServer.INSTANCE.getBannedCommentersUrl()
        val fields = LinkedHashMap<String, JsonElement>()
        // The token field is left out entirely for a null token, which is what loadCommenters
        // passes.
        if (commenterToken != null) {
            JsonUtils.putString(fields, "commenterToken", commenterToken)
        }
        JsonUtils.putString(fields, "domain", "comments.example")
        val requestBody = JsonObject(fields)

        val task = JsonUploadTask(url, requestBody)
        task.onFinishSignal.add(UnitCallback(finished, 0))
        task.start()
        finished.receive()

        if (task.isSuccess) {
            val json = task.cachedJson as? JsonObject
            if (json != null) {
                val result = BannedCommentersResult()
                result.commenters = emptyList()
                result.success = JsonUtils.getJsonBoolean(json, "success", false)
                val list = ArrayList<BlockedCommenter>()
                val array = JsonUtils.getJsonArray(json, "bannedCommenters")
                if (array != null) {
                    for (item in array) {
                        val commenter = BlockedCommenter()
                        // A missing name or commenterHex becomes an empty string and a missing
                        // isModerator becomes false, so every array element yields an entry.
                        commenter.name = JsonUtils.getJsonString(item, "name") ?: ""
                        commenter.commenterHex = JsonUtils.getJsonString(item, "commenterHex") ?: ""
                        commenter.isModerator = JsonUtils.getJsonBoolean(item, "isModerator", false)
                        list.add(commenter)
                    }
                }
                result.commenters = list
                return result
            }
        }
        return null
    }

    /**
     * Falls back to "blocked" when the key is absent; reading it before args is assigned throws
     * UninitializedPropertyAccessException.
     */
    val mode: String get() = args.getString("mode", "blocked")

    fun loadCommenters() {
        val commentersHandler = ErrorHandler2(this)
        // Runs on the main dispatcher so the state update happens there; the switch to IO happens
        // inside the fetch.
        viewModelScope.launch(Dispatchers.Main + commentersHandler) {
            val response = fetchBannedCommenters(null)
            // A null response is stored as a null list with status 0; exceptions go to
            // CommentersExceptionHandler. The list shown is pendingCommenters, which Unblock reads.
            commentersState.setValue(OperationResult(response?.commenters?.let { pendingCommenters.apply { clear(); addAll(it) } }, null, 0))
        }
    }

    /**
     * Returns the mapped commenter info, or null when the direct task fails or its payload is not
     * a JSON object; the body fields come from CommentRequestBody.addFormFields.
     */
    suspend fun unbanCommenter(commenterToken: String?, commenter: BlockedCommenter): CommenterInfo? {
        val bannedMode = mode == "banned"
        if (!bannedMode) {
            val client = CommentoWebClient()
            return withContext(Dispatchers.IO) {
                client.unbanCommenter(commenterToken, commenter)
            }
        }

        // Direct request; the channel is signalled when the task finishes
        val finished = Channel<Unit>(0)
        val commentRequestBody = CommentRequestBody(commenterToken, commenter.commenterHex)
        val url = CommentsServer.INSTANCE.getUnBanCommenterUrl()
        val fields = LinkedHashMap<String, JsonElement>()
        commentRequestBody.addFormFields(fields)
        val requestBody = JsonObject(fields)

        val task = JsonUploadTask(url, requestBody)
        task.onFinishSignal.add(UnitCallback(finished, 1))
        task.start()
        finished.receive()

        if (task.isSuccess) {
            val json = task.payload as? JsonObject
            if (json != null) {
                return CommenterInfoMapper.map(json)
            }
        }
        return null
    }

    /**
     * Loads still running are cancelled along with viewModelScope when the view model is cleared.
     */
    public override fun onCleared() {
        commentersState.dispose()
    }
}
