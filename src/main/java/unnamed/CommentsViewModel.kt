package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rs.core.MpLogger
import rs.core.p as printMessage
import rs.core.printWithTag
import rs.core.severe
import unnamed.PreferenceStore as ScreenArguments
import unnamed.ObservableValue2
import unnamed.ObservableValue2 as ObservableState
import unnamed.LoadState as CommentsState
import unnamed.CommentItem as Comment
import unnamed.EventDispatcher2 as ViewModelListener
import unnamed.RequestCommentTreeContinuation as CommentsLoadBlock
import unnamed.DownloadRootCommentsTask as CommentsLoadTask
import unnamed.ErrorHandler as CommentsErrorHandler
import unnamed.CommenterTokenTask as SignInTask
import unnamed.CallbackDispatcher4 as PairListener
import yo.lib.mp.model.YoModel

/**
 * Drives the comments screen. State lives in observable fields, and UI actions are nullable
 * callbacks that onCleared drops.
 */
class CommentsViewModel : ViewModel() {
    var sessionStore: SessionStore? = null
    var onScrollToComment: CommentScrollHandler? = null
    var onSignInRequest: CommentsAction? = null
    var onClose: CommentsAction? = null
    var onOpenLink: LinkHandler? = null
    var onEditComment: CommentHandler? = null
    var onDeleteComment: CommentHandler? = null
    var onCommentsChanged: CommentsListHandler? = null
    var onShowMessage: MessageHandler? = null
    var onReport: ReportHandler? = null
    var onShowRules: CommentsAction? = null
    var onDismiss: IndexedLambda? = null
    var onSignOut: CommentsAction? = null
    var onOpenProfile: ProfileHandler? = null
    var loadJob: Job? = null
    var voteJob: Job? = null
    private val requestJob = SupervisorJob()
    var onBack: BackHandler? = null
    /**
     * Shows a comment's actions popup; the comment's menu click sets it and then calls it with
     * the actions to offer (CommentClickListener).
     */
    @JvmField
    var onShowCommentActionsPopup: PopupAction? = null
    lateinit var arguments: ScreenArguments

    @JvmField
    val signedInState = ObservableState(false)
    @JvmField
    val isLoaded = ObservableState(false)
    @JvmField
    val state = ObservableState(CommentsState.DEFAULT)
    /** The load state under the name the cached-comments update sets it by (ProgressUpdateTask kind 0). */
    @JvmField
    val commentsState = state
    /** The comments' request as that update reads it: with the list cached, its status is a finished load's. */
    @JvmField
    val request = RequestStatus(CommentsState.DEFAULT)
    @JvmField
    val errorText = ObservableState<String?>(null)
    @JvmField
    val isSigningIn = ObservableState(false)
    @JvmField
    val comments = ObservableState<List<Comment>?>(null)
    @JvmField
    val replyTarget = ObservableState<Any?>(null)
    @JvmField
    val repository = CommentsRepository()
    @JvmField
    val repositoryListener = ViewModelListener(this, 6)
    @JvmField
    val progressVisible = ObservableValue2<Boolean>(false)
    /**
     * Whether the error view shows: a failed comment post turns it on (ErrorHandler kind 6), and a
     * next-page request turns it off (CommentsAdapter).
     */
    @JvmField
    val errorVisible = ObservableValue2<Boolean>(false)
    @JvmField
    var signInCancelCallback: CancelAction? = null
    @JvmField
    val signInRequest = ArrayList<Any>()
    var host: CommentsFragment? = null
    var progressCallback: ((ActionState) -> kotlin.Unit)? = null
    /** Told the state of a comment being sent (the reply fragment's progress; LandscapeCardFragment sets it). */
    @JvmField
    var submitListener: Callback2? = null
    /**
     * Asks for a display name after a sign-in that brought none (CallbackDispatcher4 kinds 26/27);
     * the card's name dialog, LandscapeCardCallback kind 15, takes that name.
     */
    @JvmField
    var onNameRequired: ScopeInitializer? = null
    /** A like or comment that waits for the sign-in (CommentActionSpan, DispatchingClickListener). */
    @JvmField
    var pendingAction: NoArgAction? = null
    /**
     * Told of a comment put into the tree, with its index and the comment (CoroutineTask; the
     * comments screen sets DialogAndMailActions kind 2, which inserts it into the list).
     */
    @JvmField
    var itemCallback: ((Any?, Any?) -> Any?)? = null
    /**
     * Replies to a comment: told the comment's index and the comment (the card sets
     * DispatchingLambda2 kind 10, which opens the reply input; the comment menu's "Reply").
     */
    @JvmField
    var cardCommand: DispatchingLambda2? = null
    /** Asks to block a comment's author, with its index and the confirmation message (DialogAndMailActions kind 0). */
    @JvmField
    var shadowBlockAction: DialogAndMailActions? = null
    /** Asks to shadow-ban a comment's author, with its index and the confirmation message (DialogAndMailActions kind 1). */
    @JvmField
    var shadowBanAction: DialogAndMailActions? = null
    /** Reports a comment by mail, with the subject and the report text (DialogAndMailActions' mail kind). */
    @JvmField
    var badCommentAction: DialogAndMailActions? = null
    /** Reloads the comments screen (ActionClickListener kind 2, and kind 4 after a region switch); set by the screen. */
    @JvmField
    var reloadAction: NoArgAction? = null
    /** Resets the comments screen after a region switch (ActionClickListener kind 4); set by the screen. */
    @JvmField
    var resetAction: NoArgAction? = null

