/*
 * Keeps the signed-in commenter's comment tree in memory and sends sign-in, post, edit, delete and
 * like requests to the comments server through one lazily created CommentoWebClient. The commenter
 * token is read from GarbageMonitor in most calls (SettingsStore in editComment), so signOut and a
 * refused post both act by removing that stored token. beginSignIn must be called on the main
 * thread and fills the repository through the CommentsLoaderFunction listener when the download
 * task finishes. postComment and editComment block and must run on a worker thread, while
 * deleteComment and likeComment are suspend functions started on the main thread that switch to
 * Dispatchers.IO for the request. After a server answer, the local tree is updated in place and
 * countState.count is adjusted.
 */
package unnamed

import android.os.Build
import android.text.Html
import android.text.Spanned
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rs.core.p
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import yo.lib.mp.model.YoModel
import yo.lib.mp.model.commento.CommentsServer

class CommentsRepository {
    @JvmField
    var worker: DownloadRootCommentsTask? = null
    @JvmField
    var pendingTask: Task4? = null
    @JvmField
    var comments: ArrayList<CommentNode> = ArrayList()
    @JvmField
    var commenter: CommenterInfo? = null
    @JvmField
    var signedIn: Boolean = false
    @JvmField
    val mutex = Signal<Any?>(false)
    @JvmField
    val countState = FlagAndCount()
    private val webClient =
        lazy { CommentoWebClient() }

    fun getWebClient(): CommentoWebClient {
        return webClient.value
    }

    /**
     * Signed in with fewer than 50 comments gives the comment count, and every other case gives
     * 50. For example, signed in with count 12 gives 12, signed in with count 80 gives 50, and
     * signed out gives 50.
     */
    fun getCommentLimit(): Int {
        val count = countState.count
        if (count == 0 && signedIn) {
            return 0
        }

        return if (signedIn && count < 50) count else 50
    }

    /**
     * Removes the stored token, its timestamp entry and the commenter entry, and clears
     * countState.flag. The loaded comments and the signedIn field are left as they are.
     */
    fun signOut() {
        p("Comments::" + "CommentsRepository", "signOut")
        GarbageMonitor.remove("commenterToken")
        GarbageMonitor.remove("commenterTokenGmt")
        GarbageMonitor.remove("commenter")
        countState.flag = false
    }

    /**
     * Without a stored token, the download runs as "anonymous". The finish listener is attached
     * before start() so that it is already registered if the task finishes quickly; a null
     * onFinishSignal throws at the !! cast.
     */
    fun beginSignIn(appLink: String?): DownloadRootCommentsTask {
        ArrayUtil.assertMainThread()
        val commenterToken = GarbageMonitor.getString("commenterToken")
        val worker = DownloadRootCommentsTask(
            commenterToken ?: "anonymous",
            1,
            1,
            appLink
        )
        val onFinishSignal = worker.onFinishSignal
        val xg = CommentsLoaderFunction(worker, this)
        onFinishSignal!!.addListener(xg)
        worker.start()
        return worker
    }

