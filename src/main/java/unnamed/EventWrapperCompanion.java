package unnamed;

/**
 * EventWrapper's companion object (EventWrapper.Companion); its constants are EventWrapper's
 * statics.
 */
public final class EventWrapperCompanion {
}
