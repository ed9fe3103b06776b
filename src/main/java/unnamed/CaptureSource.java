package unnamed;

/**
 * A source of captures: MultiLoadTask's mode 1 reads them all, in order, into its result list
 * (AnimatorController.collectCaptures).
 */
public interface CaptureSource extends Iterable {
}