    fun postComment(
        logPrefix: String,
        markdown: String,
        parentHex: String?
    ): CommentNode? {
        val logPrefix2 = logPrefix
        var parentHex2 = parentHex
        p("Comments::" + "CommentsRepository", "postComment: " + logPrefix2)
        ArrayUtil.checkWorkerThread()
        // A null parent is sent to the server as "root", but the original parentHex decides below
        // whether the new comment becomes a top-level entry.
        if (parentHex2 == null) {
            parentHex2 = "root"
        }
        val commenterToken = GarbageMonitor.getString("commenterToken")
            ?: throw IllegalStateException("Required value was null.")
        val item = getWebClient().postComment(
            commenterToken,
            "comments.weatherapp.example",
            "/l/$logPrefix2",
            markdown,
            parentHex2
        )
        if (item == null) {
            return null
        }
        // A refused post drops the saved token, so the next call to postComment or deleteComment
        // finds no token and throws.
        if (!item.success) {
            p("Comments::" + "CommentsRepository", "postComment: removing saved token")
            GarbageMonitor.remove("commenterToken")
            return null
        }
        val users = this.commenter ?: throw IllegalStateException("Required value was null.")
        val dst = CommentNode()
        dst.commenter = users
        dst.hex = item.commentHex
        dst.text = ""
        val html = item.html
        // With empty HTML the text stays "". Otherwise the HTML is converted to styled text and
        // trimmed.
        if (html.length > 0) {
            val host = item.html
            val spanned: Spanned = if (Build.VERSION.SDK_INT >= 24) {
                PlatformCompat.fromHtml(host)
            } else {
                Html.fromHtml(host)
            }
            dst.text = StringSearch.trim(spanned)
        }
        TimeUtils.getCurrentTime()
        dst.highlighted = countState.flag
        p("Comments::" + "CommentsRepository", "postComment: added comment " + item.commentHex)
        // Only top-level posts raise countState.count. They are inserted at index 0 so that they
        // appear first.
        if (parentHex == null) {
            countState.count++
            this.comments.add(0, dst)
            return dst
        }
        var parent: CommentNode? = null
        // Each top-level comment is checked by hex, and then its whole reply subtree is searched
        // depth-first. The first match wins. If nothing matches, the method throws after the
        // server has already stored the comment.
        for (c in this.comments) {
            if (parentHex2 == c.hex) {
                parent = c
                break
            } else {
                val childNode = findComment(c, parentHex2)
                if (childNode != null) {
                    parent = childNode
                    break
                }
            }
        }
        if (parent == null) {
            throw IllegalStateException("Required value was null.")
        }
        // A mutable replies list is appended to in place. A read-only one is replaced by a copy.
        if (parent.replies is MutableList<*>) {
            (parent.replies as MutableCollection<in CommentNode?>).add(dst)
        } else {
            // The new list holds the earlier replies from the read-only list followed by the new
            // comment.
            val list = ArrayList<CommentNode>(parent.replies.size + 1)
            list.addAll(parent.replies)
            list.add(dst)
            parent.replies = list
        }
        return dst
    }

    suspend fun deleteComment(commentId: String, logPrefix: String?): Boolean {
        p("Comments::" + "CommentsRepository", "deleteComment: $commentId")
        ArrayUtil.assertMainThread()

        val logPrefix2 = logPrefix
        // The token is read inside the IO block, and a missing token throws IllegalStateException
        // from error().
        val response: LabeledFlag? = withContext(Dispatchers.IO) {
            val result = GarbageMonitor.getString("commenterToken")
            if (result == null) {
                error("commenterToken is null")
            }
            return@withContext getWebClient().removeComment(commentId, result, logPrefix2)
        }

        val cid = commentId
        // The local tree is pruned whatever the server answered. The loop breaks right after
        // remove() so that the iterator is not advanced over the changed list.
        for (comment in comments) {
            if (comment.hex == cid) {
                comments.remove(comment)
                break
            } else if (removeComment(comment, cid)) {
                break
            }
        }

        // A refusal is reported with the server's label and the comment hex only when analytics
        // asserts are on and debug logging has not already happened. A null response is not
        // reported.
        if (response != null && !response.enabled && AnalyticsAsserts.assertsEnabled && !AnalyticsAsserts.debugLogged) {
            val reporter = Registry.sharedInstance
            reporter.setExtra("message", response.label)
            reporter.setExtra("hex", cid)
            reporter.handleException(RuntimeException("Error deleting comment"))
        }
        // The count is decremented for every successful delete, including deletes of replies.
        val success = response?.enabled == true
        if (success) {
            countState.count--
        }
        return success
    }

    suspend fun likeComment(commentId: String, logPrefix: String?, direction: Int): Boolean {
        p("Comments::" + "CommentsRepository", "like: " + commentId + ", direction=" + direction);
        ArrayUtil.assertMainThread();

        val logPrefix2 = logPrefix
        // A missing token or a null logPrefix throws NullPointerException at the !! casts inside
        // the IO block.
        val result = withContext(Dispatchers.IO) {
            getWebClient().like(commentId, GarbageMonitor.getString("commenterToken")!!, logPrefix2!!, direction)
        }

        if (result != null && !result.enabled && AnalyticsAsserts.assertsEnabled && !AnalyticsAsserts.debugLogged) {
            val reporter = Registry.sharedInstance
            reporter.setExtra("message", result.label)
            reporter.setExtra("hex", commentId)
            reporter.handleException(RuntimeException("Error liking comment"))
        }
        return result?.enabled == true;
    }