    /**
     * The load state under the name the card and the comments screen read: the same holder as
     * [isLoaded] (the card shows its placeholder only while it is false, LandscapeCardCallback
     * kind 1; the comments screen refreshes its list when it changes).
     */
    @JvmField
    val loadingState: ObservableValue2<Boolean> = isLoaded
    /** Whether a comment request (sign-in, post, vote) is busy; the error handler clears it (ErrorHandler kinds 0, 8, 9). */
    @JvmField
    val busy = ObservableValue2<Boolean>(false)
    /** Told a comment's menu item by its position (ClickHandler2, item 1); set by the comments screen. */
    @JvmField
    var commentClickAction: DispatchingLambda? = null
    /** The job of the snackbar's undo request (CommentsSnackbarCallback), kept while it runs. */
    @JvmField
    var pendingJob: LaunchedJob? = null
    /** The state of the item being shared or changed; the card and the comments screen observe it. */
    @JvmField
    val itemState = ObservableValue2<Any?>(null)
    /** Callbacks of the feedback screen (LandscapeCardAdapter sets them when FeedbackFragment opens). */
    @JvmField
    var editCallback: SignInAction? = null
    @JvmField
    var editStateCallback: SignInAction? = null
    @JvmField
    var activityCallback: CallbackDispatcher5? = null
    @JvmField
    var inputCallback: CommentsInputHandler? = null
    /**
     * Whether sending is possible (FeedbackFragment's observer, CommentsInputHandler kind 0, turns
     * the send button on or off); the fragment observes it and removes its observer under the name
     * pendingTask when its view goes.
     */
    @JvmField
    val hasComments = ObservableValue2<Boolean>(false)
    @JvmField
    val pendingTask: ObservableValue2<Boolean> = hasComments
    /** Told of list changes (CallbackDispatcher3 kind 4 of the comments screen). */
    @JvmField
    var listCallback: CallbackDispatcher3? = null
    /** Told the result of a comment post (ErrorHandler kind 6 reports ERROR to it). */
    @JvmField
    var onPostResult: CommentsInputHandler? = null
    /** Told the result of a load (ErrorHandler kind 7 reports ERROR to it). */
    @JvmField
    var onLoadResult: SwitchLambda? = null
    /** The load state under the name the card uses when it re-sends PROGRESS (ProgressUpdateTask kind 1): the same holder as [state]. */
    @JvmField
    val progressState: ObservableValue2<CommentsState> = state

    /**
     * With a stored commenter token but no commenter yet (the card's comments section), the
     * commenter is restored from the cache or asked of the server off the main thread
     * (CommentoAuthJob kind 0), then the comments load.
     */
    fun requestCommenter() {
        val handler = CommentsErrorHandler(this, 5)
        loadJob = CoroutineScope(handler + Dispatchers.Main).launch {
            withContext(Dispatchers.IO, CommentoAuthJob(this@CommentsViewModel, null, 0) as suspend CoroutineScope.() -> Any?)
            load()
        }
    }

