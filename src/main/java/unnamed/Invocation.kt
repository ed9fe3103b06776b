package unnamed

/**
 * One radar tile download: [tile] of [frame] at [timeKey] (the server's time form), fetched through
 * [loader] by SwitchTask kind 27, which leaves the bytes in [data], sets [isLoaded] and tells
 * [listener]; [onFinished] then fires with this download.
 */
class Invocation(val tile: LayerDescriptor, val loader: RadarTileLoader, val frame: PrecipRadarLayer, val timeKey: String) : LoadListener {
    var data: ByteArray? = null
    var isLoaded = false
    val listener: LoadListener = this
    val onFinished = Signal<Invocation>(false)

    // Blocks for the network: the repository runs it on its host's download threads.
    @Suppress("RedundantSuspendModifier")
    suspend fun start() {
        SwitchTask(this, 27).invoke()
    }

    override fun onLoaded() {
        onFinished.dispatch(this)
    }
}
