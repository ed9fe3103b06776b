package unnamed;

/**
 * The time formatter object whose helpers are TimeFormatUtils' statics; callers read its one
 * instance (TimeFormatUtils.defaultFormat) before calling them.
 */
public final class TimeFormat {
}
