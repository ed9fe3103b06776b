package unnamed;

/**
 * The data object a spine gait actor carries (SpineGaitActor.data); scripts call l() on it.
 */
public interface ActorData {
    void l();
}
