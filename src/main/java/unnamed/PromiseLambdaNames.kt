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

// kind 1: a unit choice on the units screen makes the custom unit system current.
object UnitSystems {
    fun get(id: String): UnitSystem = TemperatureFormatter.forId(id)
}

val UnitSystemScreen.isUpdating: Boolean
    get() = updating

var UnitSystemScreen.isApplyingCustom: Boolean
    get() = changed
    set(v) {
        changed = v
    }

val UnitSystemScreen.aspectsGroup: SubscriptionGroup
    get() = aspectsPref

fun UnitSystemScreen.findPref(name: String) = findItem(name)

val ListPreferenceItem.selection: ObservableValue2<*>
    get() = state

fun ObservableValue2<*>.set(v: Any?) = setValue(v)

val SubscriptionGroup.items: List<*>
    get() = subscribers

@Suppress("UNCHECKED_CAST")
val UnitSystem.aspectUnits: MutableMap<Any?, Any?>
    get() = units as MutableMap<Any?, Any?>

// The custom system, once its units are taken, becomes the one values are shown in.
fun UnitSystem.apply() {
    TemperatureFormatter.select(id)
    update()
}

fun Signal<*>.dispatch() = dispatch(null)
