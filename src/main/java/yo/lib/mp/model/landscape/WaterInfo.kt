package yo.lib.mp.model.landscape

/**
 * The "maskRect" text that WaterInfo.formatRect writes: "x, y, width, height" (groups 1 to 4),
 * e.g. "10.0, 20.0, 30.0, 40.0".
 */
@JvmField
val RECT_REGEXP = Regex("""^\s*(-?[0-9.eE+-]+)\s*,\s*(-?[0-9.eE+-]+)\s*,\s*(-?[0-9.eE+-]+)\s*,\s*(-?[0-9.eE+-]+)\s*$""")
