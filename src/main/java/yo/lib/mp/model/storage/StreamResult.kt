/*
 * Pairs an optional stream with an optional error; error() builds one with no stream.
 */
package yo.lib.mp.model.storage

import rs.core.RsError

data class StreamResult (val stream: Any?, val error: RsError?) {

    companion object {
        fun error (message: String): StreamResult {
            return StreamResult(null, RsError("error", message, null as Throwable?))
        }
    }

}