    /**
     * Replaces the text of one of the user's comments on the comments server (the edit call takes
     * the commenter token, the comment's hex and the new markdown). Blocking, so it must run off the
     * main thread. Gives the comment with its new text, or null when there is no token, the call
     * fails or the server refuses the edit.
     */
    fun editComment(comment: CommentNode, markdown: String): CommentNode? {
        p("Comments::" + "CommentsRepository", "editComment: " + comment.hex)
        ArrayUtil.checkWorkerThread()
        YoModel.getSettings()
        val token = SettingsStore.readString("commenterToken") ?: return null
        val map = LinkedHashMap<String, JsonElement>()
        JsonUtils.putString(map, "commenterToken", token)
        JsonUtils.putString(map, "commentHex", comment.hex)
        JsonUtils.putString(map, "markdown", markdown)
        val server = CommentsServer.INSTANCE
        // The same resolved domain id picks both the HTTP service and the base URL, so the request
        // goes to the server that owns that domain.
        val domainId = server.resolveDomainId()
        val response = getWebClient().serviceForDomain(domainId)
            .post(server.baseUrlForDomain(domainId) + "comment/edit", JsonUtils.jsonObjectToString(JsonObject(map)))
            .execute()
        if (!response.isSuccessful) {
            p("Comments::" + "CommentsRepository", "editComment: response code=" + response.code())
            return null
        }
        val text = response.body() ?: return null
        val json = try {
            JsonUtils.parseJson(text) as JsonObject
        } catch (e: SerializationException) {
            p("Comments::" + "CommentsRepository", "editComment: error parsing response")
            return null
        }
        // A response without a "success" field counts as a refusal, and the server's "message" is
        // only logged.
        if (!JsonUtils.getJsonBoolean(json, "success", false)) {
            p("Comments::" + "CommentsRepository", "editComment: " + JsonUtils.getJsonString(json, "message"))
            return null
        }
        // The server answers with the comment rendered as HTML; without it the markdown is shown.
        val html = JsonUtils.getJsonString(json, "html") ?: ""
        comment.text = if (html.isNotEmpty()) {
            val spanned: Spanned = if (Build.VERSION.SDK_INT >= 24) PlatformCompat.fromHtml(html) else Html.fromHtml(html)
            spanned.trim()
        } else {
            markdown
        }
        return comment
    }

    companion object {
        /** Whether comments are offered in this edition (the licence manager's comments switch). */
        @JvmStatic
        fun isAvailable(): Boolean {
            return YoModel.INSTANCE.licenseManager.toShowComments
        }

        @JvmStatic
        fun hasCommenterToken(): Boolean {
            // Only the presence of the key is checked, not whether its value is usable.
            return AppContextHolder.getContext().getSharedPreferences(null as String?, 0).contains("commenterToken")
        }

        /**
         * The search is depth-first, and only the first match is removed. The matching parent's
         * replies list is replaced with a copy without that node, so it works on read-only lists
         * too. Subtrees without replies are not searched.
         */
        fun removeComment(parent: CommentNode, hex: String): Boolean {
            for (c in parent.replies) {
                if (c.hex == hex) {
                    val list = ArrayList(parent.replies)
                    list.remove(c)
                    parent.replies = list
                    return true
                } else if (c.replies.isNotEmpty() && removeComment(c, hex)) {
                    return true
                }
            }
            return false
        }

        /**
         * Searches depth-first, in pre-order, below parent only; parent's own hex is never
         * compared. It returns the first match, or null.
         */
        fun findComment(parent: CommentNode, hex: String): CommentNode? {
            for (c in parent.replies) {
                if (c.hex == hex) {
                    return c
                }
                if (c.replies.isNotEmpty()) {
                    val result = findComment(c, hex)
                    if (result != null) return result
                }
            }
            return null
        }
    }
}
