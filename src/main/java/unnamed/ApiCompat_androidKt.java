package unnamed;

/**
 * The file-level class of the library's ApiCompat.android.kt (its version-gated platform calls
 * stand in ApiCompat as statics). ApiCompat.create() hands out an instance of it; it holds no
 * state of its own.
 */
public final class ApiCompat_androidKt {
}
