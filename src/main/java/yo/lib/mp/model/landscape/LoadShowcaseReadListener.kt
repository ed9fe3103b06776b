/*
 * Turns any finish event into a call to the given task's read step and ignores the response.
 */
package yo.lib.mp.model.landscape

import unnamed.FinishListener
import unnamed.PendingResponse

class LoadShowcaseReadListener(private val task: LoadShowcaseTask) : FinishListener {
    override fun onFinish(response: PendingResponse) {
        task.read()
    }
}
