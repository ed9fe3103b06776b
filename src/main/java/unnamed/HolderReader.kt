package unnamed

/**
 * Reads the image request of a painter (DownloadFlowHolder.requestState) inside a snapshot, so
 * that a snapshot flow over it (SuspendBlock case 1, coil-compose's snapshotFlow { request })
 * emits again when the request changes. Kind 3 is the only kind the tree builds.
 */
class HolderReader(
    val holder: DownloadFlowHolder,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = holder.requestState.value
}