    /**
     * Must run on the main thread. With a "hex" argument it loads on the IO dispatcher; otherwise
     * it runs a repository load task and suspends until that task finishes.
     */
    suspend fun load() {
        ArrayUtil.assertMainThread()
        isLoaded.setValue(false)
        state.setValue(CommentsState.PROGRESS)
        val hex = arguments.getString("hex")
        val result: CommentsResult
        if (hex != null) {
            result = withContext(Dispatchers.IO, CommentsLoadBlock(this, hex, null, 0) as suspend CoroutineScope.() -> CommentsResult)
        } else {
            // A rendezvous channel with capacity 0, so receive suspends until the finish listener
            // sends.
            val channel = Channel<kotlin.Unit>(0)
            val shortId = getShortId()
            if (MpLogger.INSTANCE.rd) {
                // In debug builds, only one repository load may be pending at a time.
                check(repository.worker == null)
            }
            // With no stored token, the request goes out as "anonymous".
            val token = GarbageMonitor.getString("commenterToken") ?: "anonymous"
            val task = CommentsLoadTask(token, 1, repository.getCommentLimit(), shortId)
            // The repository listener is added before the task starts and before the channel
            // listener, so it is registered first.
            task.onFinishSignal.add(CommentsLoaderFunction(task, repository))
            repository.worker = task
            task.start()
            task.onFinishSignal.add(ChannelSignalListener(channel, 2))
            // Waits until the load task reports that it has finished.
            channel.receive()
            result = if (task.isSuccess) {
                CommentsResult(repository.comments, null)
            } else {
                CommentsResult(null, task.error)
            }
        }
        // The hex is read again here. If it is gone by now, nothing is updated and the state stays
        // PROGRESS.
        if (hex != null) {
            val selectedHex = arguments.getString("hex")
            if (selectedHex != null) {
                if (result.comments == null) {
                    state.setValue(CommentsState.ERROR)
                } else {
                    isLoaded.setValue(true)
                    state.setValue(CommentsState.DEFAULT)
                    comments.setValue(result.comments)
                    // Looks for the requested comment in the tree, counting every visited comment.
                    var found: IndexedItem? = null
                    val current = comments.value as List<Comment>?
                    if (current != null) {
                        // Depth-first pre-order walk: children go to the front of the queue. For
                        // [A(B, C), D], the indexes are A=0, B=1, C=2, D=3. This matches
                        // findCommentAt.
                        val queue = ArrayList(current)
                        var index = 0
                        while (queue.isNotEmpty()) {
                            val comment = queue.removeAt(0)
                            if (comment.hex == selectedHex) {
                                found = IndexedItem(index, 0, comment)
                                break
                            }
                            if (comment.children.isNotEmpty()) {
                                queue.addAll(0, comment.children)
                            }
                            index++
                        }
                    }
                    // If the hex is not in the tree, the screen loads without scrolling.
                    if (found != null) {
                        onScrollToComment?.invoke(found.index, found.item as Comment)
                    }
                    signedInState.setValue(repository.signedIn)
                }
            }
        } else {
            onLoadResult(result)
        }
    }

    fun signInWithGoogleToken() {
        printWithTag("CommentsViewModel", "signInWithGoogleToken")
        val handler = CommentsErrorHandler(this, 0)
        CoroutineScope(handler + Dispatchers.Main + requestJob).launch(block = CommentsRequestBlock(this, null, 0))
    }

    fun getShortId(): String {
        // Throws if "shortId" is missing, and throws a cast error if it is not a String.
        val shortId = checkNotNull(arguments.valueOr(null, "shortId")) as String
        // Removes every "com.example." occurrence, not only a leading one. For example,
        // "com.example.news" becomes "news".
        return if (shortId.startsWith("com.example.")) shortId.replace("com.example.", "") else shortId
    }

    /**
     * Loads the comments again after the session changed (repositoryListener: EventDispatcher2
     * kind 6 on the repository's mutex signal): a full reload, as reload() does.
     */
    fun refresh() {
        val handler = CommentsErrorHandler(this, 5)
        loadJob = CoroutineScope(handler + Dispatchers.Main).launch { reload() }
    }

    /**
     * Starts loading the comments when none are cached (the landscape card's comments section):
     * load() launched on the main dispatcher, with the same error handler as refresh().
     */
    fun loadComments() {
        val handler = CommentsErrorHandler(this, 5)
        loadJob = CoroutineScope(handler + Dispatchers.Main).launch { load() }
    }

    fun signOut() {
        val handler = CommentsErrorHandler(this, 1)
        CoroutineScope(handler + Dispatchers.Main + requestJob).launch(block = CommentsRequestBlock(this, null, 1))
    }

    fun onLoadResult(result: CommentsResult) {
        if (result.comments == null) {
            state.setValue(CommentsState.ERROR)
            val error = result.error
            // Summary and details go on two lines. Without an error object, the localized "Error"
            // text is shown.
            errorText.setValue(if (error != null) error.localizedMessage + "\n" + error.internalMessage else LocaleManager.get("Error"))
            return
        }
        errorText.setValue(null)
        isLoaded.setValue(true)
        state.setValue(CommentsState.DEFAULT)
        comments.setValue(result.comments)
        signedInState.setValue(repository.signedIn)
    }

    /**
     * A null list means the update failed. Otherwise comments is taken from the repository, while
     * listeners get the list passed in.
     */
    fun onCommentsUpdated(list: List<Comment>?) {
        if (list == null) {
            state.setValue(CommentsState.ERROR)
            return
        }
        isLoaded.setValue(true)
        state.setValue(CommentsState.DEFAULT)
        comments.setValue(repository.comments)
        onCommentsChanged?.invoke(list)
    }

