package unnamed;

/**
 * SpineGaitActor's Kotlin companion object (SpineGaitActor.companion). Its functions (playAnimation,
 * resetTrack, setEmptyTrackNow, ...) are compiled as SpineGaitActor's static methods, so the
 * object itself carries no members; callers only touch it.
 */
public final class GaitCompanion {
}
