package unnamed

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

class PermitGuard(
    val semaphore: AutoCloseableResource,
    val scope: ImageOptions2,
    val permitPool: Semaphore,
) {
    // Holds one permit while the load runs on the background dispatcher
    suspend fun withPermit(): coil.decode.DecodeResult = permitPool.withPermit {
        withContext(BackgroundDispatcher.instance) {
            BlockingLoad(this@PermitGuard, 4).invoke()
        } as coil.decode.DecodeResult
    }
}
