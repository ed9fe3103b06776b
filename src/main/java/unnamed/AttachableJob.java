package unnamed;

/**
 * A job that can be attached to a parent job as its child (kotlinx ChildJob).
 */
public interface AttachableJob extends CoroutineJob {
}
