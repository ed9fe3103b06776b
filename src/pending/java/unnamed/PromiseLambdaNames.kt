package unnamed

// The names that PromiseLambdaTask's bodies call, on the classes that construct those kinds.

// kind 16: the zip download finished; the owner's completion hook runs.
fun ZipDownloadTask.onRefreshed() = onComplete()

// kind 17: the unzip target and its error report.
fun SpriteTreeLoadTask.exportSettings() = UnzipTarget(getTargetDir().path)

class UnzipTarget(val directory: String)

fun SpriteTreeLoadTask.reportError(errorMessage: String, internalMessage: String) =
    onUnzipError(errorMessage, internalMessage)

var IntBox.element: Int
    get() = value
    set(v) {
        value = v
    }
