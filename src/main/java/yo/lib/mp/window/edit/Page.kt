/*
 * Base for wizard pages: start sets the running flag then calls doStart, and finish calls
 * doFinish, clears the flag and dispatches the error on onFinish. Starting twice or finishing
 * while stopped reports an error and changes nothing.
 */
package yo.lib.mp.window.edit

import rs.core.RsError
import rs.core.p
import unnamed.CallbackScheduler
import unnamed.Checks as CommonListener
import unnamed.Signal

abstract class Page () {
    lateinit var host: EditLandscapeController
    var isRunning = false
        private set
    val onFinish = Signal<RsError?>(false)
    var isNextButtonRequired = true
    var showTitle = true
    var showUpButton = true

    fun cancel() {
        // Same as done(): both dispatch null.
        finish(null)
    }

    fun done() {
        finish()
    }

    fun finish(e: RsError? = null) {
        p("AuthorLandscape.Wizard", "finish $this")
        val isRunning = isRunning
        if (!isRunning) {
            CommonListener.throwError("Not running")
            return
        }
        doFinish()
        // Cleared before dispatch, so an onFinish listener may call start again.
        this.isRunning = false
        onFinish.dispatch(e)
    }

    fun getGlThreadController(): CallbackScheduler = host.win.getGlThreadController()

    fun start() {
        p("AuthorLandscape.Wizard", "start $this")
        if (isRunning) {
            CommonListener.throwError("Already running")
            return
        }
        isRunning = true
        doStart()
    }

    abstract fun doFinish()

    abstract fun doStart()

}
