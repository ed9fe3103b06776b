package unnamed;

/**
 * Task4's companion object (Task4.Companion); its constants are Task4's statics.
 */
public final class TaskCompanion {
}
