package unnamed;

/**
 * A child job as its ScopeJobHandler sees it (kotlinx.coroutines' ChildJob): notifyChild tells
 * the child that its parent job, given as its state holder, has completed or been cancelled.
 */
public interface ParentHandle {
    void notifyChild(JobSupportBase parentJob);
}