    fun loadMore() {
        ArrayUtil.assertMainThread()
        // Throws if the short id is empty. A load already in progress makes the call a no-op.
        check(getShortId().isNotEmpty())
        if (repository.worker != null) {
            return
        }
        val handler = CommentsErrorHandler(this, 5)
        CoroutineScope(handler + Dispatchers.Main + requestJob).launch(block = CommentsRequestBlock(this, null, 2))
    }

    suspend fun reload() {
        // Skipped while a load task is pending. The list is cleared to empty (not null) before
        // loading again.
        if (repository.worker != null) {
            return
        }
        comments.setValue(emptyList<Comment>())
        load()
    }

    fun postComment(text: String) {
        val handler = CommentsErrorHandler(this, 6)
        CoroutineScope(handler + Dispatchers.Main + requestJob).launch(block = PairTaskBlock(this, text, null, 8))
    }

    fun replyToComment(comment: Comment, text: String) {
        val handler = CommentsErrorHandler(this, 7)
        CoroutineScope(handler + Dispatchers.Main + requestJob).launch(block = TripleTaskBlock(this, comment, text, null, 14))
    }

    fun signInWithIdToken(idToken: String, provider: String) {
        printMessage("signInWithIdToken()")
        printWithTag("CommentsViewModel", "signInWithIdToken")
        // Must be called on the main thread. In debug builds, a second pending sign-in fails the
        // check.
        ArrayUtil.assertMainThread()
        isSigningIn.setValue(true)
        val repository = repository
        if (MpLogger.INSTANCE.rd) {
            check(repository.pendingTask == null)
        }
        val task = SignInTask(idToken, provider)
        // One finish listener is added before start and one after, same as the load path.
        task.onFinishSignal.add(PairListener(24, repository, task))
        repository.pendingTask = task
        task.start()
        task.onFinishSignal.add(PairListener(27, task, this))
    }

    /**
     * Goes on after a sign-in that has a name (CallbackDispatcher4 kinds 26/27): the sign-in and
     * progress flags are cleared and the action that waited for the sign-in runs once.
     */
    fun proceed() {
        isSigningIn.setValue(false)
        progressVisible.setValue(false)
        val action = pendingAction
        pendingAction = null
        action?.invoke()
    }

    fun handleBack() {
        onBack?.invoke()
    }

    fun vote(index: Int, value: Int) {
        val handler = CommentsErrorHandler(this, 10)
        // Voting does nothing before comments are loaded. The index uses the same depth-first
        // order as load's scroll index.
        val list = comments.value as List<Comment>? ?: return
        val comment = findCommentAt(index, list)
        // The job is kept so that onCleared can cancel it.
        voteJob = CoroutineScope(handler + Dispatchers.Main).launch(block = IndexedTaskBlock(this, comment, value, null, 1))
    }

    override fun onCleared() {
        // Cancels and forgets pending repository tasks, jobs and callbacks, so none of them reach
        // this instance after it is cleared.
        val repository = repository
        val signInTask = repository.pendingTask
        if (signInTask != null) {
            signInTask.cancel()
            repository.pendingTask = null
        }
        val loadTask = repository.worker
        if (loadTask != null) {
            loadTask.cancel()
            repository.worker = null
        }
        isLoaded.dispose()
        onDeleteComment = null
        onEditComment = null
        onSignInRequest = null
        onOpenProfile = null
        onOpenLink = null
        onSignOut = null
        val load = loadJob
        if (load != null) {
            load.cancel()
            loadJob = null
        }
        val vote = voteJob
        if (vote != null) {
            vote.cancel()
            voteJob = null
        }
        requestJob.cancel()
        onReport = null
        onScrollToComment = null
        cardCommand = null
        shadowBlockAction = null
        shadowBanAction = null
        badCommentAction = null
        onShowCommentActionsPopup = null
        signedInState.dispose()
        repository.mutex.remove(repositoryListener)
    }

    companion object {
        /**
         * Returns the comment at [index] of a depth-first walk over the comment tree.
         */
        @JvmStatic
        fun findCommentAt(index: Int, list: List<Comment>): Comment? {
            val queue = ArrayList(list)
            var position = 0
            while (queue.isNotEmpty()) {
                val comment = queue.removeAt(0)
                if (position == index) {
                    return comment
                }
                if (comment.children.isNotEmpty()) {
                    queue.addAll(0, comment.children)
                }
                position++
            }
            severe("Item NOT found for index=$index, count=${list.size}")
            return null
        }
    }
}
